/*
 * Extends the base type with one atomic counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterHolder extends CounterBase {
    public final AtomicInteger counter = new AtomicInteger();
}
