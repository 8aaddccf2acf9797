/*
 * Tracks one service binding for a ClientSupervisor and relays its connect and disconnect events
 * to a set of registered ServiceConnections. bind starts the binding through the supervisor's
 * client and, on success, posts a delayed message 1 on the supervisor's handler. The connect and
 * disconnect callbacks cancel that message under the supervisor's lock, record the binder and
 * component, call each registered connection and then update mState. mState goes from 2 to 3 on
 * bind and from 3 to 1 on connect, and returns to 2 on a failed bind, a disconnect or an unbind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionState implements ServiceConnection {
    public final ClientSupervisor connectionTracker;
    public final GmsClientSupervisor.zza mConnectionStatusConfig;
    /**
     * Registered listeners; because this is a HashSet, adding the same connection twice keeps one
     * entry, and the order of calls is not fixed.
     */
    public final Set<ServiceConnection> mServiceConnections = new HashSet<>();
    /**
     * Starts at 2, the same value restored after a failed bind, a disconnect or an unbind.
     */
    public int mState = 2;
    public IBinder mBinder;
    public ComponentName mComponentName;
    public boolean mBound;

    public ServiceConnectionState(ClientSupervisor connectionTracker, GmsClientSupervisor.zza connectionStatusConfig) {
        this.connectionTracker = connectionTracker;
        this.mConnectionStatusConfig = connectionStatusConfig;
    }

    public final void bind(String origin) {
        this.mState = 3;
        // zza receives the context, the origin, the config's zzb result for that context, this
        // object and the config's zzq; its boolean result becomes mBound.
        this.mBound = ClientSupervisor.getClient(this.connectionTracker).zza(ClientSupervisor.getContext(this.connectionTracker),
                origin, this.mConnectionStatusConfig.zzb(ClientSupervisor.getContext(this.connectionTracker)), this,
                this.mConnectionStatusConfig.zzq());
        if (this.mBound) {
            // The message carries the config as its object, so removeMessages(1, config) in the
            // callbacks and in unbind cancels exactly this pending message.
            Message message = ClientSupervisor.getHandler(this.connectionTracker).obtainMessage(1, this.mConnectionStatusConfig);
            ClientSupervisor.getHandler(this.connectionTracker).sendMessageDelayed(message, ClientSupervisor.getTimeout(this.connectionTracker));
            return;
        }
        // A failed bind resets the state to 2 and still calls unbindService; an
        // IllegalArgumentException from that call is ignored, so a failed bind never throws.
        this.mState = 2;
        try {
            ClientSupervisor.getClient(this.connectionTracker).unbindService(ClientSupervisor.getContext(this.connectionTracker), this);
        } catch (IllegalArgumentException e) {
        }
    }

    public final void unbind(String origin) {
        // An exception from unbindService here propagates, and mBound and mState are reset only
        // after the call returns normally.
        ClientSupervisor.getHandler(this.connectionTracker).removeMessages(1, this.mConnectionStatusConfig);
        ClientSupervisor.getClient(this.connectionTracker).unbindService(ClientSupervisor.getContext(this.connectionTracker), this);
        this.mBound = false;
        this.mState = 2;
    }

    public final int getState() {
        return this.mState;
    }

    public final boolean isBound() {
        return this.mBound;
    }

    public final boolean hasNoConnections() {
        return this.mServiceConnections.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The whole update runs under the supervisor's lock: cancelling the message, storing the
        // binder and name, calling the listeners and changing the state.
        synchronized (ClientSupervisor.getLock(this.connectionTracker)) {
            ClientSupervisor.getHandler(this.connectionTracker).removeMessages(1, this.mConnectionStatusConfig);
            this.mBinder = binder;
            this.mComponentName = name;
            for (ServiceConnection serviceConnection : this.mServiceConnections) {
                serviceConnection.onServiceConnected(name, binder);
            }
            // The state becomes 1 only after every listener has been called, so a listener that
            // reads getState during its callback still sees the earlier value.
            this.mState = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Object object = ClientSupervisor.getLock(this.connectionTracker);
        synchronized (object) {
            ClientSupervisor.getHandler(this.connectionTracker).removeMessages(1, this.mConnectionStatusConfig);
            // The binder is cleared, but the component name is updated rather than cleared, so
            // getComponentName still returns it after a disconnect.
            this.mBinder = null;
            this.mComponentName = name;
            for (ServiceConnection serviceConnection : this.mServiceConnections) {
                serviceConnection.onServiceDisconnected(name);
            }
            this.mState = 2;
        }
    }

    /**
     * Removing the last listener does not unbind; hasNoConnections reports that case.
     */
    public final void removeConnection(ServiceConnection serviceConnection, String origin) {
        ClientSupervisor.getClient(this.connectionTracker);
        ClientSupervisor.getContext(this.connectionTracker);
        this.mServiceConnections.remove(serviceConnection);
    }

    public final ComponentName getComponentName() {
        return this.mComponentName;
    }

    /**
     * A listener added after the connection is made is not called for it, though the current
     * binder remains available from getBinder.
     */
    public final void addConnection(ServiceConnection serviceConnection, String origin) {
        ClientSupervisor.getClient(this.connectionTracker);
        ClientSupervisor.getContext(this.connectionTracker);
        this.mConnectionStatusConfig.zzb(ClientSupervisor.getContext(this.connectionTracker));
        this.mServiceConnections.add(serviceConnection);
    }

    public final boolean hasConnection(ServiceConnection serviceConnection) {
        return this.mServiceConnections.contains(serviceConnection);
    }

    public final IBinder getBinder() {
        return this.mBinder;
    }
}
