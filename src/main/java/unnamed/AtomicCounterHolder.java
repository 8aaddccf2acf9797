/*
 * Adds an integer counter that can be changed from several threads and starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounterHolder extends CounterHolderBase {
	public final AtomicInteger counter = new AtomicInteger();
	
}
