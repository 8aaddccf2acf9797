package unnamed;

import android.os.Binder;

import priveno.service.LinkCore;
import priveno.service.internal.CommandDispatcher;
import priveno.service.internal.IService;

/**
 * The link service's binder for client apps. The handshake registers the caller (by its package)
 * with its callback binder; its commands go to the car through the session.
 */
public final class RemoteServiceHost extends CommandDispatcher {
    public final LinkCore core;

    public RemoteServiceHost(LinkCore core) {
        super("link");
        this.core = core;
        // The handlers are made after this host, so they are looked up when a command comes.
        registerHandler("sendMessage", (cmd, param, reply) -> core.dispatcher.onCommand(cmd, param, reply));
        registerHandler("registerSignal", (cmd, param, reply) -> core.connector.onCommand(cmd, param, reply));
        registerHandler("unregisterSignal", (cmd, param, reply) -> core.connector.onCommand(cmd, param, reply));
    }

    public static LinkCore getLinkCore(RemoteServiceHost host) {
        return host.core;
    }

    public final IService c() {
        return getBinder();
    }

    @Override
    public final String nameOf(IService publicInterface) {
        return core.appInfoStore.acquireClient(Binder.getCallingUid(), publicInterface).key;
    }
}
