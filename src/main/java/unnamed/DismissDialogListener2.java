package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.SettingActivity;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public DismissDialogListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
