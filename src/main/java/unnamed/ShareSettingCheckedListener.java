/*
 * Reacts to the share-setting switch by storing the new value and asking the settings activity to
 * sync both the normal and the backup settings. It then logs one of two event tags depending on
 * whether the switch was turned on or off.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class ShareSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public ShareSettingCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The value is stored before either sync request is made.
        SCaltazo.setMyShareSetting(isChecked);
        SettingActivity.requestSyncSettings(activity);
        SettingActivity.requestSyncBackupSettings(activity);
        if (isChecked) {
            GA.getInstance().vLog("E91-42-01");
        } else {
            GA.getInstance().vLog("E91-42-02");
        }
    }
}
