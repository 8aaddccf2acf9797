/*
 * Called when a fetch finishes. It closes the loading dialog, retargets the given intent to
 * QuestionsTwoActivity, starts it, and finishes the first activity so back navigation skips it.
 */
package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.view.loginquestions.QuestionsOneActivity;
import com.dalranix.audioplayer.view.loginquestions.QuestionsTwoActivity;

public class QuestionsOneNavigator implements IFetchNotify {
    private final QuestionsOneActivity activity;
    private final Intent intent;

    public QuestionsOneNavigator(QuestionsOneActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onFetch() {
        activity.closeLoadingDialog();
        // setClass replaces the intent's target while keeping its extras and other settings.
        intent.setClass(activity, QuestionsTwoActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
