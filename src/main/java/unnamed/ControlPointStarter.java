/*
 * Runnable that starts the media controller it gets from the given SControlPoint at the moment it
 * runs.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

public class ControlPointStarter implements Runnable {
    public final SControlPoint point;
    public ControlPointStarter(SControlPoint controlPoint) {
        this.point = controlPoint;
    }

    @Override
    public void run() {
        SControlPoint.getMediaController(this.point).start();
    }
}
