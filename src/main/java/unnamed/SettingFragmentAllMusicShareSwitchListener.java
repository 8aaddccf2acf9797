package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class SettingFragmentAllMusicShareSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public SettingFragmentAllMusicShareSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The switch is applied locally and saved through SCaltazo before the refresh and check, so
        // both see the new value.
        fragment.setRecentAndMyChecked(isChecked);
        SCaltazo.setAllShareSetting(isChecked);

        fragment.scheduleRefresh();
        fragment.checkCaltazoLogin();

        // Separate analytics codes record turning the switch on and turning it off.
        if (isChecked) {
            GA.getInstance().vLog("E91-40-01");
        } else {
            GA.getInstance().vLog("E91-40-02");
        }
    }
}
