/*
 * Volley error handler for the phone login step: it shows the phone error toast on the owner's
 * activity and unlocks the enter button.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

public class PhoneLoginErrorListener implements Response.ErrorListener
{
    public final LoginResultHandler owner;

    public PhoneLoginErrorListener(final LoginResultHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        LogInForSpotifyToPhoneActivity.showToastOne(this.owner.activity, this.owner.activity.getString(R.string.phone_err));
        // Made clickable again so the user can submit another attempt after the failure.
        LogInForSpotifyToPhoneActivity.getEnterButton(this.owner.activity).setClickable(true);
    }
}
