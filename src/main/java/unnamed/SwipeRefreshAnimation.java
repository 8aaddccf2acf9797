/*
 * Animation that sets the alpha of the layout's A field, moving linearly from fromAlpha to toAlpha
 * as the animation runs.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeRefreshAnimation extends Animation
{
  public final int fromAlpha;
  public final SwipeRefreshLayout layout;
  public final int toAlpha;

  public SwipeRefreshAnimation(SwipeRefreshLayout paramSwipeRefreshLayout, int paramInt1, int paramInt2)
  {
    this.layout = paramSwipeRefreshLayout;
    this.fromAlpha = paramInt1;
    this.toAlpha = paramInt2;
  }

  @Override
  public void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    // Linear interpolation; for example from 0 to 255 at time 0.5 gives (int)(0 + 0.5 * 255) =
    // 127.
    this.layout.A.setAlpha((int)(this.fromAlpha + paramFloat * (this.toAlpha - this.fromAlpha)));
  }
}
