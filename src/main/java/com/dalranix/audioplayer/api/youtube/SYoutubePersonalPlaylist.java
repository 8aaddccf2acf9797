/*
 * Pages through the user's own YouTube playlists, five per request, and holds each one as a
 * YoutubeFolder in this list. fetch(text, ...) requests the first page. populate, also reachable
 * through the static populatePlaylist, replaces the contents and stores the next page token.
 * fetch(callback) then requests the page named by that token, or reports an empty list once no
 * token is left. The bearer header is added only when the user entity holds a Google token, and
 * errorHandler, exposed through getErrorHandler, wraps the caller's error listener.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;
import com.dalranix.audioplayer.api.dto.youtube.SGetPersonalPlaylistResponseDTO;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.YoutubeFolder;
import unnamed.PersonalPlaylistListener;
import unnamed.YoutubePersonalPlaylistErrorListener;

@SuppressWarnings("FieldCanBeLocal")
public class SYoutubePersonalPlaylist extends SPlaylist implements IPlaylistSearch {
    public final SYoutubeOptions options;
    public final Context context;

    /**
     * Starts empty, so calling fetch(callback) before fetch(text, ...) reports an empty list
     * without sending any request.
     */
    public String pageToken;
    public SAPIErrorHandler errorHandler;

    public SYoutubePersonalPlaylist(Context context, SYoutubeOptions options,
                             Response.ErrorListener errorListener) {
        this.context = context.getApplicationContext();
        this.options = options;
        this.pageToken = "";
        // The request-failed message is read from app resources once, at construction.
        this.errorHandler = new SAPIErrorHandler(
                errorListener, context.getString(R.string.app_requestFailed));
    }

    // Give the listener classes access to the playlist.
    public static void populatePlaylist(SYoutubePersonalPlaylist playlist, SGetPersonalPlaylistResponseDTO responseDTO) {
        playlist.populate(responseDTO);
    }

    public static SAPIErrorHandler getErrorHandler(SYoutubePersonalPlaylist playlist) {
        return playlist.errorHandler;
    }

    /**
     * Fetch the next page of personal playlists.
     *
     * @param callback receives the playlists; empty when there is no further page.
     */
    @Override
    public void fetch(IFetchCallback<List<SFolder>> callback) {
        // No further page: clear and report the empty list.
        if (TextUtils.isEmpty(pageToken)) {
            clear();
            try {
                // The callback receives this list itself, now empty. An exception it throws is
                // logged to Crashlytics and is not rethrown.
                callback.onFetch(this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        // Query the next page of personal playlists.
        else {
            // part=id%2Csnippet is "id,snippet" already encoded. mine=true asks for the token
            // owner's playlists, which relies on the Authorization header built below.
            String requestUrl = new StringBuilder("https://content.googleapis.com/youtube/v3/")
                    .append("playlists?part=id%2Csnippet&maxResults=5")
                    .append("&mine=true")
                    .append("&pageToken=").append(pageToken)
                    .append("&key=").append(options.m_apiKey)
                    .toString();

            Map<String, String> headers = new HashMap<>();
            // The header is left out when the token is null or empty, since TextUtils.isEmpty
            // treats both the same way.
            if (!TextUtils.isEmpty(options.m_userEntity.getGoogleToken())) {
                headers.put("Authorization", "Bearer " + options.m_userEntity.getGoogleToken());
            }

            GsonRequest request = new GsonRequest<>(
                    requestUrl,
                    headers,
                    SGetPersonalPlaylistResponseDTO.class,
                    new PersonalPlaylistListener(this, callback),
                    new YoutubePersonalPlaylistErrorListener(this, callback));

            Volley.getInstance(context).getRequestQueue().add(request);
        }
    }

    /**
     * Fetch the first page of personal playlists; text is not used.
     *
     * @param callback receives the playlists.
     */
    @Override
    public void fetch(String text, final IFetchCallback<List<SFolder>> callback) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(options.m_userEntity.getGoogleToken())) {
            headers.put("Authorization", "Bearer " + options.m_userEntity.getGoogleToken());
        }

        // There is no pageToken parameter, so this always starts from the first page whatever
        // token is stored.
        String requestUrl = new StringBuilder("https://content.googleapis.com/youtube/v3/")
                .append("playlists?part=id%2Csnippet&maxResults=5")
                .append("&mine=true")
                .append("&key=").append(options.m_apiKey)
                .toString();

        GsonRequest request = new GsonRequest<>(
                requestUrl,
                headers,
                SGetPersonalPlaylistResponseDTO.class,
                new PersonalPlaylistListener(this, callback),
                new YoutubePersonalPlaylistErrorListener(this, callback));

        Volley.getInstance(context).getRequestQueue().add(request);
    }

    public final void populate(SGetPersonalPlaylistResponseDTO responseDTO) {
        // Clearing first means the list holds only the latest page instead of accumulating pages.
        clear();

        // A null token becomes the empty string, which is the value fetch(callback) checks to stop
        // paging.
        pageToken = responseDTO.nextPageToken == null ?
                "" : responseDTO.nextPageToken;

        for (SGetPersonalPlaylistResponseDTO.PlaylistItem playlistItem : responseDTO.items) {
            FolderEntity folderEntity = new FolderEntity();
            folderEntity.setTitle(playlistItem.snippet.title);
            folderEntity.setListId("https://content.googleapis.com/youtube/v3/" +
                    "playlistItems?&playlistId=" + playlistItem.id);
            // Uses an empty art URL when thumbnails or their high entry are missing.
            folderEntity.setArtUrl(playlistItem.snippet.thumbnails != null &&
                    playlistItem.snippet.thumbnails.high != null ?
                    playlistItem.snippet.thumbnails.high.url : "");
            folderEntity.setCreator("");
            // Every folder shares this playlist's options object.
            add(new YoutubeFolder(context, options, folderEntity));
        }
    }
}
