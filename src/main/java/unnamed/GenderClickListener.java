package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.TGender;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * Page 1: the tapped button sets the gender, then page 1 animates out and page 2 (age) in.
 */
public class GenderClickListener implements View.OnClickListener {
    public final QuestionsActivity activity;

    public GenderClickListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuestionsActivity.setGender(activity, v.getId() == R.id.btnFemale ? TGender.FEMALE : TGender.MALE);
        activity.btnMale.setVisibility(View.INVISIBLE);
        activity.btnFemale.setVisibility(View.INVISIBLE);
        QuestionsActivity.getAniPage1In(activity).setVisibility(View.INVISIBLE);
        QuestionsActivity.getAniPage1Out(activity).playAnimation();
        QuestionsActivity.getAniPage2In(activity).setVisibility(View.VISIBLE);
        QuestionsActivity.getAniPage2In(activity).playAnimation();
    }
}
