package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LoginForCaltazoToPhoenActivity;

/**
 * Every Volley error, whatever its kind, shows the same phone-error toast. The error detail itself
 * is not shown.
 */
public class CaltazoPhoneSendErrorListener implements Response.ErrorListener {
    public final LoginForCaltazoToPhoenActivity activity;

    public CaltazoPhoneSendErrorListener(LoginForCaltazoToPhoenActivity loginForCaltazoToPhoenActivity) {
        this.activity = loginForCaltazoToPhoenActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The string is resolved through the activity each time, so it follows the activity's
        // current locale.
        LoginForCaltazoToPhoenActivity.showToast(this.activity, this.activity.getString(R.string.your_phone_err));
    }
}
