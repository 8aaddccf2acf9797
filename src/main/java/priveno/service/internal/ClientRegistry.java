package priveno.service.internal;

import android.content.Context;
import android.os.Binder;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.RegistryServiceClient;

/**
 * Registry of {@link RemoteClient} instances keyed by calling package name.
 */
public abstract class ClientRegistry<T extends RemoteClient> {
	/**
	 * Clients mapped by package name
	 */
	public ConcurrentHashMap<String, T> clients;
	/**
	 * The context used to look up package names.
	 */
	public Context context;
	/**
	 * Create a registry with context.
	 * @param context
	 */
	public ClientRegistry(Context context) {
		this.clients = new ConcurrentHashMap<String, T>();
		this.context = context;
	}

	/**
	 * @return Return the clients map of the given registry.
	 */
	public static ConcurrentHashMap getClients(ClientRegistry registry) {
		return registry.clients;
	}

	/**
	 * Called when a client was created.
	 * @param client
	 */
	public abstract void onClientCreated(T client);

	/**
	 * Called when a client is acquired.
	 * @param client
	 */
	public abstract void onClientAcquired(T client);

	/**
	 * Create a RemoteClient of type T
	 * @param key
	 * @return Return the client.
	 */
	public abstract T createClient(String key);

	/**
	 * @return Return the calling package.
	 */
	public final String getCallingPackage() {
		return this.getPackageForUid(Binder.getCallingUid());
	}
	/**
	 * @param uid
	 * @return Return the package for the given uid.
	 */
	public final String getPackageForUid(int uid) {
		return this.context.getPackageManager().getNameForUid(uid);
	}
	/**
	 * @return Return all clients.
	 */
	public final Collection<T> getAllClients() {
		return this.clients.values();
	}
	/**
	 * @param uid
	 * @return Return the client.
	 */
	public final T getClient(int uid) {
		String key = this.getPackageForUid(uid);
		return this.clients.get(key);
	}
	/**
	 * @param key
	 * @return Return the client.
	 */
	public final T getClientByName(String key) {
		return this.clients.get(key);
	}
	/**
	 * Acquire the client for the given uid, creating it when absent, and bind it to the given service interface.
	 * @param uid
	 * @return Return the client.
	 */
	public final T acquireClient(int uid, IService publicInterface) {
		String key = this.getPackageForUid(uid);
		T client = null;
		synchronized (this.clients) {
			client = this.clients.get(key);
			if (client == null) {
				client = this.createClient(key);
				RegistryServiceClient session = new RegistryServiceClient(this, key, client);
				if (client.session == null) {
					client.session = session;
				}
				this.clients.put(key, client);
			}
			client.session.setService(publicInterface);
		}
		this.onClientAcquired(client);
		return client;
	}
}
