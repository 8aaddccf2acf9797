/*
 * Animation that feeds each frame's interpolated time into
 * SwipeRefreshLayout.setAnimationProgress, leaving the Transformation untouched.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeProgressAnimation extends Animation {
	public final SwipeRefreshLayout refreshLayout;
	
	public SwipeProgressAnimation(SwipeRefreshLayout layout) {
		super();
		refreshLayout = layout;
	}
	
	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		refreshLayout.setAnimationProgress(interpolatedTime);
	}
}
