/*
 * Command handler that checks the caller's permission and, if granted, forwards the command name
 * as a request through the host core's connection manager. A SignalRequestCallback receives the
 * reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

public final class SignalRequestHandler implements CommandHandler
{
    public final RemoteServiceHost service;

    public SignalRequestHandler(RemoteServiceHost service)
    {
        this.service = service;
    }

    @Override
    public final void onCommand(String service, Bundle params, AsyncResultCallback callback)
    {
        // The caller is identified by its Binder uid. An unknown uid gives null, which counts as
        // not a Bluetooth microphone.
        final EnumBTServiceType btType = RemoteServiceHost.getCore(this.service).btServiceTypes.findByUid(Binder.getCallingUid());
        final boolean btMic = btType != null && btType.isBtMicrophone();
        if (RemoteServiceHost.getCore(this.service).checkPermission(callback, btMic)) {
            // Here the parameter named service, the command name, shadows the field, so the host
            // is reached through this.service.
            RemoteServiceHost.getCore(this.service).connectionManager.send(service, null, null, new SignalRequestCallback(this, btType, callback));
        }
    }
}
