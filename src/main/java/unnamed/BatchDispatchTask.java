/*
 * Captures an owner, an event list and a timestamp so that BatchDispatcher.dispatch can run later
 * with those exact values.
 */
package unnamed;

import java.util.List;

public final class BatchDispatchTask implements Runnable {
  public final BatchDispatcher owner;
  public final List events;
  public final long timestamp;

  public BatchDispatchTask(final BatchDispatcher queue, final List events, final long timestamp) {
    this.owner = queue;
    // The list is kept by reference, so changes made to it before run are seen by dispatch.
    this.events = events;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    BatchDispatcher.dispatch(owner, events, timestamp);
  }
}
