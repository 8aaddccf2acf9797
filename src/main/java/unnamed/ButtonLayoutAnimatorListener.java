/*
 * Animator listener that, once its animation ends, shows the view returned by
 * QuestionsActivity.getAniPage3Out and all twelve held buttons, then moves each button by
 * rewriting its RelativeLayout margins. Each button is paired with one position field of the
 * activity. Its left and top margins come from that point: divided by the activity's scale density
 * and by 1440 for x or 2560 for y, multiplied by the width or height of the view returned by
 * getAniPage3In, then shifted back by half the button's width. The start, cancel and repeat
 * callbacks are empty, so all of the work happens in onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;

public class ButtonLayoutAnimatorListener implements Animator.AnimatorListener {
    /**
     * Source of every position point, the scale density and both animation views read in
     * onAnimationEnd.
     */
    public final QuestionsActivity activity;
    /**
     * Buttons pair with activity points as follows: first randbPosition, second jessPosition,
     * third hipPosition, fourth smoothPosition, fifth slowrockPosition, sixth electricPosition,
     * seventh rockPosition, eighth countryPosition, ninth popPosition, tenth metalPosition,
     * eleventh classicalPosition, twelfth confirmPosition.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final Button sixthButton;
    public final Button seventhButton;
    public final Button eighthButton;
    public final Button ninthButton;
    public final Button tenthButton;
    public final Button eleventhButton;
    public final Button twelfthButton;

    /**
     * All thirteen references are stored as given, and onAnimationEnd dereferences every one, so
     * each must be non-null by the time the animation ends.
     */
    public ButtonLayoutAnimatorListener(QuestionsActivity activity, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton, Button seventhButton, Button eighthButton, Button ninthButton, Button tenthButton, Button eleventhButton, Button twelfthButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
    }

    /**
     * Every button is made visible before any margin changes; each margin block then reads the
     * button's current width for the centring shift.
     */
    @Override public void onAnimationEnd(Animator animation) {
        // The Out view is the one made visible here, while all the margin arithmetic below scales
        // against the width and height of the In view.
        QuestionsActivity.getAniPage3Out(activity).setVisibility(View.VISIBLE);
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.VISIBLE);
        thirdButton.setVisibility(View.VISIBLE);
        fourthButton.setVisibility(View.VISIBLE);
        fifthButton.setVisibility(View.VISIBLE);
        sixthButton.setVisibility(View.VISIBLE);
        seventhButton.setVisibility(View.VISIBLE);
        eighthButton.setVisibility(View.VISIBLE);
        ninthButton.setVisibility(View.VISIBLE);
        tenthButton.setVisibility(View.VISIBLE);
        eleventhButton.setVisibility(View.VISIBLE);
        twelfthButton.setVisibility(View.VISIBLE);
        // This cast holds only when the button's parent is a RelativeLayout; any other parent type
        // makes it throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) firstButton.getLayoutParams();
        // Example: x = 720, scale density 1.0, In view width 1080, button width 120: 720 / 1.0 /
        // 1440.0 * 1080 = 540, the int cast keeps 540, and subtracting 120 / 2 = 60 gives
        // leftMargin 480, which puts the button's centre at 540. The half-width uses integer
        // division, so a width of 121 still subtracts 60.
        layoutParams1.leftMargin = (int)(activity.randbPosition.x/QuestionsActivity.getScaleDensity(activity) /1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(firstButton.getWidth()/2);
        // The y path divides by 2560.0f and scales by the In view's height, and it subtracts the
        // same half-width as leftMargin; e.g. y = 1280, density 1.0 and height 1920 give 960
        // before the shift. The int cast truncates toward zero before the subtraction, so 959.7
        // becomes 959.
        layoutParams1.topMargin = (int)(activity.randbPosition.y/QuestionsActivity.getScaleDensity(activity) /2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(firstButton.getWidth()/2);
        // Writing the params back through setLayoutParams requests a new layout; changing the
        // margin fields alone would not move the button on screen.
        firstButton.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) secondButton.getLayoutParams();
        layoutParams2.leftMargin = (int)(activity.jessPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(secondButton.getWidth()/2);
        layoutParams2.topMargin = (int)(activity.jessPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(secondButton.getWidth()/2);
        secondButton.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) thirdButton.getLayoutParams();
        layoutParams3.leftMargin = (int)(activity.hipPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(thirdButton.getWidth()/2);
        layoutParams3.topMargin = (int)(activity.hipPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(thirdButton.getWidth()/2);
        thirdButton.setLayoutParams(layoutParams3);


        // The twelfth button is laid out in the fourth slot, so the layoutParams numbering follows
        // this block order and not the button names.
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) twelfthButton.getLayoutParams();
        layoutParams4.leftMargin = (int)(activity.confirmPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(twelfthButton.getWidth()/2);
        layoutParams4.topMargin = (int)(activity.confirmPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(twelfthButton.getWidth()/2);
        twelfthButton.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fourthButton.getLayoutParams();
        layoutParams5.leftMargin = (int)(activity.smoothPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(fourthButton.getWidth()/2);
        layoutParams5.topMargin = (int)(activity.smoothPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(fourthButton.getWidth()/2);
        fourthButton.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) fifthButton.getLayoutParams();
        layoutParams6.leftMargin = (int)(activity.slowrockPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(fifthButton.getWidth()/2);
        layoutParams6.topMargin = (int)(activity.slowrockPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(fifthButton.getWidth()/2);
        fifthButton.setLayoutParams(layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) sixthButton.getLayoutParams();
        layoutParams7.leftMargin = (int)(activity.electricPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(sixthButton.getWidth()/2);
        layoutParams7.topMargin = (int)(activity.electricPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(sixthButton.getWidth()/2);
        sixthButton.setLayoutParams(layoutParams7);

        RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) seventhButton.getLayoutParams();
        layoutParams8.leftMargin = (int)(activity.rockPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(seventhButton.getWidth()/2);
        layoutParams8.topMargin = (int)(activity.rockPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(seventhButton.getWidth()/2);
        seventhButton.setLayoutParams(layoutParams8);

        RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) eighthButton.getLayoutParams();
        layoutParams9.leftMargin = (int)(activity.countryPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(eighthButton.getWidth()/2);
        layoutParams9.topMargin = (int)(activity.countryPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(eighthButton.getWidth()/2);
        eighthButton.setLayoutParams(layoutParams9);

        RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) ninthButton.getLayoutParams();
        layoutParams10.leftMargin = (int)(activity.popPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(ninthButton.getWidth()/2);
        layoutParams10.topMargin = (int)(activity.popPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(ninthButton.getWidth()/2);
        ninthButton.setLayoutParams(layoutParams10);

        RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) tenthButton.getLayoutParams();
        layoutParams11.leftMargin = (int)(activity.metalPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(tenthButton.getWidth()/2);
        layoutParams11.topMargin = (int)(activity.metalPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(tenthButton.getWidth()/2);
        tenthButton.setLayoutParams(layoutParams11);

        RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) eleventhButton.getLayoutParams();
        layoutParams12.leftMargin = (int)(activity.classicalPosition.x/QuestionsActivity.getScaleDensity(activity)/1440.0 * QuestionsActivity.getAniPage3In(activity).getWidth())-(eleventhButton.getWidth()/2);
        layoutParams12.topMargin = (int)(activity.classicalPosition.y /QuestionsActivity.getScaleDensity(activity)/2560.0f * QuestionsActivity.getAniPage3In(activity).getHeight())-(eleventhButton.getWidth()/2);
        eleventhButton.setLayoutParams(layoutParams12);
    }

    /**
     * No work at start, cancel or repeat; only the end callback positions the buttons.
     */
    @Override public void onAnimationStart(Animator animation) {}
    @Override public void onAnimationCancel(Animator animation) {}
    @Override public void onAnimationRepeat(Animator animation) {}
}
