/*
 * On each global layout pass, re-shows a showing, non-modal drop-down popup so it follows its
 * anchor, or dismisses the popup once the anchor is missing or hidden.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final DropDownPopup popup;

	public PopupLayoutListener(DropDownPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onGlobalLayout() {
		if (popup.isShowing() && !popup.popupWindow.isModal()) {
			final View selectedView = popup.anchorView;
			if (selectedView != null && selectedView.isShown()) {
				popup.popupWindow.show();
			} else {
				// The view is gone or hidden. Dismiss.
				popup.dismiss();
			}
		}
	}
}
