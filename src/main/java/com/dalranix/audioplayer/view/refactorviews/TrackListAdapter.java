/*
 * Adapts a list of STrack entries to a RecyclerView and adds three optional extra rows: a header
 * view, an empty-state view that counts only while the list is empty, and an inflated footer that
 * stays last unless the empty view is showing. getItemCount, getItemViewType and toDataIndex share
 * one position mapping, and it shifts every track row down by one when a header exists. Subclasses
 * fill each track row and draw the playing marker. This class holds playingSourceId, and when that
 * changes it sends a payload-only rebind so that just the index text and the marker are refreshed.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.SDurationUtil;

import java.util.List;

import unnamed.TrackOptionClickListener;
import unnamed.TrackRootClickListener;

public abstract class TrackListAdapter extends RecyclerView.Adapter<SRecyclerViewHolder> {
    public @Nullable
    final View headerView;  // any kind of view
    public @Nullable
    View emptyView;   // any kind of view
    public final List<STrack> dataList;
    public final OnItemClickListener itemClickListener;
    public final String tag;
    /**
     * Source id of the track now playing, compared against each row's source id in
     * bindPlayingIndicator, so it must not be null.
     */
    public String playingSourceId;

    @SuppressWarnings("unused")
    public interface OnItemClickListener {
        void onItemClick(int dataIndex);

        void onOptionClick(int dataIndex);
    }

    public TrackListAdapter(OnItemClickListener listener, List<STrack> dataList,
                            @Nullable View headerView, String parentDebugTag) {
        this.itemClickListener = listener;
        this.headerView = headerView;
        this.playingSourceId = "";
        this.dataList = dataList;
        this.tag = parentDebugTag;
    }

    /**
     * These static accessors give the index mapping, list, listener and tag to code that holds
     * only an adapter reference.
     */
    public static int getDataIndex(TrackListAdapter adapter, int viewPosition) {
        return adapter.toDataIndex(viewPosition);
    }

    public static List<STrack> getDataList(TrackListAdapter adapter) {
        return adapter.dataList;
    }

    public static OnItemClickListener getItemClickListener(TrackListAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static String getTag(TrackListAdapter adapter) {
        return adapter.tag;
    }

    public int getDataCount() {
        return dataList.size();
    }

    @Override
    public int getItemCount() {
        // Example: with a header, three tracks and an empty view set, the empty view is not
        // counted because data exists but the footer is, giving 3 + 1 + 1 = 5 rows.
        int itemCount = getDataCount();
        if (hasFooterView()) itemCount++;
        if (hasHeaderView()) itemCount++;
        if (hasEmptyView()) itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // view types: 0 footer, 1 header, 2 track, 3 empty
        if (hasHeaderView() && position == 0) return 1;
        // The header check comes first, so with a header, no data and no empty view the two rows
        // are the header at 0 and the footer at 1.
        if (hasFooterView() && position == getItemCount() - 1) return 0;
        // With a header and no tracks the empty view sits at position 1, and since the footer is
        // hidden in that state it never competes for the last row.
        if (hasEmptyView()) {
            if (!hasHeaderView() && position == 0) return 3;
            if (hasHeaderView() && position == 1) return 3;
        }
        return 2;
    }

    public int getViewIndexByDataIndex(int datIndex) {
        //如果抬頭不可見的話,也有可能是,抬頭出現會讓整個list再往下彈
        return hasHeaderView() ? datIndex + 1 : datIndex;
    }

    /**
     * Scans in order and returns the dataList index of the first track whose source id matches,
     * with no header offset added; a checked Exception is thrown when nothing matches.
     */
    public int getViewIndexBySourceId(String sourceId) throws Exception{
        for(int i=0;i<dataList.size();i++){
            if(dataList.get(i).m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)){
                return i;
            }
        }
        throw new Exception("Item not found " + sourceId);
    }

    public boolean hasEmptyView() {
        return emptyView != null && getDataCount() == 0;
    }

    public boolean hasFooterView() {
        // footer is hidden while the empty view is shown
        return !hasEmptyView();
    }

    public boolean hasHeaderView() {
        return headerView != null;
    }

    public void notifyItemRemoveByDataIndex(int removeIndex) {
        notifyItemRemoved(getViewIndexByDataIndex(removeIndex));
    }

    /**
     * Marks every row as changed with the indicator payload, so the three-argument
     * onBindViewHolder rebinds only the index text and marker of track rows instead of the whole
     * row.
     */
    public void notifyUpdateIndicate() {
        notifyItemRangeChanged(0, getItemCount(), "PAYLOAD_UPDATE_PLAYING_INDICATE");
    }

    public String obtainDurationText(Context context, MusicEntity musicEntity) {
        // A Spotify track shows the trial label instead of a length while the current user lacks
        // premium, and every other track shows its formatted duration.
        return musicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue()
                && !SUserModel.getUser().isSpotifyPremium()
                ? context.getString(R.string.spotify_trial)
                : SDurationUtil.formatTime(musicEntity.getDuration());
    }

    public void onPlayingTrackChange(String playingSourceId) {
        // The id is stored before the empty check so that rows bound later still pick up the
        // current track.
        this.playingSourceId = playingSourceId;
        if (dataList.size() == 0) {
            return;   // no data exist
        }
        notifyUpdateIndicate();
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
    }

    public final int toDataIndex(int viewPosition) {
        if (hasHeaderView())
            return viewPosition - 1;
        return viewPosition;
    }

    @Override
    public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and empty holders wrap the single view instances kept on this adapter, while
        // track and footer rows are inflated fresh for each new holder.
        switch (viewType) {
            case 1:
                if (headerView == null) {
                    throw new RuntimeException("Header view should not be null, it already checked via viewType check");
                }
                return new SRecyclerViewHolder(headerView);
            case 3:
                if (emptyView == null) {
                    throw new RuntimeException("Header view should not be null, it already checked via viewType check");
                }
                return new SRecyclerViewHolder(emptyView);
            case 2:
                View trackItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track, parent, false);
                SUIDefine.getInstance().selfAdjustAllView(trackItemView);
                SRecyclerViewHolder holder = new SRecyclerViewHolder(trackItemView);
                // Listeners are attached once when the holder is created, not on each bind, and
                // each receives this adapter and the holder.
                holder.getView(R.id.itemTrack_optionButton).setOnClickListener(new TrackOptionClickListener(this, holder));
                holder.getView(R.id.itemTrack_root).setOnClickListener(new TrackRootClickListener(this, holder));
                return holder;
            case 0:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_footer, parent, false);
                SUIDefine.getInstance().selfAdjustAllView(footerView);
                return new SRecyclerViewHolder(footerView);
            default:
                throw new RuntimeException("Un-identify item type :" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SRecyclerViewHolder holder, int viewPosition, List<Object> payloads) {
        // A non-empty payload list means a partial update: only track rows react, and only to the
        // indicator payload, so header, footer and empty rows are left as they are.
        if (payloads.size() > 0) {
            if (2 == getItemViewType(viewPosition)) {
                for (Object payload : payloads) {
                    if ("PAYLOAD_UPDATE_PLAYING_INDICATE".equals(payload)) {
                        bindPlayingIndicator(holder, toDataIndex(viewPosition));
                    }
                }
            }
        } else {
            // With no payloads the base class forwards to the two-argument onBindViewHolder for a
            // full bind.
            super.onBindViewHolder(holder, viewPosition, payloads);
        }
    }

    public final void bindPlayingIndicator(SRecyclerViewHolder holder, int dataPosition) {
        String sourceId = dataList.get(dataPosition).m_trackEntity.m_musicEntity.getSourceId();

        // Row numbers are one-based, so data index 0 shows "1".
        holder.getTextView(R.id.itemTrack_indexText).setText(String.valueOf((dataPosition + 1)));
        if (playingSourceId.equals(sourceId)) {
            showPlayingIndicate(holder);
        } else {
            hidePlayingIndicate(holder);
        }
    }

    @Override
    public void onBindViewHolder(SRecyclerViewHolder holder, int viewPosition) {
        int itemViewType = getItemViewType(viewPosition);
        switch (itemViewType) {
            case 1:
            case 0:
            case 3:
                break;
            case 2:
                //dataPosition = reset View Position Because Header
                final int dataPosition = toDataIndex(viewPosition);
                // onBindTrackItem runs before bindPlayingIndicator, so the subclass sets the row
                // content before the marker is shown or hidden.
                onBindTrackItem(holder, dataList.get(dataPosition).m_trackEntity.m_musicEntity);
                bindPlayingIndicator(holder, dataPosition);
                break;
            default:
                throw new RuntimeException("Un-Identify item type :" + itemViewType);
        }


    }

    /**
     * Subclasses fill a track row's views from its music entity, and the two methods below toggle
     * the playing marker.
     */
    abstract public void onBindTrackItem(SRecyclerViewHolder holder, MusicEntity entity);

    abstract public void showPlayingIndicate(SRecyclerViewHolder holder);

    abstract public void hidePlayingIndicate(SRecyclerViewHolder holder);
}
