/*
 * Keeps the large player in sync with like and my-music change broadcasts by refreshing the like
 * state or the my-music membership.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.view.player.SLargePlayer;

public class PlayerBroadcastReceiver extends BroadcastReceiver {

  public final SLargePlayer player;

  public PlayerBroadcastReceiver(SLargePlayer player) {
    this.player = player;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts that arrive while the player's service is unavailable are dropped, not queued.
    if (!this.player.isServiceAviliable()) {
      return;
    }
    if ("ACTION_DATA_CHANGE_LIKE".equals(intent.getAction())) {
      SLargePlayer.refreshLikeState(this.player);
    }
    if ("DATA_CHANGE_MY_MUSIC".equals(intent.getAction())) {
      this.player.determineInMyMusic();
    }
  }
}
