/*
 * Artist search over Spotify with two paths: fetch with a query starts a search through
 * SearchModel, and fetch without one pages from the URL that setQuery stored in query. Both paths
 * deliver through an ArtistSearchListener. An empty query clears this list and hands it to the
 * callback.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;

import java.util.List;

import unnamed.ArtistSearchListener;

public class SSpotifyArtistSearch extends SPlaylist implements IPlaylistSearch {

    public final SearchModel searchModel;
    public SSpotifyOptions options;
    public Context context;
    public String query;

    public SSpotifyArtistSearch(
            Context context,
            SSpotifyOptions options,
            @Nullable Response.ErrorListener listener
    ) {
        super();
        // The page size comes from options.m_limit, which is 20 unless the options were built with
        // another limit.
        searchModel = new SearchModel(context, options.m_limit);
        this.context = context;
        this.options = options;
        query = "";
    }

    public static String setQuery(SSpotifyArtistSearch search, String query) {
        search.query = query;
        return query;
    }

    public static SSpotifyOptions getOptions(SSpotifyArtistSearch search) {
        return search.options;
    }

    public static Context getContext(SSpotifyArtistSearch search) {
        return search.context;
    }

    @Override
    public void fetch(String query, IFetchCallback<List<SFolder>> resultCallback) {
        if (TextUtils.isEmpty(query)) {
            clear();
            // Exceptions from the callback are dropped here, while the paging path below logs them
            // to Crashlytics.
            try {
                resultCallback.onFetch(this);
            }catch (Exception ignored) {
            }
        }else {
            this.searchModel.searchArtists(query, new ArtistSearchListener(this, resultCallback));
        }
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> artistsCallback) {
        if (TextUtils.isEmpty(this.query)) {
            clear();
            try {
                artistsCallback.onFetch(this);
            }catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else {
            // query is used as a URL here, set earlier through setQuery.
            this.searchModel.fetchArtistsByUrl(this.query, new ArtistSearchListener(this, artistsCallback));
        }
    }
}
