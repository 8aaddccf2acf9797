/*
 * Request handler that ignores everything in the incoming request and tells the link core to
 * notify its clients that the projection closed.
 */
package unnamed;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONObject;

public final class ServiceEventListener implements RequestHandler {
    public final LinkRemoteService owner;

    public ServiceEventListener(LinkRemoteService linkRemoteService) {
        this.owner = linkRemoteService;
    }

    @Override
    public final void handle(String verb, int code, JSONObject headers, Packet request, JSONObject response) {
        // The verb, code, headers, request and response are unused, so any request routed here
        // triggers the same notification.
        LinkRemoteService.getLinkCore(this.owner).notifyClients("onNotifyProjectionClosed");
    }
}
