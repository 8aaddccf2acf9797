/*
 * Searches YouTube videos through the shared Volley queue, using the same page-token scheme as the
 * playlist search. fetch(query, cb) stores the query and sends the first request. fetch(cb) sends
 * the next page using the stored query and pageToken. Each request gets a YoutubeSearchListener
 * and a SearchErrorListener, both bound to this instance and the caller's callback. The error
 * handler built in the constructor is not passed to these requests; the listeners can reach it
 * through getErrorHandler.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.base.STrackList;
import com.dalranix.audioplayer.api.dto.youtube.SSearchVideoResponseDTO;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.net.URLEncoder;
import java.util.List;

import unnamed.SearchErrorListener;
import unnamed.YoutubeSearchListener;

public class SYoutubeTrackSearch extends STrackList
        implements ITrackSearch {
    public final SYoutubeOptions options;
    public final Context appContext;

    public SAPIErrorHandler errorHandler;
    public String pageToken, query;

    public SYoutubeTrackSearch(Context context,
                               SYoutubeOptions options,
                               @Nullable Response.ErrorListener errorListener) {
        this.appContext = context.getApplicationContext();
        this.options = options;
        // With a null token, fetch(cb) returns a cleared list until a listener stores a token.
        this.pageToken = null;
        // The handler pairs the optional listener with the app_requestFailed string resource.
        this.errorHandler = new SAPIErrorHandler(errorListener,
            context.getString(R.string.app_requestFailed));
    }
    public SYoutubeTrackSearch(Context context,
                               SYoutubeOptions options) {
        // Same as the three-argument constructor, with a null error listener.
        this(context, options, null);
    }

    // Accessors used by the response listeners
    public static String setPageToken(SYoutubeTrackSearch search, String pageToken) {
        search.pageToken = pageToken;
        return pageToken;
    }

    public static SAPIErrorHandler getErrorHandler(SYoutubeTrackSearch search) {
        return search.errorHandler;
    }

    public static Context getAppContext(SYoutubeTrackSearch search) {
        return search.appContext;
    }

    @Override
    public void fetch(@NonNull String query, final IFetchCallback<List<STrack>> cb) {
        // Any exception in this block is dropped, including the checked
        // UnsupportedEncodingException that URLEncoder.encode declares. When that happens, no
        // request is queued and cb is never called.
        try {
            this.query = query;
            // URLEncoder uses form encoding, so "lo fi" becomes "lo+fi" here. The paging request
            // encodes it as "lo%20fi" instead.
            String url = "https://content.googleapis.com/youtube/v3/search?part=id%2Csnippet&maxResults=" + options.m_limit +
                    "&q=" + URLEncoder.encode(query, "UTF-8") +
                    "&regionCode=TW&type=video" +
                    "&key=" + options.m_apiKey;

            GsonRequest<SSearchVideoResponseDTO> gsonRequest = new GsonRequest<>(
                    url,
                    SSearchVideoResponseDTO.class,
                    new YoutubeSearchListener(this, cb),
                    new SearchErrorListener(this, cb)
            );

            Volley.getInstance(appContext).getRequestQueue().add(gsonRequest);
        } catch (Exception ignored) {}
    }

    @Override
    public void fetch(final IFetchCallback<List<STrack>> cb) {
        // A null or empty token means there is no next page: the list is cleared and handed back
        // at once.
        if (TextUtils.isEmpty(pageToken)) {
            clear();

            try { cb.onFetch(this); }
            catch (Exception ignored) {}

            return;
        }

        // The token is appended raw, and the stored query is encoded with Uri.encode.
        String url = "https://content.googleapis.com/youtube/v3/search?part=id%2Csnippet&" +
                "maxResults=" + options.m_limit +
                "&pageToken=" + pageToken + "&" +
                "q=" + Uri.encode(this.query) +
                "&regionCode=TW&type=video&key=" + options.m_apiKey;

        GsonRequest<SSearchVideoResponseDTO> gsonRequest = new GsonRequest<>(
                url,
                SSearchVideoResponseDTO.class,
                new YoutubeSearchListener(this, cb),
                new SearchErrorListener(this, cb)
        );

        Volley.getInstance(appContext).getRequestQueue().add(gsonRequest);
    }
}
