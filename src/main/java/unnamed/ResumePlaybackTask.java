/*
 * Resumes the SpotifyRenderer's player, passing the renderer's operation callback. This happens
 * only when the renderer is marked playing but its playback state is not. Any exception thrown
 * along the way is swallowed.
 */
package unnamed;

public class ResumePlaybackTask implements Runnable {

    public final SpotifyRenderer player;

    public ResumePlaybackTask(SpotifyRenderer player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            if (SpotifyRenderer.getPlaying(player) && !SpotifyRenderer.getPlaybackState(player).isPlaying) {
                SpotifyRenderer.getPlayer(player).resume(SpotifyRenderer.getOperationCallback(player));
            }

        } catch (Exception exception) {
            // failures to resume are ignored
        }
    }
}
