package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.SDebug;
import com.dalranix.audioplayer.view.setting.SettingActivity;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class VersionClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public VersionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * SettingFragment's version entry counts the same taps; it has no activity of its own to keep.
     */
    public VersionClickListener(SettingFragment fragment) {
        this.activity = null;
    }

    @Override
    public void onClick(View v) {
        // Each tap on the version entry is reported to the debug singleton.
        SDebug.getInstance().onVersionCodeClick();
    }
}
