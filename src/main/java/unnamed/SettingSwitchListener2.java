package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class SettingSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public SettingSwitchListener2(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The switch is applied locally and saved through SCaltazo before the refresh and check, so
        // both see the new value.
        SettingFragment.applyRecentAndMy(fragment, isChecked);
        SCaltazo.setAllShareSetting(isChecked);

        SettingFragment.triggerRefresh(fragment);
        SettingFragment.triggerCaltazoCheck(fragment);

        // Separate analytics codes record turning the switch on and turning it off.
        if (isChecked) {
            GA.getInstance().vLog("E91-40-01");
        } else {
            GA.getInstance().vLog("E91-40-02");
        }
    }
}
