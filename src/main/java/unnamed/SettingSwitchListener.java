/*
 * Switch listener that applies the new state in the activity and in the share setting, syncs both
 * setting stores, then logs which way the switch went.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity.requestDealWithAllMusicSwitch(activity, isChecked);
        SCaltazo.setAllShareSetting(isChecked);
        SettingActivity.requestSyncSettings(activity);
        SettingActivity.requestSyncBackupSettings(activity);
        // Each direction logs its own event code, so on and off can be told apart.
        if (isChecked) {
            GA.getInstance().vLog("E91-40-01");
        } else {
            GA.getInstance().vLog("E91-40-02");
        }
    }
}
