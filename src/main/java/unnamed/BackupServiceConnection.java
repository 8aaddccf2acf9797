/*
 * Links the backup fragment to the bound backup service: on connect the binder goes to the
 * fragment's presenter, and on disconnect the fragment's connection is set to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.view.backup.SBackupFragment;

public class BackupServiceConnection implements ServiceConnection {
    public final SBackupFragment fragment;

    public BackupServiceConnection(SBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binderService) {
        // The binder must be an SBackupService.SBinder, or the cast throws ClassCastException.
        SBackupFragment.getPresenter(fragment).onAttached((SBackupService.SBinder) binderService);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this only when the connection is lost unexpectedly, not after
        // unbindService.
        SBackupFragment.setServiceConnection(fragment, null);
    }
}
