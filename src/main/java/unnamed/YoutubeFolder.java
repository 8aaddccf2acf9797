/*
 * A folder whose tracks come from a YouTube playlist, loaded through Volley requests parsed into a
 * playlist video response. fetch with a string loads the first page, and fetch without one
 * continues from the stored page token. Each first refreshes the Google token when SGoogle says a
 * refresh is needed, then resumes through a forwarder. pageToken starts empty, so continuing
 * before any page token is set yields an empty list.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.youtube.SGetPlaylistVideoResponseDTO;
import com.dalranix.audioplayer.api.google.SGoogle;
import com.dalranix.audioplayer.api.youtube.SYoutubeOptions;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.List;

public class YoutubeFolder extends SFolder {
    public final Context appContext;
    public SAPIErrorHandler errorHandler;
    public String pageToken;
    public final SYoutubeOptions youtubeOptions;

    public YoutubeFolder(Context context, SYoutubeOptions sYoutubeOptions, FolderEntity folderEntity) {
        this(context, sYoutubeOptions, folderEntity, null);
    }

    public YoutubeFolder(Context context, SYoutubeOptions sYoutubeOptions, FolderEntity folderEntity, @Nullable Response.ErrorListener errorListener) {
        super(folderEntity);
        // The application context is kept for requests; the given context is used only here, for
        // the error message.
        this.appContext = context.getApplicationContext();
        this.youtubeOptions = sYoutubeOptions;
        this.pageToken = "";
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    // Accessors used by the response listeners and the token refresh forwarders
    public static Context getContext(YoutubeFolder folder) {
        return folder.appContext;
    }

    public static String setPageToken(YoutubeFolder folder, String pageToken) {
        folder.pageToken = pageToken;
        return pageToken;
    }

    public static void callRequestPage(YoutubeFolder folder, IFetchCallback<List<STrack>> callback) {
        folder.requestPage(callback);
    }

    public static void callRequestPlaylist(YoutubeFolder folder, IFetchCallback<List<STrack>> callback) {
        folder.requestPlaylist(callback);
    }

    /**
     * getListId must already hold the request address with its first query parameter, since every
     * other parameter is appended with &. With a limit of 50 and token ABC, the tail reads
     * &part=id%2Csnippet&maxResults=50&pageToken=ABC&key= followed by the API key, where %2C is an
     * encoded comma.
     */
    public final void requestPage(IFetchCallback<List<STrack>> iFetchCallback) {
        HashMap hashMap = new HashMap();
        if (SUserModel.isGoogleLogin()) {
            hashMap.put("Authorization", "Bearer " + this.youtubeOptions.m_userEntity.getGoogleToken());
        }
        Volley.getInstance(this.appContext).getRequestQueue().add(new GsonRequest(this.folderEntity.getListId() + "&part=id%2Csnippet&maxResults=" + this.youtubeOptions.m_limit + "&pageToken=" + this.pageToken + "&key=" + this.youtubeOptions.m_apiKey, hashMap, SGetPlaylistVideoResponseDTO.class, new PlaylistResponseListener(this, iFetchCallback), this.errorHandler));
    }

    public final void requestPlaylist(IFetchCallback<List<STrack>> iFetchCallback) {
        // Same request as requestPage but without a page token, and answered by a different
        // listener.
        HashMap hashMap = new HashMap();
        if (SUserModel.isGoogleLogin()) {
            hashMap.put("Authorization", "Bearer " + this.youtubeOptions.m_userEntity.getGoogleToken());
        }
        Volley.getInstance(this.appContext).getRequestQueue().add(new GsonRequest(this.folderEntity.getListId() + "&part=id%2Csnippet&maxResults=" + this.youtubeOptions.m_limit + "&key=" + this.youtubeOptions.m_apiKey, hashMap, SGetPlaylistVideoResponseDTO.class, new PlaylistVideoResponseListener(this, iFetchCallback), this.errorHandler));
    }

    @Override // com.dalranix.audioplayer.api.base.SFolder
    public void fetch(IFetchCallback<List<STrack>> iFetchCallback) {
        // without a next page token there is nothing more to load
        if (TextUtils.isEmpty(this.pageToken)) {
            // The folder itself is the track list handed to the callback, so it is emptied first
            // and the callback receives an empty list.
            clear();
            // Exceptions from the callback are swallowed, and no request follows.
            try {
                iFetchCallback.onFetch(this);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // When the Google token must be refreshed, the page request waits for the refresh and
        // resumes through the forwarder with the same callback.
        if (SGoogle.isTokenRefreshNeeded()) {
            SGoogle.getRefreshToken(this.errorHandler).fetch(new PlaylistFetchForwarder(this, iFetchCallback));
        } else {
            requestPage(iFetchCallback);
        }
    }

    @Override // com.dalranix.audioplayer.api.base.SFolder
    public void fetch(String str, IFetchCallback<List<STrack>> iFetchCallback) {
        // The string argument is unused; this path always starts a first-page load.
        if (SGoogle.isTokenRefreshNeeded()) {
            SGoogle.getRefreshToken(this.errorHandler).fetch(new FetchCallbackForwarder(this, iFetchCallback));
        } else {
            requestPlaylist(iFetchCallback);
        }
    }
}
