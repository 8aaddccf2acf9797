package unnamed;

import com.dalranix.audioplayer.controller.dms.SDMSService;

/**
 * Starts the service's current media server on the DMS thread.
 */
public class LaunchDmsRunnable implements Runnable {
    public final SDMSService service;

    public LaunchDmsRunnable(SDMSService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SDMSService.getMediaServer(service).start();
    }
}
