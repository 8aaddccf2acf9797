package unnamed;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Forwards each playlist event straight to the listener, with no filtering. The listener must be
 * non-null because it is called without a check.
 */
public final class PlaylistEventDispatcher extends com.google.android.youtube.player.internal.h.a {
    public final com.google.android.youtube.player.internal.s internalPlayer;
    public final YouTubePlayer.PlaylistEventListener listener;

    public PlaylistEventDispatcher(com.google.android.youtube.player.internal.s internalPlayer, YouTubePlayer.PlaylistEventListener playlistEventListener) {
        this.internalPlayer = internalPlayer;
        this.listener = playlistEventListener;
    }

    // Moved to the previous playlist item.
    @Override
    public final void a() {
        this.listener.onPrevious();
    }

    // Moved to the next playlist item.
    @Override
    public final void b() {
        this.listener.onNext();
    }

    // Reached the end of the playlist.
    @Override
    public final void c() {
        this.listener.onPlaylistEnded();
    }
}
