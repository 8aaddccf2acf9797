package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.SettingActivity;

public class YoutubeImportDismissDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public YoutubeImportDismissDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
