/*
 * Instances come from SCaltazoRecommend.getHot with its context and options; fetch does no work
 * itself and returns as soon as the shared fetcher has the request.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

import unnamed.SafeHotPlaylistCallback;

/**
 * Fetches the HOT recommendation through the shared tag fetcher and returns it as a
 * SCaltazoPlaylist.
 */
public class SHot implements IFetch<SCaltazoPlaylist> {

    public final Context context;
    public final SCaltazoOptions options;

    public SHot(Context context, SCaltazoOptions options) {
        this.context = context;
        this.options = options;
    }
    @Override
    public void fetch(IFetchCallback<SCaltazoPlaylist> callback) {
        // The caller's callback is not handed to the shared fetcher directly; it is wrapped in a
        // SafeHotPlaylistCallback with this instance, and results reach the caller only through
        // that wrapper.
        SCaltazo.getRecommendByTag().fetch(TRecommendType.HOT, new SafeHotPlaylistCallback(this, callback));
    }



}
