package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.view.setting.SettingFragment;

public class CheckDialog implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public CheckDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Turning auto-backup on takes effect at once; turning it off asks for confirmation first.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SCaltazo.toggleAutoBackupOn();
            fragment.checkCaltazoLogin();
        } else {
            final CompoundButton button = buttonView;
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(R.string.setting_autoBackupToggleOffConfirm)
                    .setPositiveButton(R.string.app_confirm, new AutoBackupOffListener(this))
                    .setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            restoreChecked(button);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            restoreChecked(button);
                        }
                    })
                    .show();
        }
    }

    private void restoreChecked(CompoundButton button) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(true);
        button.setOnCheckedChangeListener(this);
    }
}
