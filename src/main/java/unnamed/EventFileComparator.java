/*
 * Orders EventsFilesManager.a entries ascending by their b values.
 */
package unnamed;

import io.fabric.sdk.android.services.events.EventsFilesManager;

import java.util.Comparator;

public class EventFileComparator implements Comparator<EventsFilesManager.a> {
    public final EventsFilesManager manager;

    public EventFileComparator(EventsFilesManager eventsFilesManager) {
        this.manager = eventsFilesManager;
    }

    @Override
    public int compare(EventsFilesManager.a first, EventsFilesManager.a second) {
        // Long.compare avoids the overflow a subtraction could hit; b values of 5 and 9 give a
        // negative result, so 5 sorts first.
        return Long.compare(first.b, second.b);
    }
}
