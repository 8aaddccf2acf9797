/*
 * Runs YouTube playlist searches through the shared Volley queue and keeps the last query and a
 * page token so that later calls can ask for the next page. fetch(query, cb) must come first,
 * because it stores the query that the no-argument fetch(cb) reuses. Each request is sent with a
 * YoutubePlaylistResponseHandler bound to this instance and the caller's callback, and with the
 * shared errorHandler. Both fetch methods only queue the request and return at once; results
 * arrive later on the handler.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;
import com.dalranix.audioplayer.api.dto.youtube.SSearchPlaylistResponseDTO;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.List;

import unnamed.YoutubePlaylistResponseHandler;

public class SYoutubePlaylistSearch extends SPlaylist
        implements IPlaylistSearch {
    public final Context appContext;
    /**
     * query is set by fetch(query, cb) and read again by fetch(cb); pageToken is read only by
     * fetch(cb).
     */
    public String pageToken, query;
    public final SYoutubeOptions options;
    public SAPIErrorHandler errorHandler;

    public SYoutubePlaylistSearch(@NonNull Context context,
                                  @NonNull SYoutubeOptions options
    ) {
        super();
        // The application context is kept instead of the caller's context, because it is later
        // used to get the Volley singleton.
        this.appContext = context.getApplicationContext();
        this.options = options;

        // An empty token makes fetch(cb) return a cleared list without a request, until a response
        // handler stores a token through setPageToken.
        this.pageToken = "";
        this.errorHandler = new SAPIErrorHandler();
    }

    // Accessors used by the response handlers
    public static String setPageToken(SYoutubePlaylistSearch search, String pageToken) {
        search.pageToken = pageToken;
        return pageToken;
    }

    public static SYoutubeOptions getOptions(SYoutubePlaylistSearch search) {
        return search.options;
    }

    public static Context getAppContext(SYoutubePlaylistSearch search) {
        return search.appContext;
    }

    @Override
    public void fetch(String query, IFetchCallback<List<SFolder>> cb) {
        // The query is stored before the request is built, so a later fetch(cb) pages through the
        // same search.
        this.query = query;

        // Uri.encode percent-encodes the query: "lo fi" becomes "lo%20fi". The limit and the API
        // key are added as they are, and "id%2Csnippet" is the already encoded "id,snippet".
        String url = "https://content.googleapis.com/youtube/v3/search?part=id%2Csnippet&maxResults=" + options.m_limit +
                "&q=" + Uri.encode(query) +
                "&regionCode=TW&type=playlist&key=" + options.m_apiKey;

        GsonRequest<SSearchPlaylistResponseDTO> gsonRequest = new GsonRequest<>(
                url,
                SSearchPlaylistResponseDTO.class,
                new YoutubePlaylistResponseHandler(this, cb),
                this.errorHandler
        );

        Volley.getInstance(appContext).getRequestQueue().add(gsonRequest);
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> cb) {

        // TextUtils.isEmpty is true for both null and "", so either value ends paging with no
        // request.
        if (TextUtils.isEmpty(pageToken)) {
            clear();

            // Any exception thrown by the callback is swallowed, so the early return still
            // happens.
            try { cb.onFetch(this); }
            catch (Exception ignored) {}

            return;
        }

        // The page token is appended without encoding, and the query is the one stored by the last
        // fetch(query, cb).
        String url = "https://content.googleapis.com/youtube/v3/search?part=id%2Csnippet&maxResults=" + options.m_limit +
                "&regionCode=TW" +
                "&pageToken=" + pageToken +
                "&q=" + Uri.encode(query) +
                "&type=playlist" +
                "&key=" + options.m_apiKey;

        GsonRequest<SSearchPlaylistResponseDTO> gsonRequest = new GsonRequest<>(
                url,
                SSearchPlaylistResponseDTO.class,
                new YoutubePlaylistResponseHandler(this, cb),
                this.errorHandler
        );

        Volley.getInstance(appContext).getRequestQueue().add(gsonRequest);
    }
}
