package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.setting.YoutubeSettingActivity;

/**
 * "Yes" on the logout dialog: signs the Google account out, then closes the screen with the
 * YouTube logout result (2154).
 */
public class YoutubeLogoutDialogListener implements DialogInterface.OnClickListener {
    public final YoutubeSettingActivity activity;

    public YoutubeLogoutDialogListener(YoutubeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GA.getInstance().vLog("E91-21-05");
        SUser.logoutGoogle(() -> {
            Toast.makeText(activity, "登出成功", Toast.LENGTH_SHORT).show();
            activity.setResult(2154);
            activity.finish();
        }, new YoutubeSettingErrorListener(activity));
    }
}
