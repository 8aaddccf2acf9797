/*
 * Gives each thread its own EventBus.PostingThreadState, created on that thread's first get.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusThreadState extends ThreadLocal<EventBus.PostingThreadState> {

    public final EventBus bus;

    public EventBusThreadState(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public EventBus.PostingThreadState initialValue() {
        return new EventBus.PostingThreadState();
    }
}
