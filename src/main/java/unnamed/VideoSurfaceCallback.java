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
        // Creation and destruction both just call isServiceAviliable, ignoring its result; size
        // changes do nothing.
        video.isServiceAviliable();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        video.isServiceAviliable();
    }
}
