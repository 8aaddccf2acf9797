/*
 * Command handler that hands an incoming message to the client's registered message listener and
 * reports the outcome through the optional callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncomingMessageHandler implements CommandHandler
{
    public final PrivenoClient client;

    public IncomingMessageHandler(PrivenoClient client)
    {
        this.client = client;
    }

    /**
     * Passes an incoming message to the remote app's message listener and returns its reply in "data".
     */
    @Override
    public final void onCommand(String cmd, Bundle params, AsyncResultCallback cb) throws RemoteException, JSONException
    {
        // With no listener and a null callback the command is silently dropped.
        if (this.client.messageListener == null) {
            if (cb != null) {
                // Code 2 marks the failure, and the text tells the remote app to register a
                // receiver.
                cb.onResult(ServiceUtils.buildErrorBundle(2, "remote app don't set message listener; please call setMessageReceiver(IMessageListener listener) at remote app"));
                return;
            }
        } else {
            JSONObject param = ServiceUtils.toJson(params);
            // The sender is read from the JSON form of the bundle, while the payload is read
            // directly from the bundle as a byte array.
            byte[] result = this.client.messageListener.onMessageArrive(param.getString("from"), params.getByteArray("data"));
            if (cb != null) {
                // Code 0 with no message marks success, and the listener's returned bytes go under
                // "data" in the same bundle.
                Bundle bundle = ServiceUtils.buildErrorBundle(0, null);
                bundle.putByteArray("data", result);
                cb.onResult(bundle);
            }
        }
    }
}
