package priveno.service.internal;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback interface invoked to handle a single decoded {@link Packet} request
 * and produce the JSON response.
 */
public interface RequestHandler {
	/**
	 * Handle a decoded request packet and fill in the JSON response.
	 */
	void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws PackageManager.NameNotFoundException, IOException, IllegalAccessException, InterruptedException, InvocationTargetException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, JSONException;
}
