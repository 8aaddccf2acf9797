package unnamed;

import priveno.service.internal.Logger2;
import priveno.service.internal.ProtocolSession;
import priveno.service.internal.ReplyHandler;

/**
 * Gives a reply handler the session's error json instead of a reply from the remote.
 */
public final class ErrorReplyTask implements Runnable {
    public final ProtocolSession session;
    public final ReplyHandler callback;
    public final int code;
    public final String message;

    public ErrorReplyTask(ProtocolSession session, ReplyHandler callback, int code, String message) {
        this.session = session;
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            callback.handle(session.errorJson(code, message), null);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
