package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches lists of Throwables, keyed weakly by Throwable.
 */
public final class ThrowableCache {

    public final ConcurrentHashMap<ThrowableKey, List<Throwable>>
        throwableLists =
        new ConcurrentHashMap<ThrowableKey, List<Throwable>>(16, 0.75f, 10);

    /**
     * Queue of cleared weak keys
     */
    public final ReferenceQueue<Throwable> refQueue = new ReferenceQueue<Throwable>();

    /**
     * Get the list for Throwable x from cache. If it is not present
     * put a new list in the cache.
     *
     * @param x  the Throwable
     * @return the list stored for the Throwable
     */
    public final List<Throwable> getOrCreateSuppressed(Throwable x,
                                                       boolean testingSupportsSuppressedExceptions) {

        // Drop entries whose keys have been queued as cleared before looking up, so the map does
        // not grow with dead keys.
        Reference<? extends Throwable> key = refQueue.poll();
        while (key != null) {
            throwableLists.remove(key);
            key = refQueue.poll();
        }
        
        // Lookup key is built without the queue; it must equal the stored key for the same x.
        ThrowableKey newTk = new ThrowableKey(x, null);
        List<Throwable> vs = throwableLists.get(newTk);
        if (vs != null) {
            // list was already created
            return vs;
        } else {
            // there was no list, create one
            vs = new Vector<Throwable>(2);
            newTk = new ThrowableKey(x, refQueue);

            // putIfAbsent settles races: the loser discards its list and every caller gets the
            // same one.
            List<Throwable> prevVs =
                    throwableLists.putIfAbsent(newTk, vs);
            if (prevVs == null) {
                return vs;
            } else {
                // another thread already put it in place; use that list
                return prevVs;
            }
        }

    }

}
