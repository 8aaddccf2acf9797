package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.login.LogInActivity;

/**
 * "Yes" of the register hint: opens the login screen.
 */
public class RegisterConfirmListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public RegisterConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, LogInActivity.class));
    }
}
