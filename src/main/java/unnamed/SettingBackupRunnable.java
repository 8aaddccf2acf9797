/*
 * Turns off the settings screen's backup refreshing flag and then starts the settings backup,
 * passing the activity as the context. The flag is cleared before the backup begins.
 */
package unnamed;

import com.dalranix.audioplayer.api.backup.SBackupService;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingBackupRunnable implements Runnable {
    public final SettingActivity activity;

    public SettingBackupRunnable(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void run() {
        SettingActivity.setBackupRefreshing(this.activity, false);
        SBackupService.startBackupSetting(this.activity);
    }
}
