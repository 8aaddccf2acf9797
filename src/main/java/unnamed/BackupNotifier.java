/*
 * Calls onFetch on every key of the observer map taken from the backup service; the values are
 * ignored, and a key that is not an IFetchNotify fails the cast.
 */
package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchNotify;

import java.util.Map;

public class BackupNotifier implements Runnable {

    public final SBackupService service;

    public BackupNotifier(final SBackupService service) {
        this.service = service;
    }

    @Override
    public void run() {
        for (Map.Entry<?,?> entry : ((Map<?,?>) SBackupService.getBackupObservers(service)).entrySet()) {
            ((IFetchNotify) entry.getKey()).onFetch();
        }
    }

}
