/*
 * Handles MediaPlayer preparation by marking both the renderer and the static SRenderer flag as
 * prepared. The player starts, followed by sendAction, only when isPlayingFor reports true, and a
 * playback state change is reported either way.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dalranix.audioplayer.controller.player.renderer.SRenderer;

public class MediaPrepareListener implements MediaPlayer.OnPreparedListener {
    public final NativeRenderer playback;

    public MediaPrepareListener(NativeRenderer playback) {
        super();
        this.playback = playback;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        NativeRenderer.setPrepared(this.playback, true);
        SRenderer.sPrepared = true;
        if (NativeRenderer.isPlayingFor(this.playback)) {

            mp.start();
            this.playback.stateCallback.sendAction();
        }
        this.playback.stateCallback.onPlaybackStateChange();
    }
}
