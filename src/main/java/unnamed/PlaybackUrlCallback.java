/*
 * Receives a playback URI for a SpotifyRenderer and then either plays it or reports an unknown
 * playback error. The loading flag is cleared and SRenderer.sPrepared is set before the check, so
 * both also happen on the error path.
 */
package unnamed;

import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.util.SSystemUtil;

public class PlaybackUrlCallback implements IFetchCallback<String> {

    public final SpotifyRenderer player;


    public PlaybackUrlCallback(SpotifyRenderer p) {
        this.player = p;
    }

    @Override
    public void onFetch(String result) {
        SpotifyRenderer.setLoading(player, false);
        SRenderer.sPrepared = true;
        // A null or empty result, or no network, goes to onPlaybackError. A shut-down player with
        // a usable URI does nothing more.
        if (!TextUtils.isEmpty(result) && SSystemUtil.isNetworkAvailable(player.context)) {
            if (!SpotifyRenderer.getPlayer(player).isShutdown()) {
                try {
                    // Blocks the calling thread for one second before playUri; an interrupt is
                    // only printed, and playback still proceeds.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                SpotifyRenderer.getPlayer(player).playUri(SpotifyRenderer.getOperationCallback(player), result, 0, 0);
            }
        } else {
            player.onPlaybackError(com.spotify.sdk.android.player.Error.UNKNOWN);
        }
    }
}
