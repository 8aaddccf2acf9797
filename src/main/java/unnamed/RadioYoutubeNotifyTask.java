/*
 * Check run against the player service that does nothing unless the renderer is playing. If the
 * current track's platform value equals TMusicPlatform.RADIOYOUTUBE, it passes the stored message
 * to MessageControl.notifyMessage; for any other platform it skips to the next track.
 */
package unnamed;

import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.util.MessageControl;

public class RadioYoutubeNotifyTask implements Runnable{

    public final SMusicPlayerService playerService;
    public final String message;

    public RadioYoutubeNotifyTask(final SMusicPlayerService playerService, final String message){
        this.playerService = playerService;
        this.message = message;
    }

    @Override
    public void run() {
        if (SMusicPlayerService.getRenderer(this.playerService).isPlaying()) {
            // The renderer and its current track are read each time the task runs, not captured at
            // construction, and the platform is compared as an int value.
            if (SMusicPlayerService.getRenderer(this.playerService).getCurrentTrack().m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.RADIOYOUTUBE.getValue()) {
                MessageControl.getInstance().notifyMessage(this.message);
            } else {
                SMusicPlayerService.playNext(this.playerService);
            }
        }
    }
}
