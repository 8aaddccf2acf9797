/*
 * Carries an error code and an optional message to result listeners; toString renders them as
 * JSON, e.g. {"error":-2,"msg":"remote is disconnected"}, and leaves msg out when it is null.
 */
package priveno.service;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncResult {

	public int error;
	public String msg;

	public AsyncResult() {
	}

	public AsyncResult(int error, String msg) {
		this.error = error;
		this.msg = msg;
	}

	@Override
	public String toString() {

		try {
			JSONObject result = new JSONObject();

			result.put("error", error);
			if (msg != null) {
				result.put("msg", msg);
			}

			String json = result.toString();
			return json;

		} catch (JSONException e) {

			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}
}
