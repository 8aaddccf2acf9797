/*
 * Forwards a client command to the core's command sender, wrapping the caller's callback in a
 * CommandResultCallback, but only after the core's access check passes.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

public final class RequestForwarder implements CommandHandler {

    public final RemoteServiceHost owner;


    public RequestForwarder(RemoteServiceHost owner) {
        this.owner = owner;
    }


    @Override
    public final void onCommand(String command, Bundle params, AsyncResultCallback asyncResultCallback) {

        boolean isCarAccessAllowed;

        // The caller is identified by Binder.getCallingUid(), and an unregistered uid gets car
        // access false.
        CarCapabilityState carCapabilityState = RemoteServiceHost.getCore(this.owner).clientRegistry.findByUid(Binder.getCallingUid());

        if (carCapabilityState != null)
            isCarAccessAllowed = carCapabilityState.isBtSpeaker();

        else
            isCarAccessAllowed = false;

        // If checkAccess fails, the command is not sent.
        if (RemoteServiceHost.getCore(this.owner).checkAccess(asyncResultCallback, isCarAccessAllowed))
            RemoteServiceHost.getCore(this.owner).commandSender.send(command, params, null, new CommandResultCallback(this, asyncResultCallback));
    }
}
