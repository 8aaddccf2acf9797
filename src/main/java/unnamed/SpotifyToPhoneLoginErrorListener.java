package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

public class SpotifyToPhoneLoginErrorListener implements Response.ErrorListener {
	
	public final LogInForSpotifyToPhoneActivity activity;

	public SpotifyToPhoneLoginErrorListener(LogInForSpotifyToPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LogInForSpotifyToPhoneActivity.showToastTwo(activity, activity.getString(R.string.singin_login_err));
		// Makes the enter button clickable so the login can be tried again after the request
		// error.
		LogInForSpotifyToPhoneActivity.getEnterButton(activity).setClickable(true);
	}
}
