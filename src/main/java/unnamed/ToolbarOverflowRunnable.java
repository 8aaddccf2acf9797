/*
 * Opens the toolbar's overflow menu when run, so the call can be posted to run later.
 */
package unnamed;

import android.support.v7.widget.Toolbar;

public class ToolbarOverflowRunnable implements Runnable {
	public final Toolbar toolbar;

	public ToolbarOverflowRunnable(Toolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void run() {
		toolbar.showOverflowMenu();
	}
}
