/*
 * Moves an EventsHandler to its disabled strategy and then deletes all events of the strategy it
 * replaced, logging any failure instead of throwing.
 */
package unnamed;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.events.EventsHandler;
import io.fabric.sdk.android.services.events.EventsManager;

public class DisableEventsTask implements Runnable {
    public final EventsHandler handler;

    public DisableEventsTask(EventsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // The old strategy is saved first so its events can still be deleted after the handler
            // stops pointing to it.
            EventsManager strategy = handler.strategy;
            handler.strategy = handler.getDisabledEventsStrategy();
            strategy.deleteAllEvents();
        }
        catch (Exception e) {
            CommonUtils.logControlledError(handler.context, "Failed to disable events.", e);
        }
    }
}
