package unnamed;

import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingRefreshTask implements Runnable {
    public final SettingActivity activity;

    public SettingRefreshTask(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void run() {
        // Clears the pending flag once this posted task runs.
        SettingActivity.setRefreshPending(activity, false);
    }
}
