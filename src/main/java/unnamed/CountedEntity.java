/*
 * SimpleCZ with an extra AtomicLong counter2 that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class CountedEntity extends SimpleCZ {
    public final AtomicLong counter2 = new AtomicLong();
}
