/*
 * Finishes setting up the SpotifyRenderer's player once the SDK reports initialisation. It sets
 * the player's connectivity status for the given context, then registers the renderer for
 * notification and connection-state callbacks. Initialisation errors are only logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.spotify.sdk.android.player.SpotifyPlayer;

public class SpotifyInitObserver implements SpotifyPlayer.InitializationObserver {
    private final SpotifyRenderer manager;
    private final Context context;

    public SpotifyInitObserver(SpotifyRenderer manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onInitialized(SpotifyPlayer spotifyPlayer) {
        // Connectivity is set before the callbacks are registered, with the renderer's operation
        // callback receiving the outcome.
        SpotifyRenderer.getPlayer(manager).setConnectivityStatus(SpotifyRenderer.getOperationCallback(manager), SpotifyRenderer.connectivityOf(manager, context));
        SpotifyRenderer.getPlayer(manager).addNotificationCallback(manager);
        SpotifyRenderer.getPlayer(manager).addConnectionStateCallback(manager);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d("aaa", "Error in initialization: " + throwable.getMessage());
    }
}
