/*
 * Animation listener that passes the stored dismiss event to the bar's d method when the animation
 * ends; the start and repeat callbacks do nothing.
 */
package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.animation.Animation;

public class SnackbarDismissListener implements Animation.AnimationListener {

  public final BaseTransientBottomBar bar;
  public final int dismissEvent;

  public SnackbarDismissListener(BaseTransientBottomBar bar, int dismissEvent) {
    this.bar = bar;
    this.dismissEvent = dismissEvent;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    bar.d(dismissEvent);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
