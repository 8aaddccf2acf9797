package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * After the Google sign-in that needs a phone: the YouTube playlists are imported, then the phone
 * screen opens (type 4002); its result comes back under request code 4001.
 */
public class YoutubePlaylistFetchCallback implements IFetchCallback<Void> {
    public final QuestionsActivity activity;

    public YoutubePlaylistFetchCallback(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(Void result) {
        Intent intent = new Intent(activity, LoginForYoutubeToPhoenActivity.class);
        intent.putExtra("type", 4002);
        activity.startActivityForResult(intent, 4001);
    }
}
