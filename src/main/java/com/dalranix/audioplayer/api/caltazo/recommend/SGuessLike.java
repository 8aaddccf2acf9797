/*
 * Fetches the GUESS_LIKE recommendation through SCaltazo's shared tag fetcher. fetch returns at
 * once, and the result reaches the caller's callback only through a FirstFolderCallback built from
 * this instance and that callback.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

import unnamed.FirstFolderCallback;

public class SGuessLike implements IFetch<SFolder> {

    public final Context context;
    public final SCaltazoOptions options;

    public SGuessLike(Context context, SCaltazoOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void fetch(IFetchCallback<SFolder> callback) {
        // The shared fetcher is looked up on each call rather than stored in a field.
        SCaltazo.getRecommendByTag().fetch(TRecommendType.GUESS_LIKE, new FirstFolderCallback(this, callback));
    }

}
