package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * After the Spotify sign-in the playlists are imported; a user without an account is then asked
 * for e-mail and phone (request code 4303).
 */
public class SpotifyPlaylistFetchCallback implements IFetchCallback<Void> {
    public final QuestionsActivity activity;

    public SpotifyPlaylistFetchCallback(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(Void result) {
        if (SUserModel.isCaltazoLogin()) {
            QuestionsActivity.showToast(activity, activity.getString(R.string.welcome));
        } else {
            activity.startActivityForResult(new Intent(activity, LogInForSpotifyToPhoneActivity.class), 4303);
        }
    }
}
