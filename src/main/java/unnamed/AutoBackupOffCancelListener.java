package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

public class AutoBackupOffCancelListener implements DialogInterface.OnClickListener {
    public final AutoBackupCheckedListener owner;
    public final CompoundButton button;

    public AutoBackupOffCancelListener(AutoBackupCheckedListener owner, CompoundButton button) {
        this.owner = owner;
        this.button = button;
    }

    /**
     * Auto-backup stays on: the switch goes back on without being handled as a toggle.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.unregisterSwitchListener();
        button.setChecked(true);
        owner.activity.registerSwitchListener();
    }
}
