/*
 * Dialog button handler that switches automatic backup off through SCaltazo and then asks
 * SettingActivity to sync backup settings, passing the activity held by the owning
 * AutoBackupCheckedListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingActivity;

/**
 * On click, turns automatic backup off.
 * */
public class AutoBackupOffClickListener implements DialogInterface.OnClickListener {
    public final AutoBackupCheckedListener owner;

    public AutoBackupOffClickListener(AutoBackupCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SCaltazo.toggleAutoBackupOff();
        SettingActivity.requestSyncBackupSettings(this.owner.activity);
    }
}
