package priveno.service.internal;

import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback interface invoked when a reply packet is received for a previously
 * sent request (keyed by its sequence number).
 */
public interface ReplyHandler {
	/**
	 * Handle the matching reply packet with its JSON result and optional body.
	 */
	void handle(JSONObject result, Packet body) throws RemoteException, JSONException;
}
