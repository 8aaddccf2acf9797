/*
 * Tells the fragment's ListView that it is itself an available focusable view; mList must already
 * be set when this runs.
 */
package unnamed;

import android.support.v4.app.ListFragment;
import android.widget.ListView;

public class ListFocusRunnable implements Runnable {
	public final ListFragment fragment;
	
	public ListFocusRunnable(ListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		ListView lv = fragment.mList;
		lv.focusableViewAvailable(lv);
	}
}
