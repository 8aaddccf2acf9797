/*
 * Schedules rather than performs an update: run posts the player's update runnable onto the
 * player's handler, where it runs later on that handler's thread.
 */
package unnamed;

import com.dalranix.audioplayer.view.player.SLargePlayer;

public class PlayerPostRunnable implements Runnable {
    public final SLargePlayer player;

    public PlayerPostRunnable(SLargePlayer sLargePlayer) {
        this.player = sLargePlayer;
    }

    @Override
    public void run() {
        SLargePlayer.getHandler(this.player).post(SLargePlayer.getUpdateRunnable(this.player));
    }
}
