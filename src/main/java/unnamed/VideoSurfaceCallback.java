package unnamed;

import android.view.SurfaceHolder;

import com.dalranix.audioplayer.view.player.FloatingVideo;

public class VideoSurfaceCallback implements SurfaceHolder.Callback {

    public final FloatingVideo video;

    public VideoSurfaceCallback(FloatingVideo video) {
        this.video = video;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface goes to the renderer while the player is attached to the service; size
        // changes do nothing.
        if (video.isServiceAviliable()) {
            video.bindVideo(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (video.isServiceAviliable()) {
            video.unBindVideo();
        }
    }
}
