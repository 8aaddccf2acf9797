package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.SDebug;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class VersionClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public VersionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap on the version entry is reported to the debug singleton.
        SDebug.getInstance().onVersionCodeClick();
    }
}
