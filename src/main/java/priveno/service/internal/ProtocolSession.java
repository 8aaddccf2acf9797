package priveno.service.internal;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DummyRequestHandler;
import unnamed.ErrorReplyTask;
import unnamed.ReplyRequestHandler;
import unnamed.SessionConnectionHandler;

/**
 * Base class implementing a packet-based request/reply protocol session.
 */
public abstract class ProtocolSession {
	// Tag prefix used for error messages
	public String Tag;
	// Connection worker that establishes the transport
	public final ConnectionWorker worker;
	// Whether the transport is connected
	public boolean connected;
	// Active connection
	public Connection connection;
	// Pending reply callbacks keyed by sequence number
	public HashMap<Integer, ReplyHandler> replyHandlers;
	// Registered request handlers keyed by command name
	public HashMap<String, RequestHandler> requestHandlers;
	// Outgoing packet queue
	public LinkedList<ByteArrayOutputStream> outgoingQueue;
	// Monotonically increasing request sequence number
	public int sequence;
	// Whether the session is started
	public boolean running;
	// Reader and writer threads
	public Thread readerThread;
	public Thread writerThread;
	// Timestamp of the last activity
	public long lastActiveTime;

	/**
	 * Create a session scoped by the given tag.
	 * @param tag  Prefix used for error messages.
	 */
	public ProtocolSession(Context context, String tag) {
		this.replyHandlers = new HashMap<Integer, ReplyHandler>();
		this.requestHandlers = new HashMap<String, RequestHandler>();
		this.outgoingQueue = new LinkedList<ByteArrayOutputStream>();
		this.sequence = 0;
		this.running = false;
		this.lastActiveTime = 0;
		this.Tag = tag;
		
		this.requestHandlers.put("reply", new ReplyRequestHandler(this));
		this.requestHandlers.put("dummy", new DummyRequestHandler(this));
		this.worker = createWorker(context, new SessionConnectionHandler(this));
	}

	//--------------------------------------------------------------------------------------------//
	// Static accessors for the session state
	//--------------------------------------------------------------------------------------------//

	public static long setLastActiveTime(ProtocolSession session, long time) {
		session.lastActiveTime = time;
		return time;
	}

	public static Thread setReaderThread(ProtocolSession session, Thread thread) {
		session.readerThread = thread;
		return thread;
	}

	public static HashMap getReplyHandlers(ProtocolSession session) {
		return session.replyHandlers;
	}

	public static Connection setConnection(ProtocolSession session, Connection connection) {
		session.connection = connection;
		return connection;
	}

	public static void awaitThread(Thread thread) {
		joinThread(thread);
	}

	public static void failDisconnected(ProtocolSession session, ReplyHandler callback) {
		session.failDisconnected(callback);
	}

	public static boolean setConnected(ProtocolSession session, boolean connected) {
		session.connected = connected;
		return connected;
	}

	public static Thread setWriterThread(ProtocolSession session, Thread thread) {
		session.writerThread = thread;
		return thread;
	}

	/**
	 * Wait for the given thread to finish if it is alive.
	 */
	public static void joinThread(Thread thread) {
		if (thread != null && thread.isAlive()) {
			try {
				thread.join();
			}
			catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static boolean isConnected(ProtocolSession session) {
		return session.connected;
	}

	public static LinkedList getOutgoingQueue(ProtocolSession session) {
		return session.outgoingQueue;
	}

	public static HashMap getRequestHandlers(ProtocolSession session) {
		return session.requestHandlers;
	}

	public static Thread getReaderThread(ProtocolSession session) {
		return session.readerThread;
	}

	public static long getLastActiveTime(ProtocolSession session) {
		return session.lastActiveTime;
	}

	public static Thread getWriterThread(ProtocolSession session) {
		return session.writerThread;
	}

	public static int resetSequence(ProtocolSession session) {
		session.sequence = 0;
		return 0;
	}

	public static boolean isRunning(ProtocolSession session) {
		return session.running;
	}

	/**
	 * Create a ConnectionWorker for this session type.
	 */
	public abstract ConnectionWorker createWorker(Context context, ConnectionHandler handler);

	//--------------------------------------------------------------------------------------------//

	/**
	 * Start the session.
	 */
	public final void start() {
		if (this.running) {
			return;
		}
		this.running = true;
		this.worker.execute();
	}

	/**
	 * Stop the session and close internal threads.
	 */
	public final void stop() {
		if (!this.running) {
			return;
		}
		this.running = false;
		this.worker.abort();
		if (this.connection != null) {
			try {
				this.connection.close();
				this.connection = null;
			}
			catch (Exception ex) {
			}
		}
		synchronized (this.outgoingQueue) {
			this.outgoingQueue.notifyAll();
		}
		joinThread(this.writerThread);
		this.writerThread = null;
		joinThread(this.readerThread);
		this.readerThread = null;
	}

	/**
	 * @return Return true if the session transport is currently connected.
	 */
	public final boolean isConnected() {
		return this.connected;
	}

	/**
	 * Register a handler for the given request command name.
	 * @param request     Request (command) name to handle.
	 * @param dispatcher  Handler invoked for requests with matching name.
	 */
	public final void registerHandler(String request, RequestHandler dispatcher) {
		this.requestHandlers.put(request, dispatcher);
	}

	/**
	 * Enqueue a request packet for sending, leaving a reply handler when a callback is provided.
	 * @param request  Request command name.
	 * @param param    Parameter JSON object.
	 * @param body     Optional body chunks.
	 * @param callback   Optional response receiver to receive reply.
	 */
	public final void sendRequest(String request, JSONObject param, List<byte[]> body, ReplyHandler callback) {
		if (!this.connected) {
			this.failDisconnected(callback);
			return;
		}
		// Leave callback without key if theres no response call back
		int key = 0;
		if (callback != null) {
			synchronized (this.replyHandlers) {
				this.replyHandlers.put(key = ++this.sequence, callback);
			}
		}
		try {
			ByteArrayOutputStream buffer = PacketEncoder.encodeRequest(request, key, param, body);
			synchronized (this.outgoingQueue) {
				if (this.outgoingQueue.size() > 200) {
					this.dropReplyHandler(key);
					this.postError(-3, "msg queue overflow", callback);
				}
				else if (!this.connected) {
					this.dropReplyHandler(key);
					this.failDisconnected(callback);
				}
				else {
					this.outgoingQueue.addLast(buffer);
					this.outgoingQueue.notifyAll();
				}
			}
		}
		catch (JSONException e) {
			this.dropReplyHandler(key);
			this.postError(-1, Logger2.getStackTrace(e), callback);
		}
	}

	/**
	 * Remove the reply handler registered under the given sequence number.
	 */
	private void dropReplyHandler(int key) {
		synchronized (this.replyHandlers) {
			this.replyHandlers.remove(key);
		}
	}

	/**
	 * Enqueue a reply packet.
	 */
	public final void enqueueReply(String request, int key, JSONObject param, List<byte[]> body) {
		// Do not send a reply for requests without a sequence number
		if (key == 0) {
			return;
		}
		try {
			ByteArrayOutputStream buffer = PacketEncoder.encodeReply(request, key, param, body);
			synchronized (this.outgoingQueue) {
				if (!this.connected) {
					return;
				}
				this.outgoingQueue.addLast(buffer);
				this.outgoingQueue.notifyAll();
			}
		}
		catch (JSONException e) {
			Logger2.logException(e);
		}
	}

	/**
	 * Post an error response to the given callback.
	 */
	public final void postError(int code, String message, ReplyHandler callback) {
		if (callback == null) {
			return;
		}
		ThreadPool.execute(new ErrorReplyTask(this, callback, code, message));
	}

	/**
	 * Report a "remote disconnected" error to the given callback.
	 */
	public final void failDisconnected(ReplyHandler callback) {
		this.postError(-2, "remote disconnected", callback);
	}

	/**
	 * Create an error response json object.
	 */
	public final JSONObject errorJson(int code, String message) {
		JSONObject json = new JSONObject();
		try {
			json.put("error", code);
			if (message != null) {
				json.put("msg", this.Tag + ":" + message);
			}
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return json;
	}

	/**
	 * Called when the underlying connection is opened.
	 */
	public abstract void onOpen() throws JSONException;
	/**
	 * Called when the underlying connection is closed.
	 */
	public abstract void onClose();
}
