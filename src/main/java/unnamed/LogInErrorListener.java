package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LogInActivity;

/**
 * The login request failed: the error is shown and the sign-in button, blocked while the request
 * ran, can be tapped again.
 */
public class LogInErrorListener implements Response.ErrorListener {
    public final LogInActivity activity;
    public final View view;

    public LogInErrorListener(LogInActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.vShowToast(activity.getString(R.string.singin_login_err));
        view.setClickable(true);
    }
}
