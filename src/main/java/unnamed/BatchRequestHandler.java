/*
 * Handles a batch command from a bound client: it identifies the caller by Binder uid, gates on
 * checkPermission, then maps each requested id to an ItemRequest and hands the map to a
 * SubscribeAllRunnable on the ThreadPool.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;
import priveno.service.internal.ThreadPool;

/**
 * Handles a request for the item ids in the bundle's "ids" list on behalf of the calling uid.
 */
public final class BatchRequestHandler implements CommandHandler {
    public final RemoteServiceHost owner;

    public BatchRequestHandler(RemoteServiceHost remoteServiceHost) {
        this.owner = remoteServiceHost;
    }

    @Override
    public final void onCommand(String command, Bundle bundle, AsyncResultCallback resultCallback) {
        // The calling uid is read here, on the binder call's own thread, before any work moves to
        // the pool.
        CarCapabilityState callerState = RemoteServiceHost.getLinkCore(this.owner).appInfoStore.findByUid(Binder.getCallingUid());
        if (RemoteServiceHost.getLinkCore(this.owner).checkPermission(resultCallback, callerState != null && callerState.isEnabled())) {
            ItemRepository repository = RemoteServiceHost.getLinkCore(this.owner).connector;
            List stringArrayList = bundle.getStringArrayList("ids");
            ResultCallbackWrapper resultCallbackWrapper = resultCallback == null ? null : new ResultCallbackWrapper(this, resultCallback);
            HashMap hashMap = new HashMap<>();
            // The HashMap keeps one request per id, so duplicate ids collapse; the bundle must
            // contain an "ids" list.
            for (String str : (List<String>) stringArrayList) {
                hashMap.put(str, new ItemSource.ItemRequest(str));
            }
            ThreadPool.execute(new SubscribeAllRunnable(repository, hashMap, callerState, resultCallbackWrapper));
        }
    }
}
