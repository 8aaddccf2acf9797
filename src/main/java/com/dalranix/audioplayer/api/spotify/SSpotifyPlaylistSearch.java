/*
 * Playlist search over Spotify that holds its own results as the List<SFolder> handed to
 * callbacks. fetch with a query runs searchPlaylists; fetch without one runs fetchPlaylistsByUrl
 * on the query field that setQuery stored. Both paths deliver through PlaylistSearchQueryListener,
 * and an empty query clears the list and reports it empty.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;

import java.util.List;

import unnamed.PlaylistSearchQueryListener;

public class SSpotifyPlaylistSearch extends SPlaylist implements IPlaylistSearch {

    public final SSpotifyOptions options;
    public final SearchModel searchModel;
    public Context context;
    public String query;

    public SSpotifyPlaylistSearch(Context context, SSpotifyOptions options) {
        super();
        // The page size comes from options.m_limit, which is 20 with the one-argument options
        // constructor.
        searchModel = new SearchModel(context, options.m_limit);
        this.options = options;
        this.context = context;
        query = "";
    }

    public static String setQuery(SSpotifyPlaylistSearch search, String query) {
        search.query = query;
        return query;
    }

    public static SSpotifyOptions getOptions(SSpotifyPlaylistSearch search) {
        return search.options;
    }

    public static Context getContext(SSpotifyPlaylistSearch search) {
        return search.context;
    }

    @Override
    public void fetch(String query, IFetchCallback<List<SFolder>> resultCallback) {
        if (TextUtils.isEmpty(query)) {
            clear();
            // Exceptions from the callback are swallowed, so they don't reach the caller.
            try {
                resultCallback.onFetch(this);
            }catch (Exception ignored) {
            }
        }else {
            this.searchModel.searchPlaylists(query, new PlaylistSearchQueryListener(this, resultCallback));
        }
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> extendablePlaylistList) {
        // This checks the stored field, not a parameter; its initial "" means paging before any
        // setQuery reports an empty list.
        if (TextUtils.isEmpty(this.query)) {
            clear();
            try {
                extendablePlaylistList.onFetch(this);
            }catch (Exception ignored) {
            }
        }else {
            this.searchModel.fetchPlaylistsByUrl(this.query, new PlaylistSearchQueryListener(this, extendablePlaylistList));
        }
    }
}
