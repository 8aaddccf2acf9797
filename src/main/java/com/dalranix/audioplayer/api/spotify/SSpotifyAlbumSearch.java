/*
 * Album search over Spotify that holds its own results, since this SPlaylist is what callbacks
 * receive as the List<SFolder>. fetch with a query starts a new search. fetch without one loads
 * from the stored query field, which setQuery fills and which fetchAlbumsByUrl uses as a URL. An
 * empty query in either path clears the list and reports it empty.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;

import java.util.List;

import unnamed.SpotifyAlbumSearchNextPageCallback;
import unnamed.SpotifyAlbumSearchCallback;

public class SSpotifyAlbumSearch extends SPlaylist implements IPlaylistSearch {

    public SSpotifyOptions options;
    public String query;
    public Context context;
    public final SearchModel searchModel;

    public SSpotifyAlbumSearch(Context context, SSpotifyOptions options) {
        super();
        // Unlike the other searches here, this SearchModel is given no page limit from the
        // options.
        searchModel = new SearchModel(context);
        query = "";
        this.options = options;
        this.context = context;
    }

    public static String setQuery(SSpotifyAlbumSearch search, String query) {
        search.query = query;
        return query;
    }

    public static SSpotifyOptions getOptions(SSpotifyAlbumSearch search) {
        return search.options;
    }

    public static Context getContext(SSpotifyAlbumSearch search) {
        return search.context;
    }

    @Override
    public void fetch(String query, IFetchCallback<List<SFolder>> resultCallback) {
        if (TextUtils.isEmpty(query)) {
            clear();
            // Exceptions thrown by the callback are swallowed, so a failing callback doesn't reach
            // the caller.
            try {
                resultCallback.onFetch(this);
            }catch (Exception ignored) {
            }
        }else {
            searchModel.searchAlbums(query, new SpotifyAlbumSearchCallback(this, resultCallback));
        }
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> nearbyAlbumsCallback) {
        if (TextUtils.isEmpty(this.query)) {
            clear();
            try {
                nearbyAlbumsCallback.onFetch(this);
            }catch (Exception ignored) {
            }
        }else {
            this.searchModel.fetchAlbumsByUrl(this.query, new SpotifyAlbumSearchNextPageCallback(this, nearbyAlbumsCallback));
        }
    }
}
