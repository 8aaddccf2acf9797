/*
 * Broadcast receiver that answers any intent it receives by calling the dispatcher's static
 * handleBroadcast. The intent's action and extras are ignored, so filtering depends on how the
 * receiver is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ServiceBroadcastReceiver extends BroadcastReceiver {
    public final PrivenoConnectionDispatcher owner;

    public ServiceBroadcastReceiver(PrivenoConnectionDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PrivenoConnectionDispatcher.handleBroadcast(this.owner);
    }
}
