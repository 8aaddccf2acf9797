/*
 * Reply handler that converts the reply's JSON object to a Bundle with ServiceUtils.toBundle and
 * passes it to the stored callback's onResult.
 */
package unnamed;

import android.os.RemoteException;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.Packet;
import priveno.service.internal.ReplyHandler;
import priveno.service.internal.ServiceUtils;

import org.json.JSONObject;

public final class RemoteResultForwarder implements ReplyHandler {
    public final StopServiceHandler owner;
    public final AsyncResultCallback callback;

    public RemoteResultForwarder(StopServiceHandler owner, AsyncResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void handle(JSONObject object, Packet packet) throws RemoteException {
        // A RemoteException from the callback is not caught here; it propagates to whoever calls
        // handle.
        this.callback.onResult(ServiceUtils.toBundle(object));
    }
}
