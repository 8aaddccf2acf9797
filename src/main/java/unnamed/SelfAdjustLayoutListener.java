/*
 * Runs a one-time view adjustment once the view has been laid out.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torremex.util.view.SUIDefine;

public class SelfAdjustLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final SUIDefine define;
	public final View view;

	public SelfAdjustLayoutListener(SUIDefine sUIDefine, View view) {
		this.define = sUIDefine;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistering first limits this to the first global layout, so later layout passes do
		// not repeat the adjustment.
		this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		this.define.selfAdjustAllView(this.view);
	}
}
