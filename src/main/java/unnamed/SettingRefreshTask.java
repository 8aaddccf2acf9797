package unnamed;

import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingRefreshTask implements Runnable {
    public final SettingActivity activity;

    public SettingRefreshTask(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        // Clears the pending flag once this posted task runs, then starts or stops sharing to
        // match the stored share switches.
        SettingActivity.setAllMusicRefreshing(activity, false);
        SShare.toggleDMSIfNeeded(activity);
    }
}
