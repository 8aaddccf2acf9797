package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.caltazo.TValidateType;

/**
 * The account login with Google failed: the sign-in screen finishes with UNKNOWN, which the caller
 * shows as a login error.
 */
public final class GoogleLoginCallbackWrapper implements Response.ErrorListener {
    public final SUser.GoogleAuthActivity2 activity;

    public GoogleLoginCallbackWrapper(SUser.GoogleAuthActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.finishWithResult(Activity.RESULT_OK, TValidateType.UNKNOWN.name());
    }
}
