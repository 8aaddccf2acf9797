package unnamed;

import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import priveno.service.LinkCore;
import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a client app's message to the car ("App.sendDataMessage" with {pkg: topic, from: sender}
 * and the bytes as the binary chunk) and hands the car's reply back to the app.
 */
public final class LinkDispatcher implements CommandHandler {
    public final LinkCore core;
    public final HashSet<AsyncResultCallback> pending = new HashSet<AsyncResultCallback>();

    public LinkDispatcher(LinkCore core) {
        this.core = core;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        CarCapabilityState client = core.appInfoStore.getClient(Binder.getCallingUid());
        if (!core.checkPermission(reply, client != null && client.isEnabled())) {
            return;
        }
        JSONObject message = new JSONObject();
        message.put("pkg", ServiceUtils.toJson(param).getString("topic"));
        message.put("from", client.packageName);
        ArrayList<byte[]> body = new ArrayList<byte[]>();
        body.add(param.getByteArray("data"));
        if (reply != null) {
            synchronized (pending) {
                pending.add(reply);
            }
        }
        core.connectionManager.sendRequest("App.sendDataMessage", message, body, reply == null ? null : (result, packet) -> {
            synchronized (pending) {
                if (!pending.remove(reply)) {
                    return;
                }
            }
            reply.onResult(ServiceUtils.toBundle(result));
        });
    }

    /** The car is gone: replies still awaited are no longer delivered. */
    public final void clear() {
        synchronized (pending) {
            pending.clear();
        }
    }
}
