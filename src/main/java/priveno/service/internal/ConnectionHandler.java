package priveno.service.internal;

import java.io.IOException;

import org.json.JSONException;

/**
 * Callback interface invoked with an established {@link Connection} to perform
 * the actual data communication.
 */
public interface ConnectionHandler {
	/**
	 * Handle the given {@link Connection}.
	 */
	void handle(Connection connection) throws IOException, JSONException;
}
