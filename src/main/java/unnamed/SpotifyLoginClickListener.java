/*
 * On click, logs an analytics event and makes the tapped view unclickable so repeated taps are
 * ignored, then starts the Spotify login with request code 4300.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class SpotifyLoginClickListener implements View.OnClickListener {
	public final QuestionsActivity activity;
	public SpotifyLoginClickListener(QuestionsActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		GA.getInstance().vLog("E10-30-08-21");
		v.setClickable(false);
		SUser.loginSpotify(activity, 4300);
	}

}
