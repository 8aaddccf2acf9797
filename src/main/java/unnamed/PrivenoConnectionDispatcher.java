package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import priveno.service.AsyncResult;
import priveno.service.StatusListener;
import priveno.service.internal.IService;
import priveno.service.internal.Logger2;

/**
 * The client's connection to the link service (bound by package appId and class appSecret) and the
 * single thread its requests and callbacks run on. On connection the client hands its own binder
 * over in the handshake, so the service can send it events.
 */
public final class PrivenoConnectionDispatcher implements ServiceConnection {
    public final PrivenoClient client;
    public final Context context;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean bound;

    public PrivenoConnectionDispatcher(PrivenoClient client, Context context) {
        this.client = client;
        this.context = context;
        connect();
    }

    public final void connect() {
        Intent intent = new Intent();
        intent.setClassName(client.appId, client.appSecret);
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            fail(new AsyncResult(StatusListener.RemoteError_ServiceUnavailable, client.appId + " is not available"));
        }
    }

    public final void fail(AsyncResult result) {
        client.setLastResult(result);
        synchronized (client.receivers) {
            for (RemoteListener listener : client.receivers) {
                post(new AsyncResultErrorRunnable(client, listener, result));
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        post(() -> {
            try {
                client.serviceChannel.setService(IService.ServiceStub.asInterface(binder));
                client.serviceChannel.callService(client.handler, client.appId);
                client.setLastResult(null);
                synchronized (client.receivers) {
                    for (RemoteListener listener : client.receivers) {
                        post(new RemoteConnectedTask(client, listener));
                    }
                }
            } catch (Exception e) {
                Logger2.logException(e);
                fail(new AsyncResult(StatusListener.RemoteError_ServiceUnavailable, e.toString()));
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        client.serviceChannel.setService(null);
        client.handler.dispatch("onPrivenoServiceDisconnected", null, null);
    }

    public final void post(Runnable task) {
        if (task instanceof AsyncRequest) {
            ((AsyncRequest) task).executor = this;
        }
        executor.execute(task);
    }

    public final void execute(Runnable task) {
        post(task);
    }

    /** The link service is bound. */
    public final boolean isConnected() {
        return client.serviceChannel.isConnected();
    }

    public final boolean isServiceConnected() {
        return isConnected();
    }

    public final void reconnect() {
        shutdown();
        connect();
    }

    public final void shutdown() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        client.serviceChannel.setService(null);
    }
}
