/*
 * Runnable that stops the SControlPoint's media controller and then empties its device collection,
 * reaching both through static accessors on SControlPoint.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

public class ControlPointStopRunnable implements Runnable {
    public final SControlPoint controlPoint;

    public ControlPointStopRunnable(SControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    public void run() {
        SControlPoint.getMediaController(controlPoint).stop();
        SControlPoint.getDevices(controlPoint).clear();
    }
}
