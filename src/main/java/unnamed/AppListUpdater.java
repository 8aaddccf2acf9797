/*
 * Runnable that puts the profile manager's app list under "data" in a JSON argument and sends it
 * to the connection manager as an "onAppListUpdate" request, with null for the last two arguments.
 */
package unnamed;

import priveno.service.LinkCore;
import priveno.service.internal.Logger2;

import org.json.JSONObject;

/**
 * Sends the current app list to the remote side as an "onAppListUpdate" event.
 */
public final class AppListUpdater implements Runnable
{
    public final LinkCore core;

    public AppListUpdater(LinkCore core)
    {
        this.core = core;
    }

    @Override
    public final void run()
    {
        final JSONObject arg = new JSONObject();
        try {
            final AppProfileManager profileMgr = this.core.appProfileMgr;
            final String model = this.core.remoteInfo.Model;
            arg.put("data", profileMgr.getAppList());
            this.core.connectionManager.sendRequest("onAppListUpdate", arg, null, null);
        } catch (Exception ex) {
            Logger2.logException(ex);
        }
    }
}
