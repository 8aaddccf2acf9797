/*
 * Callback that starts a settings backup on the given SBackupService once its fetch completes,
 * using the current user's token and chaining a BackupSettingCallback for the result.
 */
package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.user.SUserModel;

public class BackupTokenCallback implements IFetchCallback<Void> {
    public final SBackupService callback;
    public BackupTokenCallback(SBackupService backupService) {
        this.callback = backupService;
    }

    @Override
    public void onFetch(Void t) {
        // The Void argument is ignored; the token is read from SUserModel at call time.
        SBackupService.backupSetting(this.callback, SUserModel.getUser().getCaltazoToken(), new BackupSettingCallback(this.callback));
    }
}
