/*
 * Broadcast receiver tied to an SDMSService. The share-sync-complete action starts discovery
 * asynchronously, while any other action, including a null one, starts a share update through
 * SCaltazo.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.dms.SDMSService;

public class ShareSyncReceiver extends BroadcastReceiver {

    public final SDMSService service;

    public ShareSyncReceiver(SDMSService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("ACTION_DATA_CHANGE_SHARE_SYNC_COMPLETE".equals(intent.getAction())) {
            SDMSService.callStartDiscoveryAsync(this.service);
        } else {
            SCaltazo.startsShareUpdate(this.service);
        }
    }
}
