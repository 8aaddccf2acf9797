/*
 * Receives a YouTube initialization result and hands it to the player view through
 * YouTubePlayerView.a, then calls YouTubePlayerView.b on the same view, in that order.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;

public final class YouTubeInitListener implements com.google.android.youtube.player.internal.t.b {
    public final YouTubePlayerView view;

    public YouTubeInitListener(YouTubePlayerView youTubePlayerView) {
        this.view = youTubePlayerView;
    }

    @Override
    public final void a(YouTubeInitializationResult youTubeInitializationResult) {
        YouTubePlayerView.a(this.view, youTubeInitializationResult);
        YouTubePlayerView.b(this.view);
    }
}
