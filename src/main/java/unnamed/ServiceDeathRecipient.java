package unnamed;

import android.os.IBinder;

import priveno.service.internal.Logger2;
import priveno.service.internal.ServiceClient;

/**
 * Drops the bound service of a client whose binder died.
 */
public final class ServiceDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceClient client;

    public ServiceDeathRecipient(ServiceClient client) {
        this.client = client;
    }

    @Override
    public final void binderDied() {
        Logger2.logWarning(ServiceClient.getServiceName(client) + " died");
        ServiceClient.clearService(client);
        if (client instanceof RegistryServiceClient) {
            ((RegistryServiceClient) client).onDied();
        }
    }
}
