package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * The YouTube playlists of an already registered Google user are imported; nothing follows.
 */
public class QuestionsFetchCallback implements IFetchCallback<Void> {
    public final QuestionsActivity activity;

    public QuestionsFetchCallback(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(Void result) {
    }
}
