package unnamed;

import android.view.View;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.refactorviews.TrackListAdapter;
import com.torremex.util.view.SRecyclerViewHolder;

/**
 * Handles a tap on a track row. The item listener receives the data index, not the adapter
 * position.
 */
public class TrackRootClickListener implements View.OnClickListener {
    public final TrackListAdapter adapter;
    public final SRecyclerViewHolder holder;

    public TrackRootClickListener(TrackListAdapter adapter, SRecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int realIndex = TrackListAdapter.getDataIndex(adapter, holder.getAdapterPosition());
        STrack selectedTrack = TrackListAdapter.getDataList(adapter).get(realIndex);
        GA.getInstance().logTrackListPressedItem(TrackListAdapter.getTag(adapter),
                TMusicPlatform.identify(selectedTrack.m_trackEntity.m_musicEntity.getPlatform()));
        SAutoScroll.setOnTouch(false);
        TrackListAdapter.getItemClickListener(adapter).onItemClick(realIndex);
    }
}
