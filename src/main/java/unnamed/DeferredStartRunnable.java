/*
 * When run, starts the owner's PrivenoConnectionDispatcher unless it already reports being
 * started, so repeated or late runs skip a second start.
 */
package unnamed;

public final class DeferredStartRunnable implements Runnable {

    public final StartScheduler owner;

    public DeferredStartRunnable(StartScheduler parent) {
        owner = parent;
    }

    public final void run() {
        if (!PrivenoConnectionDispatcher.isStarted(owner.dispatcher))
            PrivenoConnectionDispatcher.start(owner.dispatcher);
    }
}
