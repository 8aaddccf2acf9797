/*
 * Runnable that stops the MediaServer it was built with, so the stop can be handed to another
 * thread or handler.
 */
package unnamed;

import com.dalranix.audioplayer.controller.dms.SDMSService;

import org.cybergarage.upnp.std.av.server.MediaServer;

public class ServerStopRunnable implements Runnable {

    public final SDMSService service;
    public final MediaServer server;

    public ServerStopRunnable(SDMSService service, MediaServer server) {
        this.service = service;
        this.server = server;
    }

    @Override
    public void run() {
        server.stop();
    }
}
