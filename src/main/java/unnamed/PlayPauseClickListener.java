/*
 * Handles a tap on the small player's control by pausing playback through the media controller's
 * transport controls. If the player service is unavailable, it shows an error toast and stops.
 * Otherwise it logs an analytics event and asks the playlist control for the current track; when
 * no track exists it shows a no-music toast instead of pausing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.view.player.SSmallPlayer;

public class PlayPauseClickListener implements View.OnClickListener {

    public final SSmallPlayer player;

    public PlayPauseClickListener(SSmallPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (!this.player.isServiceAviliable()) {
            Toast.makeText(this.player.getContext(), R.string.playerError_general, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            GA.getInstance().vLog("E81-62");
            // throws when the queue has no current track
            this.player.m_palylistControl
                    .getCurrentMusicWithCurrentIndex();
        } catch (PlayingQueue.MusicNotExistException e) {
            Toast.makeText(this.player.getContext(), R.string.player_no_music, Toast.LENGTH_SHORT).show();
            return;
        }

        this.player.m_mediaController.getTransportControls().pause();
    }
}
