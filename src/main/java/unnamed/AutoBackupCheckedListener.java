/*
 * Reacts to the auto-backup switch. Turning it on needs a login, and turning it off while logged
 * in needs confirmation. Dialog listeners receive this object, and the cancel listener also gets
 * the switch itself.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class AutoBackupCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;


    public AutoBackupCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Login state is read on each toggle rather than stored in the listener.
        boolean isLogin = SUserModel.isCaltazoLogin();

        if (isChecked) {

            if (isLogin) {
                // When logged in, auto-backup is enabled and the activity is asked to sync backup
                // settings straight away.
                SCaltazo.toggleAutoBackupOn();
                SettingActivity.requestSyncBackupSettings(activity);
            }

            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.setting_loginNeededToContinue);
                builder.setPositiveButton(R.string.app_confirm, new LoginRequiredConfirmListener(this));
                // The cancel listener is given buttonView, and setCancelable(false) forces a
                // choice of one of the two buttons.
                builder.setNegativeButton(R.string.app_cancel, new LoginRequiredCancelListener(this, buttonView));
                builder.setCancelable(false);
                builder.create().show();
            }


        } else {

            // When not logged in, auto-backup is switched off at once without any dialog.
            if (!isLogin)
                SCaltazo.toggleAutoBackupOff();

            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.setting_autoBackupToggleOffConfirm);
                // When logged in, nothing is switched off here; that is left to the listeners on
                // the confirmation dialog.
                builder.setPositiveButton(R.string.app_confirm, new AutoBackupOffClickListener(this));
                builder.setNegativeButton(R.string.app_cancel, new AutoBackupOffCancelListener(this, buttonView));
                builder.setCancelable(false);
                builder.create().show();
            }
        }
    }
}
