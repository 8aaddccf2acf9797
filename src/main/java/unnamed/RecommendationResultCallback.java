package unnamed;

import android.content.Intent;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.loginquestions.FinishQuestionsActivity;
import com.dalranix.audioplayer.view.loginquestions.QuestionsTwoActivity;

import java.util.List;

/**
 * The picks are sent: the onboarding goes on to the account-binding step.
 */
public class RecommendationResultCallback implements IFetchCallback<List<STrack>> {
    public final QuestionsTwoActivity activity;

    public RecommendationResultCallback(QuestionsTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFetch(List<STrack> tracks) {
        activity.closeLoadingDialog();
        activity.startActivity(new Intent(activity, FinishQuestionsActivity.class));
        activity.finish();
    }
}
