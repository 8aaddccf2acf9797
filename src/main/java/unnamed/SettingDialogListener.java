/*
 * Dialog click listener holding a SettingActivity; onClick ignores both the dialog and the button
 * index and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.setting.SettingActivity;

public class SettingDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public SettingDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
