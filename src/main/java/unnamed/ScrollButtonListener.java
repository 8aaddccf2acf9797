/*
 * On every scroll change, enables the privacy dialog's positive button and sets its text to the
 * stored color.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.dalranix.audioplayer.view.main.MainActivity;

public class ScrollButtonListener implements ViewTreeObserver.OnScrollChangedListener {
	public final MainActivity activity;
	public final int color;

	public ScrollButtonListener(MainActivity activity, int color) {
		this.activity = activity;
		this.color = color;
	}

	@Override
	public void onScrollChanged() {
		// Button -1 is the dialog's positive button; the same calls repeat on each scroll event.
		MainActivity.getPrivacyDialog(this.activity).getButton(-1).setEnabled(true);
		MainActivity.getPrivacyDialog(this.activity).getButton(-1).setTextColor(this.color);
	}
}
