package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;

import priveno.service.internal.Connection;
import priveno.service.internal.ConnectionHandler;
import priveno.service.internal.Logger2;
import priveno.service.internal.Packet;
import priveno.service.internal.ProtocolSession;
import priveno.service.internal.ReplyHandler;
import priveno.service.internal.RequestHandler;
import priveno.service.internal.ThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one connection of a session: a writer thread drains the outgoing queue, a reader thread
 * parses packets and hands each to the request handler registered for its "cmd". When the
 * connection ends, pending replies fail with "remote disconnected", the session is told, and the
 * worker looks for the next connection while the session is running.
 */
public final class SessionConnectionHandler implements ConnectionHandler {
    public final ProtocolSession session;

    public SessionConnectionHandler(ProtocolSession session) {
        this.session = session;
    }

    @Override
    public final void handle(final Connection connection) throws IOException, JSONException {
        final DataInputStream in = new DataInputStream(connection.openInputStream());
        final OutputStream out = connection.openOutputStream();
        ProtocolSession.resetSequence(session);
        ProtocolSession.setConnection(session, connection);
        ProtocolSession.setConnected(session, true);
        ProtocolSession.setLastActiveTime(session, System.currentTimeMillis());
        ProtocolSession.setWriterThread(session, new Thread(() -> write(connection, out), session.Tag + "-writer")).start();
        ProtocolSession.setReaderThread(session, new Thread(() -> read(connection, in), session.Tag + "-reader")).start();
        session.onOpen();
    }

    public final void write(Connection connection, OutputStream out) {
        try {
            while (true) {
                ByteArrayOutputStream buffer;
                synchronized (session.outgoingQueue) {
                    while (session.outgoingQueue.isEmpty() && ProtocolSession.isConnected(session) && ProtocolSession.isRunning(session)) {
                        session.outgoingQueue.wait();
                    }
                    if (!ProtocolSession.isConnected(session) || !ProtocolSession.isRunning(session)) {
                        return;
                    }
                    buffer = session.outgoingQueue.removeFirst();
                }
                // One write per packet, so the peer never sees a packet split by another.
                out.write(buffer.toByteArray());
                out.flush();
            }
        } catch (Exception e) {
            // A failed write ends the connection; the reader then cleans up.
            connection.close();
        }
    }

    public final void read(Connection connection, DataInputStream in) {
        try {
            while (ProtocolSession.isRunning(session)) {
                Packet packet = Packet.parse(in);
                ProtocolSession.setLastActiveTime(session, System.currentTimeMillis());
                JSONObject json = new JSONObject(new String(packet.nextChunk(), "UTF-8"));
                dispatch(json.getString("cmd"), json.optInt("seq"), json.optJSONObject("param"), packet);
            }
        } catch (Exception e) {
            if (ProtocolSession.isRunning(session)) {
                Logger2.logWarning(session.Tag + " connection closed: " + e);
            }
        } finally {
            close(connection);
        }
    }

    public final void dispatch(final String cmd, final int seq, final JSONObject param, final Packet packet) {
        final RequestHandler handler = (RequestHandler) ProtocolSession.getRequestHandlers(session).get(cmd);
        if (handler == null) {
            session.enqueueReply(cmd, seq, session.errorJson(-1, "unsupport cmd:" + cmd), null);
            return;
        }
        // Handlers may block (sleep, binder calls), so they run off the reader thread.
        ThreadPool.execute(() -> {
            try {
                handler.handle(cmd, seq, param == null ? new JSONObject() : param, packet, new JSONObject());
            } catch (Exception e) {
                Logger2.logException(e);
                session.enqueueReply(cmd, seq, session.errorJson(-1, e.toString()), null);
            }
        });
    }

    public final void close(Connection connection) {
        synchronized (session.outgoingQueue) {
            ProtocolSession.setConnected(session, false);
            session.outgoingQueue.clear();
            session.outgoingQueue.notifyAll();
        }
        connection.close();
        ProtocolSession.setConnection(session, null);
        Collection<ReplyHandler> pending;
        synchronized (session.replyHandlers) {
            pending = new ArrayList<ReplyHandler>(session.replyHandlers.values());
            session.replyHandlers.clear();
        }
        for (ReplyHandler callback : pending) {
            ProtocolSession.failDisconnected(session, callback);
        }
        session.onClose();
        if (ProtocolSession.isRunning(session)) {
            session.worker.execute();
        }
    }
}
