package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;

/**
 * A failed Spotify login tells the user and closes the login with RESULT_CANCELED.
 */
public class SpotifyLoginErrorListener implements Response.ErrorListener {
    public final SUser.SSpotifyLoginActivity activity;

    public SpotifyLoginErrorListener(SUser.SSpotifyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.app_requestFailed, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
