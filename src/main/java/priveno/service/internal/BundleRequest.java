package priveno.service.internal;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServiceBundleCallback;

/**
 * Receives an asynchronous Bundle result through its {@link AsyncResultCallback}
 * and hands the parsed "params" JSON to {@link #run(JSONObject, Bundle)}.
 *
 */
public abstract class BundleRequest {

	public final AsyncResultCallback resultCallback;
	public boolean handled;

	public BundleRequest() {
		this.resultCallback = new ServiceBundleCallback(this);
	}

	public abstract void run(JSONObject response, Bundle bundle) throws JSONException;

	/**
	 * @return Return result callback.
	 */
	public final AsyncResultCallback getResultCallback() {
		return this.resultCallback;
	}

	/**
	 * Handle the result Bundle, parsing its "params" JSON and passing it to run.
	 * @param data
	 */
	public final void handleRequest(Bundle data) {
		// Only once
		if (this.handled) {
			return;
		}
		this.handled = true;
		JSONObject json = null;
		try {
            Bundle bundle = data;
            String jsonString = (bundle == null)? null : bundle.getString("params");
            json = (jsonString == null)? null: new JSONObject(jsonString);
        }
		catch (JSONException error) {
			Logger2.logException(error);
			json = ServiceUtils.buildErrorJson(-1, error.toString());
		}
		try {
			this.run(json, data);
		}
		catch (Exception ex) {
			Logger2.logException(ex);
		}
	}

}
