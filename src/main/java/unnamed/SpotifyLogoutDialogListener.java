/*
 * On a dialog click, logs an analytics event, logs the user out of Spotify, shows a short toast
 * and closes the settings screen with result code 2254.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.setting.SpotifySettingActivity;

public class SpotifyLogoutDialogListener implements DialogInterface.OnClickListener {
    public final SpotifySettingActivity activity;

    public SpotifyLogoutDialogListener(SpotifySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int itemId) {
        GA.getInstance().vLog("E91-31-05");
        SUser.logoutSpotify(activity.getApplicationContext());
        Toast.makeText(activity, "登出成功", Toast.LENGTH_SHORT).show();
        // The result is set before finish so the calling screen receives 2254.
        activity.setResult(2254);
        activity.finish();
    }
}
