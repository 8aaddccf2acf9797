package priveno.service.internal;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent a client and the session used to send events to it.
 */
public class RemoteClient {
	/** This client communication session */
	public ServiceClient session;
	/** Unique key of this client session */
	public final String key;

	/**
	 * Create with the key.
	 * @param key  Unique key of the client.
	 */
	public RemoteClient(String key) {
		this.key = key;
	}

	//----------------------------------------------------------------//
	// Send event to client
	//----------------------------------------------------------------//

	public final void sendEvent(String cmd) {
		this.session.sendCommand(cmd, null, null);
	}

	public final void sendSignal(String channel, String message) throws JSONException {
		JSONObject param = new JSONObject();
		param.put("id", channel);
		param.put("data", message);
		this.session.sendCommand("onSignal", ServiceUtils.toBundle(param), null);
	}

	public final void sendMessage(String msg, byte[] data, BundleRequest callback) {
		try {
			JSONObject param = new JSONObject();
			param.put("from", msg);
			Bundle remoteMsg = ServiceUtils.toBundle(param);
			remoteMsg.putByteArray("data", data); // Assign byte array to the "data" field
			this.session.sendCommand("onRemoteMsg", remoteMsg, callback);
		}
		catch (JSONException e) {
			Logger2.logException(e);
		}
	}

	public final void notifyRemoteConnected(JSONObject param) {
		Bundle value = ServiceUtils.toBundle(param);
		this.session.sendCommand("onRemoteConnected", value, null);
	}

	public final boolean isSessionConnected() {
		return this.session.isConnected();
	}
}
