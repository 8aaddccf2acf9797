/*
 * Track list adapter that marks the playing track only by showing a highlight view, and that is
 * built without a header view. Each row is bound from the track's music entity with title, artist,
 * duration text and cover art. The indicate view and the platform icon view are hidden.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.content.Context;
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

/**
 * 显示高亮的歌曲列表Adapter
 *
 */
public class HighlightOnlyTrackListAdapter extends TrackListAdapter {
    /**
     * Always passes null as the header view argument.
     */
    public HighlightOnlyTrackListAdapter(OnItemClickListener onItemClickListener, List<STrack> tracks, String gaTag) {
        super(onItemClickListener, tracks, null, gaTag);
    }

    /**
     * showPlayingIndicate and hidePlayingIndicate toggle only the highlight view, so a recycled
     * row loses its highlight when hidePlayingIndicate runs.
     */
    @Override
    public void showPlayingIndicate(SRecyclerViewHolder holder) {
        holder.getView(R.id.itemTrack_highlight).setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlayingIndicate(SRecyclerViewHolder holder) {
        holder.getView(R.id.itemTrack_highlight).setVisibility(View.GONE);
    }

    @Override
    public void onBindTrackItem(SRecyclerViewHolder holder, MusicEntity musicEntity) {
        String durationText = obtainDurationText(holder.getRootView().getContext(), musicEntity);
        int platformIconRes = TMusicPlatform.getPlatformIconRes(musicEntity.getPlatform());

        holder.getTextView(R.id.itemTrack_title).setText(musicEntity.getTitle());
        holder.getTextView(R.id.itemTrack_subTitle).setText(musicEntity.getArtist());
        holder.getTextView(R.id.itemTrack_durationText).setText(durationText);
        holder.getImageView(R.id.itemTrack_platformIcon).setImageResource(platformIconRes);
        // The indicate view and the platform icon both stay hidden in this list.
        holder.getView(R.id.itemTrack_indicate).setVisibility(View.GONE);

        holder.getView(R.id.itemTrack_platformIcon).setVisibility(View.GONE);
        LoaderImageView artView = (LoaderImageView) holder.getView(R.id.itemTrack_artImageView);
        Context context = holder.getRootView().getContext();
        LruImageCache cache = LruImageCache.getInstance(context);
        // Loads art from the entity's art URI, with the placeholder resource, the Volley image
        // loader and the shared LRU cache.
        artView.loadFromPath(musicEntity.getArtUri(), R.drawable.s_cover_placeholder,
                UseVolleyImag.getImageLoader(context), cache);

    }

}
