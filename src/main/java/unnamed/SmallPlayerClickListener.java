/*
 * Click handler for the small player. It always broadcasts a local click event, then runs the
 * player's own listener only when that listener is set, the service is available and the queue has
 * a current track. The last two failures each show a toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.view.player.SSmallPlayer;

public class SmallPlayerClickListener implements View.OnClickListener {
    public final Context context;
    public final SSmallPlayer player;

    public SmallPlayerClickListener(SSmallPlayer player, Context context) {
        this.player = player;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Sent before any check, so receivers hear every click even when nothing else happens.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("EVENT_CLICK_SMALL_PLAYER"));
        if (SSmallPlayer.getClickListener(player) == null) return;
        if (!player.isServiceAviliable()) {
            Toast.makeText(player.getContext(), R.string.playerError_general, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Logged before the queue check, so the event is recorded even when the no-music toast
            // follows.
            GA.getInstance().vLog("E81-61");
            // Throws when the queue has no current track
            player.m_palylistControl.getCurrentMusicWithCurrentIndex();
        } catch (PlayingQueue.MusicNotExistException e) {
            Toast.makeText(player.getContext(), R.string.player_no_music, Toast.LENGTH_SHORT).show();
            return;
        }
        SSmallPlayer.getClickListener(player).onClick(view);
    }


}
