/*
 * Handles expand changes for a favorite item. Expanding shows the holder's edit layout and
 * smooth-scrolls the RecyclerView to this item's position. Collapsing hands the work to a
 * RadioExpandRunnable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.dalranix.audioplayer.view.radio.ExpandableLayout;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

public class RadioExpandListener implements ExpandableLayout.OnExpandListener {
	public final RadioFMRecyclerViewAdapter.FavoriteViewHolder holder;
	public final int position;
	public RadioExpandListener(RadioFMRecyclerViewAdapter.FavoriteViewHolder viewHolder, int position) {
		holder = viewHolder;
		this.position = position;
	}
	@Override
	public void onExpand(boolean expand) {
		if(!expand)
		{
			// Posting to a new Handler delays the runnable until the current callback has
			// returned.
			new Handler().post(new RadioExpandRunnable(this));
		}
		else
		{
			holder.editLayout.setVisibility(View.VISIBLE);
			holder.adapter.recyclerView.smoothScrollToPosition(position);
		}
	}
}
