/*
 * Records one event through the events handler's strategy, optionally rolls the file over
 * afterward, and logs failures instead of throwing.
 */
package unnamed;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.events.EventsHandler;

public class RecordEventRunnable implements Runnable {
  public final EventsHandler handler;
  public final boolean rollOver;
  public final Object event;

  public RecordEventRunnable(EventsHandler handler, Object event, boolean rollOver) {
    this.handler = handler;
    this.event = event;
    this.rollOver = rollOver;
  }

  public void run() {
    try {
      this.handler.strategy.recordEvent(this.event);

      // Rollover happens only after the event is recorded without error. An exception from either
      // step is logged with the handler's context and swallowed.
      if (this.rollOver) {
        this.handler.strategy.rollFileOver();
      }
    } catch (Exception e) {
      CommonUtils.logControlledError(this.handler.context, "Failed to record event.", e);
    }

  }
}
