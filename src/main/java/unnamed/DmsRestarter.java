/*
 * A Runnable that logs a restart event and then, in this order, initializes the media server,
 * starts it, and starts asynchronous discovery on the given service.
 */
package unnamed;

import com.dalranix.audioplayer.controller.dms.SDMSService;

import org.cybergarage.util.Debug;

public class DmsRestarter implements Runnable {
    public final SDMSService service;

    public DmsRestarter(SDMSService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Debug.analyticsLog(DmsRestarter.class, "restart DMS");
        SDMSService.callInitMediaServer(service);
        SDMSService.callStartDms(service);
        SDMSService.callStartDiscoveryAsync(service);
    }
}
