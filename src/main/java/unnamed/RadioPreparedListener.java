package unnamed;

import android.media.MediaPlayer;

import com.dalranix.audioplayer.controller.player.renderer.SRenderer;

public class RadioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RadioRenderer renderer;

    public RadioPreparedListener(RadioRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // As MediaPrepareListener does for NativeRenderer: prepared first, then a requested start.
        RadioRenderer.setPrepared(renderer, true);
        SRenderer.sPrepared = true;
        if (RadioRenderer.playingOf(renderer)) {
            mp.start();
            renderer.stateCallback.sendAction();
        }
        renderer.stateCallback.onPlaybackStateChange();
    }
}
