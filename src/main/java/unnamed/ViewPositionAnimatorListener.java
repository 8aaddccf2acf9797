package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * When page 1 has animated in, shows its still page and centres the two gender buttons on the
 * points of the "male" and "female" layers, scaled from the 1440 by 2560 frame to the page size.
 */
public class ViewPositionAnimatorListener implements Animator.AnimatorListener {
    public final QuestionsActivity activity;

    public ViewPositionAnimatorListener(QuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        QuestionsActivity.getAniPage1Out(activity).setVisibility(View.VISIBLE);
        place(activity.btnMale, activity.malePosition.x, activity.malePosition.y);
        place(activity.btnFemale, activity.femalePosition.x, activity.femalePosition.y);
    }

    public final void place(Button button, float x, float y) {
        View page = QuestionsActivity.getAniPage1Out(activity);
        float density = QuestionsActivity.getScaleDensity(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.leftMargin = (int) (x / density / 1440.0 * page.getWidth()) - button.getWidth() / 2;
        params.topMargin = (int) (y / density / 2560.0 * page.getHeight()) - button.getHeight() / 2;
        button.setLayoutParams(params);
        button.setVisibility(View.VISIBLE);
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
