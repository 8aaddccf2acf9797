/*
 * Forwards a service request on behalf of the calling process. It looks up the caller by its
 * Binder uid and lets checkAuthority decide whether to continue. It then rebuilds a new JSON
 * payload from the request and sends it on the server channel under the same id.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForwardRequestHandler implements CommandHandler {
    public final RemoteServiceHost service;

    public ForwardRequestHandler(RemoteServiceHost i) {
        this.service = i;
    }

    @Override
    public final void onCommand(String id, Bundle data, AsyncResultCallback callback) throws JSONException {
        CarCapabilityState cfg = RemoteServiceHost.getServer(this.service).clients.findByUid(Binder.getCallingUid());
        // When checkAuthority returns false the command stops here; the enabled flag is false both
        // for an unknown uid and for a disabled entry.
        if (!RemoteServiceHost.getServer(this.service).checkAuthority(callback, cfg != null && cfg.isEnabled())) return;

        JSONObject dataOrg = ServiceUtils.toJson(data);
        // Only pkg and service are copied from the incoming data, so any other keys the caller
        // sent are dropped.
        JSONObject dataDst = new JSONObject();
        dataDst.put("pkg", dataOrg.getString("pkg"));
        dataDst.put("service", dataOrg.getString("service"));
        // frompkg is taken from the uid lookup rather than from the request data, so the caller
        // cannot set it.
        dataDst.put("frompkg", cfg.packageName);

        RemoteServiceHost.getServer(this.service).channel.send(id, dataDst, null, (callback == null) ? null : new ForwardResultCallback(this, callback));
    }
}
