package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

public class LoginRequiredCancelListener implements DialogInterface.OnClickListener {
    public final AutoBackupCheckedListener owner;
    public final CompoundButton button;

    public LoginRequiredCancelListener(AutoBackupCheckedListener owner, CompoundButton button) {
        this.owner = owner;
        this.button = button;
    }

    /**
     * No login, no auto-backup: the switch goes back off without being handled as a toggle.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.unregisterSwitchListener();
        button.setChecked(false);
        owner.activity.registerSwitchListener();
    }
}
