package priveno.service.internal;

import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONException;

/**
 * Callback interface used by CommandDispatcher for Bundle command handling.
 * 
 */
public interface CommandHandler {
	/**
	 * Invoke command to service.
	 * 
	 * @param cmd
	 * @param param
	 */
	void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws RemoteException, JSONException;
}
