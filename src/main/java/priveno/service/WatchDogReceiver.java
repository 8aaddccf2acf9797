/*
 * On any broadcast it receives, starts LinkService unless PrivenoLinkService.isLinkRunning reports
 * the link already running.
 */
package priveno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WatchDogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PrivenoLinkService.isLinkRunning(context))
            return;
        context.startService(new Intent(context, LinkService.class));
    }
}
