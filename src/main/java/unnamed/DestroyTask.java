package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

/**
 * Runs last on the control point thread and ends it.
 */
public class DestroyTask implements Runnable {
    public final SControlPoint controlPoint;

    public DestroyTask(SControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        SControlPoint.getThread(controlPoint).quit();
    }
}
