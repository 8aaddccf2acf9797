package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalranix.audioplayer.controller.dms.SDMSService;

/**
 * The app is closing (its player notification was removed): the media server shuts down with it.
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {
    public final SDMSService service;

    public NotificationDeleteReceiver(SDMSService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.shutdownService();
    }
}
