/*
 * Switch handler for the recent-share setting. It stores the new checked state through SCaltazo,
 * has the fragment schedule a refresh and check the login, and then logs one of two analytics
 * event codes depending on whether the switch went on or off.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public SettingCheckedListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SCaltazo.setRecentShareSetting(isChecked);
        fragment.scheduleRefresh();
        fragment.checkCaltazoLogin();
        // Exactly one of the two codes is logged per change.
        if (isChecked) {
            GA.getInstance().vLog("E91-41-01");
        } else {
            GA.getInstance().vLog("E91-41-02");
        }
    }
}
