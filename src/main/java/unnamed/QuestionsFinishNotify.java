/*
 * Finishes the onboarding questions once a fetch reports completion. It closes the loading dialog,
 * saves the user as past first use, and replaces the page-three intro view with the exit and
 * page-four animations on the host's activity.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class QuestionsFinishNotify implements IFetchNotify {
    public final GenreButtonClickListener host;

    public QuestionsFinishNotify(GenreButtonClickListener host) {
        this.host = host;
    }

    @Override
    public void onFetch() {
        this.host.activity.closeLoadingDialog();
        // The flag is set before commitUserObject so the saved user object includes it.
        SUserModel.getUser().setFirstUsetage(false);
        SUserModel.commitUserObject();
        QuestionsActivity.getAniPage3In(this.host.activity).setVisibility(View.INVISIBLE);
        QuestionsActivity.getAniPage3Out(this.host.activity).playAnimation();
        QuestionsActivity.getAniPage4(this.host.activity).playAnimation();
    }
}
