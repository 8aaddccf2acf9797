package unnamed;

import priveno.service.internal.Packet;
import priveno.service.internal.ProtocolSession;
import priveno.service.internal.ReplyHandler;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.RemoteException;

/**
 * Handles the "reply" command: the reply handler left under the request's sequence number gets
 * the reply's param and the remaining chunks. A reply nobody waits for is dropped.
 */
public final class ReplyRequestHandler implements RequestHandler {
    public final ProtocolSession session;

    public ReplyRequestHandler(ProtocolSession session) {
        this.session = session;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        ReplyHandler callback;
        synchronized (session.replyHandlers) {
            callback = (ReplyHandler) ProtocolSession.getReplyHandlers(session).remove(sequence);
        }
        if (callback == null) {
            return;
        }
        try {
            callback.handle(param, body);
        } catch (RemoteException e) {
            throw new JSONException(e.toString());
        }
    }
}
