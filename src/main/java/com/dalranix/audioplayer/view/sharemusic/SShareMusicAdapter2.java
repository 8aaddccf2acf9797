/*
 * Turns the items of a browsed UPnP container into RecyclerView rows: folders, tracks, an error
 * row for other node types, and one empty footer spacer after the last item. bindData replaces the
 * list and appendData adds to its end. getItemViewType maps every index but the last to the item's
 * type index, and the last to the footer. The playing track is tracked by source id in
 * playingSourceId; onTrackChange sends a payload so track rows only redraw their playing indicator
 * instead of fully rebinding. scrollToSourceId asks the listener for the visible position and
 * scrolls toward a matching track.
 */
package com.dalranix.audioplayer.view.sharemusic;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.torremex.util.view.SRecyclerViewHolder;
import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.share.base.ENodeType;
import com.dalranix.audioplayer.controller.share.base.SUPnPContainer;
import com.dalranix.audioplayer.controller.share.base.SUPnPObject;
import com.dalranix.audioplayer.controller.share.base.SUPnPTrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.LoaderImageView;
import com.dalranix.audioplayer.util.SDurationUtil;
import com.dalranix.audioplayer.view.main.IAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class SShareMusicAdapter2 extends RecyclerView.Adapter<SRecyclerViewHolder> {

    /**
     * Compared before ENodeType.identify in both create and bind, so the footer is handled without
     * a node type.
     */
    public static final int VIEW_TYPE_FOOTER = "VIEW_TYPE_FOOTER".hashCode();

    /**
     * Attached to every row and to each track's option button.
     */
    public View.OnClickListener clickListener;

    public IAdapterListener listener = null;

    /**
     * Holds only real nodes; the footer is not stored but counted in getItemCount.
     */
    public final List<SUPnPObject> items = new ArrayList<>();

    /**
     * Source id of the playing track; while empty, no row is highlighted.
     */
    public String playingSourceId = "";

    public SShareMusicAdapter2(View.OnClickListener clickListener , IAdapterListener listener) {
        this.clickListener = clickListener;
        this.listener = listener;
    }

    /**
     * Copies the container through size and get; notifyDataSetChanged then rebinds everything,
     * footer included.
     */
    public void bindData(final SUPnPContainer data) {
        this.items.clear();
        for (int i = 0; i < data.size(); i++) {
            SUPnPObject item = data.get(i);
            items.add(item);
        }
        this.notifyDataSetChanged();
    }

    public void appendData(final List<SUPnPObject> data) {

        // The old size gives the insert position: with 10 items and 5 new, rows 10 to 14 are
        // inserted and the footer moves from 10 to 15.
        int cSize = items.size();
        int size = data.size();

        this.items.addAll(data);
        this.notifyItemRangeInserted(cSize, size);
    }


    @Override
    public void onBindViewHolder(SRecyclerViewHolder holder, int position, List<Object> payloads) {
        // Partial-update path: a track row that receives PAYLOAD_PLAYING_TRACK_CHANGED only
        // refreshes its playing indicator and returns. Any other row or payload falls through to
        // super, which performs a full bind.
        ENodeType type = ENodeType.identify(getItemViewType(position));
        if(type == ENodeType.TRACK) {
            SUPnPTrack track = (SUPnPTrack) this.items.get(position);
            for (Object payload : payloads) {
                if(PAYLOAD_PLAYING_TRACK_CHANGED.equals(payload)) {
                    // Uses the entity's source id, which updatePlayingState compares with
                    // playingSourceId.
                    updatePlayingState(holder , track.track.m_trackEntity.m_musicEntity.getSourceId());
                    return;
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    private final static String PAYLOAD_PLAYING_TRACK_CHANGED = "PAYLOAD_PLAYING_TRACK_CHANGED";

    @Override
    public SRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;
        // Computed before the footer check, so identify also receives the footer value; only the
        // else branch uses the result.
        ENodeType type = ENodeType.identify(viewType);


        if (viewType == VIEW_TYPE_FOOTER) {
            v = new View(parent.getContext());
            // A blank view whose height comes from SUIDefine.getLayoutHeight(200), leaving empty
            // space below the last row.
            int footerHeight = SUIDefine.getInstance().getLayoutHeight(200);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
        } else {
            switch (type) {
                case FOLDER:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_folder, parent, false);
                    break;
                case TRACK:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_track, parent, false);
                    // Option-button taps go to the same click listener as the row itself.
                    v.findViewById(R.id.itemTrack_optionButton).setOnClickListener(this.clickListener);
                    break;
                default:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_1, parent, false);
                    break;
            }
        }
        // Every row, the footer included, gets the click listener.
        v.setOnClickListener(this.clickListener);
        return new SRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SRecyclerViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_FOOTER) {
            // the footer is an empty spacer, nothing to bind
        } else {
            ENodeType type = ENodeType.identify(viewType);

            switch (type) {
                case FOLDER:
                    this.bindFolder(holder, position);
                    break;
                case TRACK:
                    this.bindTrack(holder, position);
                    break;
                default:
                    this.bindUnknown(holder, position);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still has one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the footer: with 3 items, index 3 is the footer and 0 to 2 map
        // to the items' type indexes.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return items.get(position).getType().getTypeIndex();
        }
    }

    public final void bindUnknown(SRecyclerViewHolder holder, int position) {
        // Logs the unexpected node and shows its name in simple_list_item_1, whose root view is a
        // TextView.
        RuntimeException exception = new RuntimeException("Share Music has unexpected item :" + items.get(position).node.getName());
        Crashlytics.logException(exception);

        ((TextView) (holder.getRootView())).setText("Unexpected item \n" + items.get(position).node.getName());
        ((TextView) (holder.getRootView())).setTextSize(18);
    }

    public final void bindFolder(SRecyclerViewHolder holder, int position) {
        final String title = this.items.get(position).node.getTitle();
        holder.getTextView(R.id.itemFolder_title).setText(title);
    }

    public final void bindTrack(SRecyclerViewHolder holder, int position) {
        SUPnPTrack node = (SUPnPTrack) this.items.get(position);
        MusicEntity musicEntity = node.track.m_trackEntity.m_musicEntity;

        LoaderImageView imageView;
        // Set on every bind so a recycled view does not keep another row's playing state.
        updatePlayingState(holder, musicEntity.getSourceId());

        final TMusicPlatform platform = TMusicPlatform.identify(musicEntity.getPlatform());

        holder.getTextView(R.id.itemTrack_title).setText(musicEntity.getTitle());
        holder.getTextView(R.id.itemTrack_subTitle).setText(musicEntity.getArtist());
        // Shows a 1-based index; updatePlayingState hides it for the playing track.
        holder.getTextView(R.id.itemTrack_indexText).setText(String.valueOf(position + 1));
        // Spotify tracks for a user without premium show the trial label in place of a duration.
        if (platform == TMusicPlatform.SPOTIFY && !SUserModel.getUser().isSpotifyPremium()) {
            holder.getTextView(R.id.itemTrack_durationText).setText(holder.getRootView().getContext().getString(R.string.app_trial));
        } else {
            holder.getTextView(R.id.itemTrack_durationText).setText(SDurationUtil.formatTime(Long.valueOf(musicEntity.getDuration())));
        }

        holder.getImageView(R.id.itemTrack_platformIcon).setImageResource(TMusicPlatform.getPlatformIconRes(platform));

        imageView = (LoaderImageView) holder.getView(R.id.itemTrack_artImageView);
        ImageLoader imageLoader = UseVolleyImag.getImageLoader(holder.getRootView().getContext());
        LruImageCache cache = LruImageCache.getInstance(holder.getRootView().getContext());
        // Loads the art through Volley's image loader and the shared LRU cache, passing a
        // placeholder drawable.
        imageView.loadFromPath(musicEntity.getArtUri(), R.drawable.s_cover_placeholder, imageLoader, cache);
    }

    public void onTrackChange(String sid) {
        this.playingSourceId = sid;
        // Covers only item rows, not the footer; the payload sends each bound row to the partial
        // path in onBindViewHolder.
        notifyItemRangeChanged(0 , items.size() , PAYLOAD_PLAYING_TRACK_CHANGED);
    }

    public final void updatePlayingState(SRecyclerViewHolder holder, String sid) {
        // An empty playingSourceId or a non-matching sid leaves the row showing its index, with
        // the playing image and highlight hidden.
        if (TextUtils.isEmpty(this.playingSourceId) || !this.playingSourceId.equals(sid)) {
            holder.getTextView(R.id.itemTrack_indexText).setVisibility(View.VISIBLE);
            holder.getView(R.id.itemTrack_playingImage).setVisibility(View.GONE);
            holder.getView(R.id.itemTrack_highlight).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.itemTrack_indexText).setVisibility(View.GONE);
            holder.getView(R.id.itemTrack_playingImage).setVisibility(View.VISIBLE);
            holder.getView(R.id.itemTrack_highlight).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Scrolls for each track whose source id matches, so with duplicate ids the last match is
     * requested last.
     */
    public void scrollToSourceId(String currentSid) {
        for (int i = 0; i < items.size(); i++) {
            SUPnPObject object = items.get(i);
            if(object.getType() == ENodeType.TRACK) {
                SUPnPTrack track = (SUPnPTrack) object;
                if(track.track.m_entity.getSourceId().equals(currentSid)) {
                    // When the match lies below the first visible row, one row further is
                    // requested so the match ends above the bottom edge: first visible 2 and match
                    // 7 scroll to 8, while a match at 1 scrolls to 1.
                    if(listener.getRecyclerViewCurrentPosition() < i) {
                        listener.autoScrollToPosition(i + 1);
                    } else {
                        listener.autoScrollToPosition(i);
                    }
                }
            }
        }
    }
}
