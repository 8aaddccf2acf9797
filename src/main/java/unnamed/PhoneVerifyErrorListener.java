/*
 * Volley error listener that shows the activity's error toast with the phone_vierfy_err text for
 * any failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;

public class PhoneVerifyErrorListener implements Response.ErrorListener {
    public final LoginForYoutubeToPhoenActivity activity;

    public PhoneVerifyErrorListener(LoginForYoutubeToPhoenActivity loginForYoutubeToPhoenActivity) {
        this.activity = loginForYoutubeToPhoenActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LoginForYoutubeToPhoenActivity loginForYoutubeToPhoenActivity = this.activity;
        // The VolleyError itself is not read, so network failures and server errors all get the
        // same message.
        LoginForYoutubeToPhoenActivity.showErrorToast(loginForYoutubeToPhoenActivity, loginForYoutubeToPhoenActivity.getString(R.string.phone_vierfy_err));
    }
}
