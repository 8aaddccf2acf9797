/*
 * Fetches a folder by id by first fetching the recommendation playlist for one recommendation
 * type, then handing the result to a PlaylistFolderFilter along with the requested id and
 * callback. The type is resolved once in the constructor from the folder name, and the
 * recommend-by-tag fetcher is obtained there once too, so every fetch call reuses both.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

public class RecommendFolderFetcher implements IFetchByKey<String, SFolder> {
    public final Context context;
    public final SCaltazoOptions options;
    public final IFetchByKey<TRecommendType, SCaltazoPlaylist> recommendFetcher;
    public final TRecommendType recommendType;

    public RecommendFolderFetcher(Context context, SCaltazoOptions options, String folderName) {
        this.context = context;
        this.options = options;
        this.recommendFetcher = SCaltazo.getRecommendByTag();
        this.recommendType = TRecommendType.identify(context, folderName);
    }

    @Override
    public void fetch(String id, IFetchCallback<SFolder> callback) {
        recommendFetcher.fetch(recommendType, new PlaylistFolderFilter(this, id, callback));
    }
}
