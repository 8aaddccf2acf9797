/*
 * Abstract RecyclerView adapter that fixes a shared set of hooks (path setup, track change, track
 * deletion, pause, player attachment and playing-indicator refresh) and leaves each to subclasses.
 */
package com.dalranix.audioplayer.view.musiclist;

import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.BaseActivity;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setPath(String path,String basePath);
    public abstract void onTrackChange(String trackId);
    public abstract void onMusicDeleted(String TrackID);
    public abstract void onPause();
    public abstract void onPlayerAttached(BaseActivity objBase);
    public abstract void notifyUpdatePlayingIndicate();
}
