/*
 * Fetch callback tied to the finish-questions activity. Its onFetch takes a Void result and has an
 * empty body, so completion changes nothing in the activity.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.view.loginquestions.FinishQuestionsActivity;

public final class FinishQuestionsCallback implements IFetchCallback<Void> {
    public final FinishQuestionsActivity activity;

    public FinishQuestionsCallback(FinishQuestionsActivity finishQuestionsActivity) {
        this.activity = finishQuestionsActivity;
    }

    @Override
    public final void onFetch(Void v) {
    }
}
