/*
 * Click listener that forwards a tap to the backup fragment's presenter by calling preferBackup.
 * The fragment is used only to reach that presenter.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.backup.SBackupFragment;

public class BackupClickListener implements View.OnClickListener {
    public final SBackupFragment fragment;

    public BackupClickListener(SBackupFragment sBackupFragment) {
        this.fragment = sBackupFragment;
    }

    @Override
    public final void onClick(View view) {
        SBackupFragment.getPresenter(this.fragment).preferBackup();
    }
}
