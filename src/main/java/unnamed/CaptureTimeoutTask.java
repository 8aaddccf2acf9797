/*
 * Runnable that makes the given CaptureManager return its timeout result whenever it runs, so
 * scheduling it decides the timing.
 */
package unnamed;

import com.journeyapps.barcodescanner.CaptureManager;

public class CaptureTimeoutTask implements Runnable {
    public final CaptureManager manager;
    public CaptureTimeoutTask(CaptureManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.returnResultTimeout();
    }
}
