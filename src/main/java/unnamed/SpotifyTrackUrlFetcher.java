/*
 * Resolves a stream URL for a track key along one of three paths. An empty key answers with an
 * empty string at once, and a logged-in Spotify user gets a request to the Spotify tracks
 * endpoint. Otherwise a new thread runs a runnable that wraps a fetch handler. The static getters
 * let the helper listeners reach this fetcher's context and options.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SGetTrackStreamUrlResponseDTO;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.model.user.SUserModel;

public class SpotifyTrackUrlFetcher implements IFetchByKey<String, String> {
    public Context context;
    public SSpotifyOptions options;

    public SpotifyTrackUrlFetcher(Context context, SSpotifyOptions options) {
        this.context = context;
        this.options = options;
    }

    public static SSpotifyOptions getOptions(SpotifyTrackUrlFetcher fetcher) {
        return fetcher.options;
    }

    public static Context getContext(SpotifyTrackUrlFetcher fetcher) {
        return fetcher.context;
    }

    @Override
    public void fetch(final String key, final IFetchCallback<String> callback) {
        // For an empty or null key, the callback gets an empty string synchronously on the calling
        // thread, and no request is made.
        if (TextUtils.isEmpty(key)) {
            callback.onFetch("");
        } else if (SUserModel.isSpotifyLogin()) {
            // appendPath adds the key as one encoded path segment after tracks. The response and
            // error listeners hold this fetcher and the callback, while the enqueue callback holds
            // only this fetcher.
            Uri.Builder builder = Uri.parse("https://api.spotify.com/v1/tracks/").buildUpon();
            builder.appendPath(key);
            SSpotify.getGsonRequest(builder.build()
                    .toString(), SGetTrackStreamUrlResponseDTO.class,
                    new StreamUrlResponseListener(this, callback), new StreamUrlErrorListener(this, callback),
                            new RequestEnqueueCallback(this));
        } else {
            // With no Spotify login the work moves to a new plain thread, so the callback can run
            // off the calling thread.
            new Thread(new SplashDelayRunnable(this, new FetchHandler(this, callback)))
                    .start();
        }
    }
}
