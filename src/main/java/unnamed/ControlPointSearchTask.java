/*
 * Deferred task that, when run, starts a search on the control point's media controller.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

public class ControlPointSearchTask implements Runnable {
    public final SControlPoint controlPoint;

    public ControlPointSearchTask(SControlPoint sControlPoint) {
        this.controlPoint = sControlPoint;
    }

    @Override
    public void run() {
        // The controller is looked up at run time rather than at construction.
        SControlPoint.getMediaController(this.controlPoint).search();
    }
}
