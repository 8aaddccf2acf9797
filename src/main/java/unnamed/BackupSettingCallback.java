package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchCallback;

public class BackupSettingCallback implements IFetchCallback<BackupType> {
    public final SBackupService service;

    public BackupSettingCallback(SBackupService service) {
        this.service = service;
    }

    /**
     * A settings-only backup finished: the service stops unless another task runs or a client is
     * bound.
     */
    @Override
    public void onFetch(BackupType type) {
        SBackupService.checkStop(service);
    }
}
