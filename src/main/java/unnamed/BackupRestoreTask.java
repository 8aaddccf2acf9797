/*
 * Restores backup data from the server on the thread running it, then decrements the service's
 * m_counter and reports the task finished to SRestoreService.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.model.backup.BackupModel;

public class BackupRestoreTask implements Runnable {
    public final SRestoreService service;

    public BackupRestoreTask(SRestoreService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            new BackupModel().restoreFromServer();
        }
        catch (Exception e) {
            // The exception is logged, not rethrown, so the counter update below still runs after
            // a failed restore.
            Crashlytics.logException(new RuntimeException("restore data failed ", e));
        }
        // Decrement before onTaskFinished, so the check sees this task as finished.
        service.m_counter--;
        SRestoreService.onTaskFinished(service);
    }
}
