package com.dalranix.audioplayer.api.kkbox;

import android.content.Context;
import android.net.Uri;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;
import com.dalranix.audioplayer.api.dto.kkbox.SPlaylistsByCateResponseDTO;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.KkboxErrorListener;
import unnamed.PlaylistsByCateListener;

/**
 * The KKBOX featured playlists of one category, at most 20. fetch(categoryId, callback) loads
 * them; fetch(callback) hands over what is loaded.
 */
public class SKKBOXPlaylistsByCate extends SPlaylist implements IPlaylistSearch {
    public final Context context;
    public final SKKBOXOptions defaultOption;

    public SKKBOXPlaylistsByCate(Context context, SKKBOXOptions options) {
        this.context = context.getApplicationContext();
        this.defaultOption = options;
    }

    // Accessors used by the response listener
    public static Context getContext(SKKBOXPlaylistsByCate playlists) {
        return playlists.context;
    }

    public static SKKBOXOptions getDefaultOption(SKKBOXPlaylistsByCate playlists) {
        return playlists.defaultOption;
    }

    @Override
    public void fetch(String categoryId, IFetchCallback<List<SFolder>> callback) {
        String url = Uri.parse("https://api.kkbox.com/v1.1/featured-playlist-categories").buildUpon()
                .appendPath(categoryId)
                .appendQueryParameter("territory", "TW")
                .build().toString();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + defaultOption.m_apiKey);
        Volley.getInstance(context).getRequestQueue().add(new GsonRequest<>(url, headers,
                SPlaylistsByCateResponseDTO.class, new PlaylistsByCateListener(this, callback),
                new KkboxErrorListener(this)));
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> callback) {
        callback.onFetch(this);
    }
}
