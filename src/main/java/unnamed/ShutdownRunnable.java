package unnamed;

import com.dalranix.audioplayer.controller.dms.SDMSService;

/**
 * Ends the DMS thread once the service has shut down.
 */
public class ShutdownRunnable implements Runnable {
    public final SDMSService service;

    public ShutdownRunnable(SDMSService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SDMSService.getHandlerThread(service).quit();
    }
}
