package com.dalranix.audioplayer.api.caltazo2;

import com.torremex.util.connection.HttpRequest;

import unnamed.PlaylistApi;
import unnamed.PlaylistUploadApi;

/**
 * The backend's playlist backup: an upload of the whole library and its download, both under the
 * user's login token.
 */
public class CaltazoApi {

    public static HttpRequest backupPost(String token, String json) {
        return new PlaylistUploadApi(token, json);
    }

    public static HttpRequest backupGet(String token) {
        return new PlaylistApi(token);
    }
}
