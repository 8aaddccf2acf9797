package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.view.player.SSmallPlayer;

/**
 * Starts playback from the small player when its play button is clicked. It first checks that the
 * player's service is available and that the playing queue has a current track. A toast explains
 * whichever check fails, and the play command goes through the media controller's transport
 * controls only when both pass.
 */
public class PlayButtonClickListener implements View.OnClickListener {
    public final SSmallPlayer player;

    public PlayButtonClickListener(SSmallPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (player.isServiceAviliable()) {
            try {
                GA.getInstance().vLog("E81-61");
                /*
                 * 觸發exception的傳遞，若有的話
                 */
                player.m_palylistControl.getCurrentMusicWithCurrentIndex();
            } catch (PlayingQueue.MusicNotExistException e) {
                Toast.makeText(player.getContext(), R.string.player_no_music, Toast.LENGTH_SHORT).show();
                // Returning here skips the play command, so the only effect of a click on an empty
                // queue is the toast.
                return;
            }
            player.m_mediaController.getTransportControls().play();
        } else {
            Toast.makeText(player.getContext(), R.string.playerError_general, Toast.LENGTH_SHORT).show();
        }
    }
}
