package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingActivityRecentShareCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingActivityRecentShareCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored before the refresh and sync run, so both see the new value.
        SCaltazo.setRecentShareSetting(isChecked);
        SettingActivity.requestSyncSettings(this.activity);
        SettingActivity.requestSyncBackupSettings(this.activity);
        // The on and off states log different event codes.
        if(isChecked) {
            GA.getInstance().vLog("E91-41-01");
        } else {
            GA.getInstance().vLog("E91-41-02");
        }
    }
}
