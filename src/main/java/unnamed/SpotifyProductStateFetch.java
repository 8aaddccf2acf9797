package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SProfileResponseDTO;
import com.dalranix.audioplayer.api.entities.SProductStateEntity;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;

/**
 * Reads the Spotify user's profile (me): whether the account is premium, its display name and mail.
 */
public class SpotifyProductStateFetch implements IFetch<SProductStateEntity> {
    public final Context context;
    public final SSpotifyOptions options;
    public final Response.ErrorListener errorListener;

    public SpotifyProductStateFetch(Context context, SSpotifyOptions options, Response.ErrorListener errorListener) {
        this.context = context;
        this.options = options;
        this.errorListener = errorListener;
    }

    public static Context getContext(SpotifyProductStateFetch fetch) {
        return fetch.context;
    }

    public static SSpotifyOptions getOptions(SpotifyProductStateFetch fetch) {
        return fetch.options;
    }

    @Override
    public void fetch(IFetchCallback<SProductStateEntity> callback) {
        SSpotify.getGsonRequest("https://api.spotify.com/v1/me", SProfileResponseDTO.class,
                new ProfileResponseListener(this, callback), errorListener, new RequestQueueFetchCallback(this));
    }
}
