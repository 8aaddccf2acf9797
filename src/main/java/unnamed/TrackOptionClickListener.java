/*
 * Handles a tap on a track row's option control. It maps the holder's adapter position to a data
 * index, logs an analytics event with the list tag and the track's platform, and clears the
 * auto-scroll touch flag. Last, it passes the data index, not the adapter position, to the
 * adapter's item click listener.
 */
package unnamed;

import android.view.View;

import com.torremex.util.view.SRecyclerViewHolder;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;

public class TrackOptionClickListener implements View.OnClickListener {
	
	public final TrackListAdapter adapter;
	public final SRecyclerViewHolder holder;

	public TrackOptionClickListener(TrackListAdapter adapter, SRecyclerViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		int position = holder.getAdapterPosition();
		// The adapter position is translated first, because both the data list lookup and
		// onOptionClick work in data indices.
		int realIndex = TrackListAdapter.getDataIndex(adapter, position);
		
		// Perform analytics
		STrack selectedTrack = TrackListAdapter.getDataList(adapter).get(realIndex);
		// The platform comes from the track's stored music entity, so the event records where the
		// track is from.
		GA.getInstance().logTrackListPressedOption(TrackListAdapter.getTag(adapter), 
				TMusicPlatform.identify(selectedTrack.m_trackEntity.m_musicEntity.getPlatform()));
		
		// Clear the auto-scroll touch flag
		SAutoScroll.setOnTouch(false);
		
		// Pass real data position
		TrackListAdapter.getItemClickListener(adapter).onOptionClick(realIndex);
	}
}
