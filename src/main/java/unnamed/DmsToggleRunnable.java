/*
 * Clears the fragment's refreshPending flag first, then asks its presenter to toggle the DMS
 * preference for that fragment.
 */
package unnamed;

import com.dalranix.audioplayer.view.setting.SettingFragment;

public class DmsToggleRunnable implements Runnable {
    public final SettingFragment fragment;
    public DmsToggleRunnable(SettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshPending = false;
        fragment.presenter.preferToggleDMS(fragment);
    }
}
