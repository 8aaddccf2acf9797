/*
 * Holds a client-side reference to a remote IService named by serviceName and watches its binder
 * with a death recipient. setService swaps the reference, moving the death link from the old
 * binder to the new one, and isConnected reports whether a reference is held. callService passes a
 * CommandDispatcher's binder and a string to the service's handshake, and sendCommand hands a
 * command to the shared ThreadPool.
 */
package priveno.service.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

import unnamed.ServiceClientSendCommandRunnable;
import unnamed.ServiceDeathRecipient;

public class ServiceClient
{
    /**
     * A single recipient per client is used for both linking and unlinking, so each unlinkToDeath
     * matches an earlier link.
     */
    public IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);
    public IService service;
    public String serviceName;

    public ServiceClient(String serviceName) {
        this.serviceName = serviceName;
    }

    // Drops the reference to the bound service.
    public static IService clearService(ServiceClient client) {
        client.service = null;
        // Always returns null.
        return null;
    }

    public static IService getService(ServiceClient client) {
        return client.service;
    }

    public static String getServiceName(ServiceClient client) {
        return client.serviceName;
    }

    public final void setService(IService service)
    {
        final IService oldService = this.service;
        // Unlinks the previous binder first, so a replaced service's death no longer reaches this
        // client.
        if (oldService != null) {
            oldService.asBinder().unlinkToDeath(deathRecipient, 0);
        }
        try {
            if (service != null) service.asBinder().linkToDeath(deathRecipient, 0);
            this.service = service;
        }catch (RemoteException e) {
            this.service = null;
            Logger2.logException(e);
        }
    }

    public void onConnected() {}

    public final boolean isConnected() { return service != null; }

    static public boolean isServiceAvailable(Context context, String packageName, String serviceName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the package is not installed, which yields false.
            pm.getPackageInfo(packageName, 0);

            Intent intent = new Intent();
            intent.setClassName(packageName, serviceName);
            List<ResolveInfo> services = pm.queryIntentServices(intent, 0);
            // True only when at least one service resolves for this explicit package and class.
            if (services.size() > 0) return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return false;
    }

    public final String callService(CommandDispatcher cd, String params) throws RemoteException {
        // Reads the field once, so the null check and the call use the same reference.
        final IService service = this.service;
        // Unchecked ServiceException, carrying error code -2.
        if (service == null) throw new ServiceException("service is not connected");
        return service.handshake(cd.getBinder(), params);
    }

    public static void sendError(BundleRequest request, String errMsg) {
        if (request == null) {
            return;
        }

        try {
            // Errors thrown by the request's own handler are logged, not rethrown.
            request.handleRequest(ServiceUtils.buildErrorBundle(-1, errMsg));
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public final void sendCommand(String cmd, Bundle parameters, BundleRequest request) {
        // Returns at once; the command runs on a pool thread.
        ThreadPool.execute(new ServiceClientSendCommandRunnable(this, request, cmd, parameters));
    }
}
