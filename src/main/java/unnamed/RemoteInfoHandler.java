/*
 * Reply handler that stores the remote side's model, API version and debug flag on the link core,
 * then brings the link up. The steps run in this order: apply profiles, notify status listeners,
 * connect, register signals.
 */
package unnamed;

import priveno.service.RemoteInfo;
import priveno.service.internal.Packet;
import priveno.service.internal.ReplyHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteInfoHandler implements ReplyHandler {
    public final LinkRemoteService owner;

    public RemoteInfoHandler(LinkRemoteService owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(final JSONObject payload, final Packet p)
            throws JSONException {
        // getString throws JSONException when model or ApiVersion is absent, so nothing below
        // runs. debug is optional and defaults to false.
        final String model = payload.getString("model");
        final String api = payload.getString("ApiVersion");
        final boolean isDebug = payload.optBoolean("debug", false);
        LinkRemoteService.getLinkCore(owner).remoteInfo = new RemoteInfo(model, api, isDebug);
        LinkRemoteService.getLinkCore(owner).applyProfiles();
        if (LinkRemoteService.getLinkCore(owner).statusListeners.size() > 0) {
            // post queues the notifier on mainHandler instead of calling it here, and it is
            // skipped entirely when no listener is registered.
            LinkRemoteService.getLinkCore(owner).mainHandler.post(new RemoteConnectedNotifier(this));
        }
        LinkRemoteService.getLinkCore(owner).connector.connect();
        LinkRemoteService.getLinkCore(owner).signalManager.register();
    }
}
