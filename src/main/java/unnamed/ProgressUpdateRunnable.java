package unnamed;

import com.dalranix.audioplayer.view.player.SLargePlayer;

/**
 * Posted to the main thread every second by PlayerPostRunnable: moves the position bar.
 */
public class ProgressUpdateRunnable implements Runnable {
    public final SLargePlayer player;

    public ProgressUpdateRunnable(SLargePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.updateProgress();
    }
}
