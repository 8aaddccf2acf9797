package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.view.login.LogInActivity;

public class LoginRequiredConfirmListener implements DialogInterface.OnClickListener {
    public final AutoBackupCheckedListener owner;

    public LoginRequiredConfirmListener(AutoBackupCheckedListener owner) {
        this.owner = owner;
    }

    /**
     * Opens the login screen with request 2300, as the screen's other login entries do.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        GA.getInstance().vLog("E91-10-00");
        owner.activity.startActivityForResult(new Intent(owner.activity, LogInActivity.class), 2300);
    }
}
