package unnamed;

import android.app.Activity;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.google.ExchangeAccessToken;

/**
 * Once the server auth code is exchanged for Google tokens, the account login goes on; a failed
 * exchange cancels the sign-in.
 */
public final class GoogleExchangeTokenWrapper implements ExchangeAccessToken.Callback {
    public final SUser.GoogleAuthActivity2 activity;

    public GoogleExchangeTokenWrapper(SUser.GoogleAuthActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String accessToken) {
        activity.loginCaltazoWithGoogle();
    }

    @Override
    public void onFailed(String error) {
        activity.finishWithResult(Activity.RESULT_CANCELED, TValidateType.UNKNOWN.name());
    }
}
