package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.SpotifySettingActivity;

public class SpotifyDialogDismissListener implements DialogInterface.OnClickListener {
    public final SpotifySettingActivity activity;

    public SpotifyDialogDismissListener(SpotifySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "No" only closes the dialog; the account stays logged in.
        dialog.dismiss();
    }
}
