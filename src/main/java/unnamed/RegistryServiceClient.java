package unnamed;

import priveno.service.internal.ClientRegistry;
import priveno.service.internal.RemoteClient;
import priveno.service.internal.ServiceClient;

/**
 * The session to one client app's callback binder; when the app dies its client leaves the
 * registry.
 */
public final class RegistryServiceClient extends ServiceClient {
    public final ClientRegistry registry;
    public final RemoteClient client;

    public RegistryServiceClient(ClientRegistry registry, String key, RemoteClient client) {
        super(key);
        this.registry = registry;
        this.client = client;
    }

    public final void onDied() {
        ClientRegistry.getClients(registry).remove(client.key, client);
    }
}
