package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

/**
 * On a Volley request error, shows the verification-failed toast and makes the enter button
 * clickable again so the user can retry.
 */
public class PhoneCodeVerifyErrorListener implements Response.ErrorListener {
    public final LoginForFinallyPhoneVerifyActivity activity;
    public PhoneCodeVerifyErrorListener(LoginForFinallyPhoneVerifyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LoginForFinallyPhoneVerifyActivity.showToast(activity,activity.getString(R.string.phone_verify_err));
        LoginForFinallyPhoneVerifyActivity.getEnterButton(activity).setClickable(true);
    }
}
