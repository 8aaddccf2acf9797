package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.loginquestions.FinishQuestionsActivity;

/**
 * The playlists are imported after the sign-in on the account-binding step; nothing follows.
 */
public class YoutubeNoneFetchListener implements IFetchCallback<Void> {
    public final FinishQuestionsActivity activity;

    public YoutubeNoneFetchListener(FinishQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(Void result) {
    }
}
