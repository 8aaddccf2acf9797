package unnamed;

import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandDispatcher;
import priveno.service.internal.CommandHandler;
import priveno.service.internal.ServiceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The car signals that client apps subscribed to ("registerSignal" / "unregisterSignal" with the
 * "ids" list). The car is asked for every subscribed signal once per connection.
 */
public final class ItemRepository implements CommandHandler {
    public final LinkRemoteService session;
    public final HashMap<String, HashSet<CarCapabilityState>> subscribers = new HashMap<String, HashSet<CarCapabilityState>>();
    public final HashSet<String> registered = new HashSet<String>();

    public ItemRepository(LinkRemoteService session) {
        this.session = session;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        CarCapabilityState client = LinkRemoteService.getLinkCore(session).appInfoStore.getClient(Binder.getCallingUid());
        if (!LinkRemoteService.getLinkCore(session).checkPermission(reply, client != null && client.isEnabled())) {
            return;
        }
        synchronized (subscribers) {
            for (String id : param.getStringArrayList("ids")) {
                if (!subscribers.containsKey(id)) {
                    subscribers.put(id, new HashSet<CarCapabilityState>());
                }
                if ("registerSignal".equals(cmd)) {
                    subscribers.get(id).add(client);
                } else {
                    subscribers.get(id).remove(client);
                }
            }
        }
        connect();
        CommandDispatcher.sendResult(reply, ServiceUtils.buildErrorBundle(0, null));
    }

    public final ArrayList<CarCapabilityState> getSubscribers(String id) {
        synchronized (subscribers) {
            return subscribers.containsKey(id) ? new ArrayList<CarCapabilityState>(subscribers.get(id)) : new ArrayList<CarCapabilityState>();
        }
    }

    /** Asks the car for the subscribed signals it has not been asked for on this connection. */
    public final void connect() {
        if (!session.isConnected()) {
            return;
        }
        JSONArray ids = new JSONArray();
        synchronized (subscribers) {
            for (String id : subscribers.keySet()) {
                if (!subscribers.get(id).isEmpty() && registered.add(id)) {
                    ids.put(id);
                }
            }
        }
        if (ids.length() > 0) {
            try {
                session.sendRequest("registerSignal", new JSONObject().put("ids", ids), null, null);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void reset() {
        synchronized (subscribers) {
            registered.clear();
        }
    }
}
