package unnamed;

import android.content.Context;

import priveno.service.LinkCore;
import priveno.service.internal.ClientRegistry;

/**
 * The client apps bound to the link service, one per package. A client gets its profile when it is
 * acquired, and is told of a connected car at once.
 */
public final class AppInfoStoreImpl extends ClientRegistry<CarCapabilityState> {
    public final LinkCore core;

    public AppInfoStoreImpl(LinkCore core, Context context) {
        super(context);
        this.core = core;
    }

    @Override
    public final CarCapabilityState createClient(String key) {
        CarCapabilityState client = new CarCapabilityState(key);
        onClientCreated(client);
        return client;
    }

    @Override
    public final void onClientCreated(CarCapabilityState client) {
        core.applyProfile(client);
    }

    @Override
    public final void onClientAcquired(CarCapabilityState client) {
        core.sendAppInfo(client);
    }
}
