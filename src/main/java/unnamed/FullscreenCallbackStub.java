/*
 * Receives the fullscreen callback through the internal player base class and forwards the boolean
 * given to a straight to the app's OnFullscreenListener.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayer;

public final class FullscreenCallbackStub extends com.google.android.youtube.player.internal.e.a {
    public final com.google.android.youtube.player.internal.s player;
    public final YouTubePlayer.OnFullscreenListener listener;

    public FullscreenCallbackStub(com.google.android.youtube.player.internal.s player, YouTubePlayer.OnFullscreenListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void a(boolean z) {
        listener.onFullscreen(z);
    }
}
