/*
 * An abstract ArrayRecyclerAdapter over STrack items that declares what a list screen needs from
 * its adapter: a path, a pause hook, player attachment, marking and scrolling to a track by source
 * id, and access to its data.
 */
package com.dalranix.audioplayer.view.editblemusiclist;

import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.recyclerviewhelper.ArrayRecyclerAdapter;

import java.util.List;

public abstract class BaseEditbleMusicSPlayListAdapter
        extends ArrayRecyclerAdapter<STrack, RecyclerView.ViewHolder> {
    public abstract void onPause();
    public abstract void setPath(String path);
    public abstract void onPlayerAttached(BaseActivity activity);
    public abstract void notifyUpdateIndicate();
    public abstract void scrollToSourceId(String sourceId);
    public abstract List<STrack> getData();
    public abstract String getPath();
    public abstract void onPlayingTrackChange(String sourceId);
}
