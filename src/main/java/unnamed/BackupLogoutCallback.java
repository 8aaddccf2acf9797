package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.user.SUserModel;

public class BackupLogoutCallback implements IFetchCallback<Void> {
    public final SBackupService service;

    public BackupLogoutCallback(SBackupService service) {
        this.service = service;
    }

    /**
     * The token was refreshed; the music backup runs with the user's new token.
     */
    @Override
    public void onFetch(Void result) {
        SBackupService.backupAll(service, SUserModel.getUser().getCaltazoToken());
    }
}
