/*
 * Click handler that pops the fragment back stack of the activity reached through the given backup
 * fragment's root view.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.backup.SBackupFragment;

public class BackStackClickListener implements View.OnClickListener {

    public final SBackupFragment backupFragment;

    public BackStackClickListener(final SBackupFragment backupFragment) {
        this.backupFragment = backupFragment;
    }

    /**
     * The root view's context is cast to BaseActivity, and popBackStackImmediate pops the back
     * stack at once rather than scheduling the pop.
     */
    @Override
    public void onClick(final View v) {
        ((BaseActivity) SBackupFragment.getRootView(backupFragment).getContext()).getSupportFragmentManager().popBackStackImmediate();
    }

}
