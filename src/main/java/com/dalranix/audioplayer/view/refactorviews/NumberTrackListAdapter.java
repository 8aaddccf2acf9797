/*
 * Track list adapter that takes an optional header view. Its rows show an index text, which is
 * replaced by a playing image and a highlight on the current track. Rows are bound with title,
 * artist, duration text, platform icon and cover art.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.torremex.util.view.SRecyclerViewHolder;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.LoaderImageView;

import java.util.List;

public class NumberTrackListAdapter extends TrackListAdapter {

    public NumberTrackListAdapter(OnItemClickListener onItemClickListener, List<STrack> tracks,
                                  @Nullable View headerView, String gaTag) {
        super(onItemClickListener, tracks, headerView, gaTag);

    }

    /**
     * Showing and hiding set the same three views in opposite ways. A recycled row therefore
     * returns to showing its index when hidePlayingIndicate runs.
     */
    @Override
    public void showPlayingIndicate(SRecyclerViewHolder holder) {
        holder.getView(R.id.itemTrack_playingImage).setVisibility(View.VISIBLE);
        holder.getView(R.id.itemTrack_highlight).setVisibility(View.VISIBLE);
        holder.getView(R.id.itemTrack_indexText).setVisibility(View.GONE);
    }

    @Override
    public void hidePlayingIndicate(SRecyclerViewHolder holder) {
        holder.getView(R.id.itemTrack_playingImage).setVisibility(View.GONE);
        holder.getView(R.id.itemTrack_highlight).setVisibility(View.GONE);
        holder.getView(R.id.itemTrack_indexText).setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the highlight-only list, this method leaves the platform icon's visibility as it is
     * and does not touch the indicate view. The index text is not set here.
     */
    @Override
    public void onBindTrackItem(SRecyclerViewHolder holder, MusicEntity musicEntity) {
        String durationText = obtainDurationText(holder.getRootView().getContext(), musicEntity);
        int platformIconRes = TMusicPlatform.getPlatformIconRes(musicEntity.getPlatform());

        holder.getTextView(R.id.itemTrack_title).setText(musicEntity.getTitle());
        holder.getTextView(R.id.itemTrack_subTitle).setText(musicEntity.getArtist());
        holder.getTextView(R.id.itemTrack_durationText).setText(durationText);
        holder.getImageView(R.id.itemTrack_platformIcon).setImageResource(platformIconRes);
        // Cover art loads from the entity's art URI, with the placeholder resource, the Volley
        // image loader and the shared LRU cache.
        LoaderImageView artView = (LoaderImageView) holder.getView(R.id.itemTrack_artImageView);
        Context context = holder.getRootView().getContext();
        LruImageCache cache = LruImageCache.getInstance(context);
        artView.loadFromPath(musicEntity.getArtUri(), R.drawable.s_cover_placeholder,
                UseVolleyImag.getImageLoader(context), cache);

    }

}
