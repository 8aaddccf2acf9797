package unnamed;

import priveno.service.LinkCore;
import priveno.service.RemoteInfo;
import priveno.service.internal.Logger2;

import org.json.JSONObject;

/**
 * Tells an enabled client app that the car is connected, with the car's info.
 */
public final class ApplyConfigTask implements Runnable {
    public final LinkCore core;
    public final RemoteInfo remoteInfo;
    public final CarCapabilityState appInfo;

    public ApplyConfigTask(LinkCore core, RemoteInfo remoteInfo, CarCapabilityState appInfo) {
        this.core = core;
        this.remoteInfo = remoteInfo;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        try {
            JSONObject param = new JSONObject();
            param.put("model", remoteInfo.Model);
            param.put("ApiVersion", remoteInfo.name);
            param.put("debug", remoteInfo.debug);
            if (appInfo.session != null) {
                appInfo.notifyRemoteConnected(param);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
