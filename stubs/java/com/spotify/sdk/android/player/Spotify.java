/*
 * Stand-in for the old Spotify Android player SDK (not served): hands out one player per owner.
 */
package com.spotify.sdk.android.player;

import java.util.HashMap;
import java.util.Map;

public class Spotify {
    static final Map<Object, SpotifyPlayer> players = new HashMap<>();

    /** The observer hears of the new player on the main thread, after this call has returned it. */
    public static SpotifyPlayer getPlayer(Config config, Object owner, SpotifyPlayer.InitializationObserver observer) {
        SpotifyPlayer player = new SpotifyPlayer(config);
        players.put(owner, player);
        player.main.post(() -> observer.onInitialized(player));
        return player;
    }

    public static void destroyPlayer(Object owner) {
        SpotifyPlayer player = players.remove(owner);
        if (player != null) {
            player.shutdown();
        }
    }
}
