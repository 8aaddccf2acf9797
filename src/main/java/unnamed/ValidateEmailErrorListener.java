package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

/**
 * The verification mail could not be sent: the error is shown and the enter button works again.
 */
public class ValidateEmailErrorListener implements Response.ErrorListener {
    public final ValidateEmailClickListener owner;

    public ValidateEmailErrorListener(ValidateEmailClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogInForSpotifyToPhoneActivity.showToastThree(owner.activity, owner.activity.getString(R.string.email_err));
        LogInForSpotifyToPhoneActivity.getEnterButton(owner.activity).setClickable(true);
    }
}
