/*
 * Starts a batch of app services, one for each Intent in the list, when run. It starts them
 * through the application context that it reaches via the owner's link service.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

import priveno.service.internal.LogAdapter;
import priveno.service.internal.Logger2;

public final class ActivityServiceStarter implements Runnable {

    public final ArrayList intents;
    public final UpdateWidgetListHandler owner;

    public ActivityServiceStarter(UpdateWidgetListHandler owner, ArrayList intents) {
        this.owner = owner;
        this.intents = intents;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.intents.size(); i++) {
            // Each start has its own try, so a failure is only logged and the rest of the list is
            // still started. A non-Intent element fails the cast inside the try and is logged the
            // same way.
            try {
                LinkRemoteService.getLinkCore(owner.linkService).appContext.startService((Intent) this.intents.get(i));
                LogAdapter.postLog("start app service: " + this.intents.get(i));
            } catch (Exception error) {
                Logger2.logException(error);
            }
        }
    }
}
