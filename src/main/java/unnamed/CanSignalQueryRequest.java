/*
 * Asks the service for the current value of one CAN signal. execute sends a queryCanSignal command
 * that names the signal, and handleResult parses the data object of the reply into the result
 * through the signal registry.
 */
package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResult;
import priveno.service.AsyncResultQuerySignal;
import priveno.service.IResultListener;
import priveno.service.Signal;
import priveno.service.internal.BundleRequest;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CanSignalQueryRequest extends AsyncRequest
{
	public final Signal.EnumSignal signalId;
	public final PrivenoClient client;

	public CanSignalQueryRequest(PrivenoClient client, IResultListener listener, AsyncResultQuerySignal result, Signal.EnumSignal signalId)
	{
		super(listener, result);
		this.client = client;
		this.signalId = signalId;
	}

	@Override
	public final void handleResult(AsyncResult result, JSONObject response, Bundle data) throws JSONException
	{
		AsyncResultQuerySignal qs = (AsyncResultQuerySignal) result;
		super.handleResult(qs, response, data);
		// The signal is parsed only when error is 0 after the base handling; otherwise qs.signal
		// is left unchanged.
		if (qs.error == 0) qs.signal = SignalRegistry.parseSignal(signalId.name(), response.getJSONObject("data"));
	}

	@Override
	public final void execute(BundleRequest callback) throws JSONException
	{
		JSONObject request = new JSONObject();
		// The enum constant's name serves as both the wire id and the registry key used when
		// parsing the reply.
		request.put("id", signalId.name());
		PrivenoClient.getServiceChannel(client).sendCommand("queryCanSignal", ServiceUtils.toBundle(request), callback);
	}
}
