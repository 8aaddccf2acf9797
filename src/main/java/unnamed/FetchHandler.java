/*
 * Handler that answers any message by passing an empty string to the callback's onFetch and then
 * running the default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public class FetchHandler extends Handler {
    public final IFetchCallback callback;
    public final SpotifyTrackUrlFetcher fetcher;

    public FetchHandler(SpotifyTrackUrlFetcher spotifyTrackUrlFetcher, IFetchCallback iFetchCallback) {
        this.fetcher = spotifyTrackUrlFetcher;
        this.callback = iFetchCallback;
    }

    @Override
    public void handleMessage(Message message) {
        // message.what and the message contents are not read.
        this.callback.onFetch("");
        super.handleMessage(message);
    }
}
