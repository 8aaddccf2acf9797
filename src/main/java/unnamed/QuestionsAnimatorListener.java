package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * When page 2 has animated in, shows its still page (where the typed age appears) and centres the
 * age button on the "age" layer.
 */
public class QuestionsAnimatorListener implements Animator.AnimatorListener {
    public final QuestionsActivity activity;
    public final Button ageButton;

    public QuestionsAnimatorListener(QuestionsActivity activity, Button ageButton) {
        this.activity = activity;
        this.ageButton = ageButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View page = QuestionsActivity.getAniPage2Out(activity);
        page.setVisibility(View.VISIBLE);
        float density = QuestionsActivity.getScaleDensity(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ageButton.getLayoutParams();
        params.leftMargin = (int) (activity.agePosition.x / density / 1440.0 * page.getWidth()) - ageButton.getWidth() / 2;
        params.topMargin = (int) (activity.agePosition.y / density / 2560.0 * page.getHeight()) - ageButton.getHeight() / 2;
        ageButton.setLayoutParams(params);
        ageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
