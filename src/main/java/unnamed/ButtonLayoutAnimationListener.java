/*
 * Moves three buttons to fixed points on the fourth animated page once an animation finishes. The
 * activity supplies each target point, a scale density and the page view. Each point is scaled to
 * the page's current size and then offset by half the button's size. The other three animator
 * callbacks do nothing, so the layout changes only on a normal end.
 */
package unnamed;

import android.animation.Animator;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

/**
 * The activity and the three buttons are given once at construction. They are read only when the
 * animation ends.
 */
public class ButtonLayoutAnimationListener implements Animator.AnimatorListener {
    public final QuestionsActivity activity;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    public ButtonLayoutAnimationListener(QuestionsActivity activity, Button firstButton, Button secondButton, Button thirdButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The margins are written into the button's existing RelativeLayout params, so the button
        // must sit inside a RelativeLayout or this cast fails. Reassigning the params with
        // setLayoutParams makes the new margins take effect.
        RelativeLayout.LayoutParams buttonlayoutSpotifyLP = (RelativeLayout.LayoutParams) firstButton.getLayoutParams();
        // The x value is divided by the scale density and by 1440.0, scaled by the page width and
        // truncated to int. Half the button width is then subtracted so the button is centred on
        // the point. For example, x 1440, density 2 and page width 1080 give 720 / 1440.0 * 1080 =
        // 540, and a 100-pixel button gets a left margin of 490.
        buttonlayoutSpotifyLP.leftMargin = (int) (activity.spotifyPosition.x / QuestionsActivity.getScaleDensity(activity) / 1440.0 * QuestionsActivity.getAniPage4(activity).getWidth()) - firstButton.getWidth() / 2;
        // The y value follows the x rule, using 2560, the page height and half the button height.
        buttonlayoutSpotifyLP.topMargin = (int) (activity.spotifyPosition.y / QuestionsActivity.getScaleDensity(activity) / 2560 * QuestionsActivity.getAniPage4(activity).getHeight()) - firstButton.getHeight() / 2;
        firstButton.setLayoutParams(buttonlayoutSpotifyLP);

        // The second button follows the first button's rule, using the activity's startPosition.
        RelativeLayout.LayoutParams buttonlayoutStartLP = (RelativeLayout.LayoutParams) secondButton.getLayoutParams();
        buttonlayoutStartLP.leftMargin = (int) (activity.startPosition.x / QuestionsActivity.getScaleDensity(activity) / 1440.0 * QuestionsActivity.getAniPage4(activity).getWidth()) - secondButton.getWidth() / 2;
        buttonlayoutStartLP.topMargin = (int) (activity.startPosition.y / QuestionsActivity.getScaleDensity(activity)  / 2560 * QuestionsActivity.getAniPage4(activity).getHeight()) - secondButton.getHeight() / 2;
        secondButton.setLayoutParams(buttonlayoutStartLP);

        // The third button follows the same rule, using youtubePosition.
        RelativeLayout.LayoutParams buttonlayoutYoutubeLP = (RelativeLayout.LayoutParams) thirdButton.getLayoutParams();
        buttonlayoutYoutubeLP.leftMargin = (int) (activity.youtubePosition.x / QuestionsActivity.getScaleDensity(activity) / 1440.0 * QuestionsActivity.getAniPage4(activity).getWidth()) - thirdButton.getWidth() / 2;
        buttonlayoutYoutubeLP.topMargin = (int) (activity.youtubePosition.y / QuestionsActivity.getScaleDensity(activity) / 2560 * QuestionsActivity.getAniPage4(activity).getHeight()) - thirdButton.getHeight() / 2;
        thirdButton.setLayoutParams(buttonlayoutYoutubeLP);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
