package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class ShareSettingListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public ShareSettingListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SCaltazo.setMyShareSetting(isChecked);
        fragment.scheduleRefresh();
        fragment.checkCaltazoLogin();
        if (isChecked) {
            GA.getInstance().vLog("E91-42-01");
        } else {
            GA.getInstance().vLog("E91-42-02");
        }
    }
}
