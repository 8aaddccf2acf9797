/*
 * Publish/subscribe dispatcher that sends each event to the handlers registered for its exact
 * type, running each handler on the executor given when it subscribed. Events published before the
 * first flushPendingEvents() call are buffered; the flush sets the buffer to null and replays it,
 * and after that publish dispatches immediately. The registry and the buffer are guarded by the
 * instance lock, but handlers are dispatched outside it.
 */
package unnamed;

import android.support.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * A simple thread-safe implementation of {@link Publisher} and {@link Subscriber}.
 *
 */
public class EventBus2 implements Publisher, Subscriber {

    /**
     * Keyed by event class and matched exactly against Event.getType(), so a handler for a
     * supertype gets no subtype events. Each inner map goes from handler to executor, so
     * subscribing the same handler twice only replaces its executor.
     */
    @GuardedBy("this")
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribersByType =
            new HashMap();
    /**
     * Default executor for the two-argument subscribe.
     */
    public final Executor executor;

    /**
     * Stays non-null until flushPendingEvents() runs, and while it is non-null, publish only
     * enqueues. Nothing here recreates it, so buffering happens only once.
     */
    @GuardedBy("this")
    public Queue<Event<?>> pendingEvents = new ArrayDeque();

    /**
     * Creates a new EventBus that will notify listeners using the default executor.
     */
    public EventBus2(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs on the subscriber's executor, casts the entry key back to a handler and passes it the
     * event.
     */
    public static void deliverEvent(Map.Entry entry, Event event) {
        ((EventHandler)entry.getKey()).handle(event);
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        // The null check and the enqueue share the lock with the flush's swap. An event is
        // therefore either in the queue before the swap, and gets replayed, or sees null and is
        // dispatched directly; none is lost.
        synchronized (this) {
            // Events are queued until the pending queue has been flushed
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }

        // Each handler gets its own executor task, so handlers may run concurrently and in any
        // order. The set is a live view of a ConcurrentHashMap, so iterating it while other
        // threads subscribe or unsubscribe does not throw.
        for (final Entry<EventHandler<Object>, Executor> registryEntry : getSubscribers(event)) {
            Executor executor = registryEntry.getValue();
            executor.execute(() -> deliverEvent(registryEntry, event));
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, executor, handler);
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);

        // A type's inner map is created the first time something subscribes to that type.
        if(!subscribersByType.containsKey(type)) {
            subscribersByType.put(type, new ConcurrentHashMap());
        }

        subscribersByType.get(type).put((EventHandler<Object>) handler, executor);

    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);

        // Unsubscribing from a type with no handlers, or removing an absent handler, changes
        // nothing.
        if(!subscribersByType.containsKey(type)) {
            return;
        }

        ConcurrentHashMap<EventHandler<Object>, Executor> handlers = subscribersByType.get(type);
        handlers.remove(handler);

        // An empty map is dropped, so getSubscribers then returns the empty set for that type.
        if (handlers.isEmpty()) {
            subscribersByType.remove(type);
        }
    }

    /**
     * Returns a view of the handlers registered for the event's type, not a copy, or an empty set
     * when there are none.
     */
    public final synchronized Set<Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map eventHandlers = subscribersByType.get(event.getType());
        return eventHandlers == null
                ? Collections.emptySet()
                : eventHandlers.entrySet();
    }

    public final void flushPendingEvents() {
        Queue<Event<?>> events = null;

        // After the swap to null, later publish calls dispatch directly, and a second flush finds
        // null and does nothing.
        synchronized (this) {
            if (pendingEvents != null) {
                events = pendingEvents;
                pendingEvents = null;
            }

        }

        if (events != null) {
            // Replay happens outside the lock. Because pendingEvents is now null, each publish
            // here dispatches rather than re-queuing.
            for (Event<?> event : events) {
                publish(event);
            }
        }

    }
}
