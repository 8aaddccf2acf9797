/*
 * Records one event through the events handler's strategy when run. An exception from recording is
 * caught and logged against the handler's context, so it does not escape to the thread running
 * this task.
 */
package unnamed;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.events.EventsHandler;

public class EventRecordRunnable implements Runnable {
    public final Object event;
    public final EventsHandler handler;

    public EventRecordRunnable(EventsHandler eventsHandler, Object obj) {
        this.handler = eventsHandler;
        this.event = obj;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.handler.strategy.recordEvent(this.event);
        } catch (Exception e) {
            CommonUtils.logControlledError(this.handler.context, "Crashlytics failed to record event", e);
        }
    }
}
