/*
 * Volley error listener bound to the login activity whose callback body is empty, so a failed
 * request gets no reaction from this listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.view.login.LogInActivity;

public class LoginErrorListener implements Response.ErrorListener {
    public final LogInActivity activity;

    public LoginErrorListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // errors are ignored here
    }
}
