package unnamed;

import priveno.service.internal.Packet;
import priveno.service.internal.ProtocolSession;
import priveno.service.internal.RequestHandler;

import org.json.JSONObject;

/**
 * Handles the "dummy" keep-alive: receiving it already renewed the session's last active time, and
 * a dummy that asks for a reply gets {"error":0}.
 */
public final class DummyRequestHandler implements RequestHandler {
    public final ProtocolSession session;

    public DummyRequestHandler(ProtocolSession session) {
        this.session = session;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) {
        session.enqueueReply(request, sequence, session.errorJson(0, null), null);
    }
}
