package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.BaseActivity;

/**
 * "Cancel" of the register hint: the dialog just closes.
 */
public class RegisterCancelListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;

    public RegisterCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
