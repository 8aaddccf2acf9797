package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandDispatcher;
import priveno.service.internal.IService;

/**
 * The binder of a CommandDispatcher: handshake names the caller, calls go to the dispatcher.
 */
public final class DispatcherServiceStub extends IService.ServiceStub {
    public final CommandDispatcher dispatcher;

    public DispatcherServiceStub(CommandDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final String handshake(IService other, String publicKeyString) {
        return dispatcher.nameOf(other);
    }

    @Override
    public final void callAsync(String cmd, Bundle param, AsyncResultCallback reply) {
        dispatcher.dispatch(cmd, param, reply);
    }

    @Override
    public final Bundle call(String cmd, Bundle data) {
        return dispatcher.handle(cmd, data);
    }
}
