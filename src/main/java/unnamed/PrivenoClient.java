/*
 * Client side of a remote service connection. Most public calls wrap a request in a task with a
 * fresh result object and post it to the connection executor. Incoming commands reach the handlers
 * registered by name on the dispatcher. Status listeners live in a list guarded by its own monitor
 * and are notified through posted tasks. Signal receivers are grouped per signal name in a
 * concurrent map, and removing the last receiver of a name sends an unregister command. lastResult
 * and activePackage are replayed to listeners that join later.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import priveno.service.AsyncResult;
import priveno.service.AsyncResultQuerySignal;
import priveno.service.AsyncResultRegisteredSignal;
import priveno.service.AsyncResultSendMessage;
import priveno.service.AsyncResultSetSignal;
import priveno.service.IMessageListener;
import priveno.service.IResultListener;
import priveno.service.Signal;
import priveno.service.SignalReceiver;
import priveno.service.internal.CommandDispatcher;
import priveno.service.internal.Logger2;
import priveno.service.internal.ServiceClient;

public final class PrivenoClient {
    /**
     * Holds every receiver subscribed to one signal name; unregisterReceiver drops the entry once
     * its list becomes empty.
     */
    static final class SignalRegistration {
        public String signalName;
        public ArrayList<SignalReceiver> receivers = new ArrayList<SignalReceiver>();
    }

    public String appId, appSecret;

    public IMessageListener messageListener;

    public CommandDispatcher handler;
    public PrivenoConnectionDispatcher executor;
    public ServiceClient serviceChannel = new ServiceClient("app");
    /**
     * Set through setLastResult; addStatusListener replays it to a new listener while the executor
     * is disconnected.
     */
    public AsyncResult lastResult;
    public ArrayList<RemoteListener> receivers = new ArrayList<RemoteListener>();

    /**
     * Keyed by signal name; unregisterReceiver iterates and removes entries while holding this
     * map's own monitor.
     */
    public ConcurrentHashMap<String, SignalRegistration> signalRegistrations = new ConcurrentHashMap<String, SignalRegistration>();

    /**
     * Null means no active package. While it is set, new status listeners get a connected notice
     * and notifyProjectionReceivers posts close tasks.
     */
    public String activePackage = null;

    abstract static class ReceiverCallback {
        public abstract void apply(RemoteListener listener);
    }

    /**
     * Builds the dispatcher and the executor, then registers each incoming command name with a
     * handler bound to this client.
     */
    public PrivenoClient(Context ctx, String id, String secret) {
        this.appId = id;
        this.appSecret = secret;
        handler = new ClientDispatcher(this, "app");
        executor = new PrivenoConnectionDispatcher(this, ctx);

        handler.registerHandler("onRemoteMsg", new IncomingMessageHandler(this));
        handler.registerHandler("onRemoteDisconnected", new RemoteDisconnectedHandler(this));
        handler.registerHandler("onRemoteConnected", new RemoteConnectedHandler(this));
        handler.registerHandler("onSignal", new SignalChangeListener(this));

        handler.registerHandler("onPrivenoServiceConnected", new ServiceMessageListener(this));
        handler.registerHandler("onPrivenoServiceDisconnected", new ServiceDisconnectedHandler(this));

        handler.registerHandler("onNotifySpeakerClosed", new SpeakerClosedHandler(this));
        handler.registerHandler("onNotifyRecorderClosed", new RecorderClosedHandler(this));
        handler.registerHandler("onNotifyProjectionClosed", new ProjectionClosedHandler(this));
        handler.registerHandler("onWidgetUnPined", new WidgetProvider(this));
    }

    public void shutdown() {
        executor.shutdown();
    }

    public PrivenoConnectionDispatcher getExecutor() { return executor; }

    public static PrivenoConnectionDispatcher getExecutor(PrivenoClient client) { return client.executor; }

    public static ServiceClient getServiceChannel(PrivenoClient client) { return client.serviceChannel; }

    public static AsyncResult getLastResult(PrivenoClient client) { return client.lastResult; }

    public static void setActivePackage(PrivenoClient client, String packageName) { client.activePackage = packageName; }

    public static ArrayList<RemoteListener> getReceivers(PrivenoClient client) { return client.receivers; }

    public static ConcurrentHashMap<String, SignalRegistration> getSignalRegistrations(PrivenoClient client) { return client.signalRegistrations; }

    public void request(Signal command, IResultListener<AsyncResultSetSignal> callback) {
        setSignal(command, callback);
    }

    /**
     * Like the other request methods, this only builds a task with a new result object and posts
     * it; the method returns before the task runs.
     */
    public void sendRaw(int id, String type, byte[] msg, IResultListener<AsyncResult> callback) {
        executor.post(new SendRawRequest(this, callback, new AsyncResult(), id, type, msg));
    }

    /**
     * Catches a new listener up before adding it. It first gets a connected notice if a package is
     * active, then either a connected notice or a replay of the last recorded result when
     * disconnected. Everything runs under the receivers lock, so notifyReceivers snapshots the
     * list either before or after this listener joins.
     */
    public void addStatusListener(RemoteListener client) {
        if (client == null) return;

        synchronized (receivers) {
            if (activePackage != null) {
                executor.post(new NotifyConnectedTask(this, client));
            }

            if (executor.isConnected()) {
                executor.post(new RemoteConnectedTask(this, client));
            } else {
                AsyncResult result = lastResult;
                if (result != null) {
                    executor.post(new AsyncResultErrorRunnable(this, client, result));
                }
            }

            receivers.add(client);
        }
    }

    public void notifyReceivers(ReceiverCallback aCallback) {
        synchronized (receivers) {
            // Copying lets the posted task iterate without the lock, and later add or remove calls
            // do not change the set of listeners it notifies.
            final ArrayList<RemoteListener> snapshot = new ArrayList<RemoteListener>(receivers);
            executor.post(new NotifyReceiversTask(this, snapshot, aCallback));
        }
    }

    /**
     * Does nothing while no package is active; otherwise posts one close task for each current
     * listener.
     */
    public void notifyProjectionReceivers() {
        if (activePackage != null) {
            synchronized (receivers) {
                for (RemoteListener client : receivers) {
                    executor.post(new ProjectionCloseRunnable(this, client));
                }
            }
        }
    }

    public void updateCredentials(String id, String secret) {
        this.appId = id;
        this.appSecret = secret;

        // Both credentials are replaced before the reconnect is requested.
        executor.reconnect();
    }

    public void invokeWithStrings(String module, String method, IResultListener<AsyncResult> callback) {
        executor.post(new InvokeRequest(this, callback, new AsyncResult(), module, method));
    }

    public void sendMessage(String type, byte[] msg, IResultListener<AsyncResultSendMessage> callback) {
        executor.post(new SendMessageRequest(this, callback, new AsyncResultSendMessage(), type, msg));
    }

    public void connect(IResultListener<AsyncResult> callback) {
        executor.post(new ConnectRequest(this, callback, new AsyncResult()));
    }

    /**
     * Unlike the other request methods, this fails fast with IllegalArgumentException on a null
     * argument, before anything is posted.
     */
    public void querySignal(Signal.EnumSignal id, IResultListener<AsyncResultQuerySignal> l) {
        if (id == null)
            throw new IllegalArgumentException("id can't be null");

        if (l == null)
            throw new IllegalArgumentException("listener can't be null");

        executor.post(new CanSignalQueryRequest(this, l, new AsyncResultQuerySignal(), id));
    }

    public void setSignal(Signal arg, IResultListener<AsyncResultSetSignal> l) {
        executor.post(new SetSignalRequest(this, l, new AsyncResultSetSignal(arg), arg));
    }

    public void fetchState(IResultListener<AsyncResult> l) {
        executor.post(new FetchStateRequest(this, l, new AsyncResult()));
    }

    public void refresh(IResultListener<AsyncResult> callback) {
        executor.post(new RefreshRequest(this, callback, new AsyncResult()));
    }

    public void flush() {
        executor.post(new FlushRequest(this, new AsyncResult()));
    }

    public void removeStatusListener(RemoteListener client) {
        synchronized (receivers) {
            receivers.remove(client);
        }
    }

    public void registerSignals(Signal.EnumSignal[] ids, final SignalReceiver receiver) {
        if (receiver == null) return;

        // A HashSet keeps each name once; for example, ids A, B, A become the set A, B.
        final HashSet<String> allIds = new HashSet<String>();
        for (Signal.EnumSignal id : ids) {
            allIds.add(id.name());
        }

        executor.post(new SignalOwner(this, new SignalRegistrationListener(
                this, receiver), new AsyncResultRegisteredSignal(), allIds, receiver));
    }

    /**
     * Removes the receiver from every registration, drops the names left empty, and sends a single
     * unregisterSignal command listing them. For example, with a receiver on A and B where B is
     * shared with another receiver, only A is dropped and sent. Nothing is sent when no name
     * became empty or serviceChannel is null.
     */
    public void unregisterReceiver(SignalReceiver receiver) {
        if (receiver == null) return;

        final ArrayList<String> removed = new ArrayList<String>();
        synchronized (signalRegistrations) {
            for (Iterator<Map.Entry<String, SignalRegistration>> it = signalRegistrations.entrySet().iterator(); it.hasNext(); ) {
                final Map.Entry<String, SignalRegistration> entry = it.next();
                SignalRegistration registration = entry.getValue();

                registration.receivers.remove(receiver);
                if (registration.receivers.size() <= 0) {
                    removed.add(entry.getKey());
                }
            }

            // Empty names are collected during the loop and removed only after it finishes.
            for (String id : removed) {
                signalRegistrations.remove(id);
            }
            if (serviceChannel != null && removed.size() > 0) {
                final Bundle data = new Bundle();
                data.putStringArrayList("ids", removed);

                serviceChannel.sendCommand("unregisterSignal", data, null);
            }
        }
    }

    public boolean setProjectionAuthority(String pkg) {
        // Returns false without sending anything when the service is not connected.
        if (!executor.isServiceConnected()) return false;

        final Bundle data = new Bundle();
        data.putString("pkg", pkg);

        Bundle result = new Bundle();
        // The bundle is handed to the callback and also serves as the lock; wait releases it while
        // blocked. The loop checks again for the key after each wake-up. For example, if woken at
        // 1200 ms without the key, left becomes about 1800 and the loop waits again.
        synchronized (result) {
            serviceChannel.sendCommand("setProjectionAuthority", data, new ProjectionAuthorityCallback(this, result));
            try {
                // Waits for the reply for at most 3 seconds; no reply gives the -1 below.
                long left = 3000;
                long deadline = System.currentTimeMillis() + left;
                while (!result.containsKey("error") && left > 0) {
                    result.wait(left);
                    left = deadline - System.currentTimeMillis();
                }
            } catch (InterruptedException e) {
                Logger2.logException(e);
                // An interruption is logged and reported as failure.
                return false;
            }
        }

        // With no reply in time the key is absent, which gives -1 and false; only an error of 0
        // counts as success.
        int error = result.getInt("error", -1);
        return error == 0;
    }

    public void setActivePackage(String packageName) {
        activePackage = packageName;
    }

    public void setLastResult(AsyncResult result) {
        lastResult = result;
    }

    public boolean isConnected() { return executor.isConnected(); }

    public String getActivePackage() {
        return activePackage;
    }

    public void reset() {
        // Posts a close-projection task with a fresh result object and no callback.
        executor.post(new CloseProjectionTask(this, new AsyncResult()));
    }
}
