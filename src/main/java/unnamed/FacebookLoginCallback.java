package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Receives the Facebook login of SFacebookLoginActivity. With a token, the account login runs and
 * the activity finishes with RESULT_OK and the validation type as the action (UNKNOWN when the
 * account login failed); a cancelled or failed Facebook login finishes with RESULT_CANCELED.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult>, IFetchCallback<TValidateType>,
        Response.ErrorListener {
    public final SUser.SFacebookLoginActivity activity;

    public FacebookLoginCallback(SUser.SFacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        activity.progressDialog.show();
        SUserModel.getUser().setFacebookToken(loginResult.getAccessToken().getToken());
        SUserModel.commitUserObject();
        SCaltazo.getLoginWithFacebook(this).fetch(this);
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onError(FacebookException error) {
        onCancel();
    }

    @Override
    public void onFetch(TValidateType type) {
        activity.setResult(Activity.RESULT_OK, new Intent(type.name()));
        activity.finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onFetch(TValidateType.UNKNOWN);
    }
}
