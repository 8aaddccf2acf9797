package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class CaltazoLoginCheckRunnable implements Runnable {
    public final SettingFragment fragment;

    public CaltazoLoginCheckRunnable(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears the pending flag, then backs the settings up, as SettingBackupRunnable does for the
     * activity.
     */
    @Override
    public void run() {
        fragment.caltazoCheckPending = false;
        SBackupService.startBackupSetting(fragment.getActivity());
    }
}
