/*
 * Wraps a broadcast's PendingResult together with a timeout task that is scheduled 9000 ms after
 * construction. finishOnce finishes the result and cancels that timeout.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BroadcastFinisher
{
  public final Intent intent;
  public final BroadcastReceiver.PendingResult pendingResult;
  public final ScheduledFuture<?> timeoutFuture;
  public boolean finished = false;
  
  public BroadcastFinisher(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService executorService)
  {
    this.intent = intent;
    this.pendingResult = pendingResult;
    this.timeoutFuture = executorService.schedule(new IntentTimeoutRunnable(this, intent), 9000L, TimeUnit.MILLISECONDS);
  }
  
  /**
   * Synchronizing on the finished flag lets concurrent callers finish the PendingResult only once;
   * later calls do nothing.
   */
  public final synchronized void finishOnce()
  {
    if (!finished) {
        pendingResult.finish();
        // cancel(false) leaves the timeout task uninterrupted if it has already started.
        timeoutFuture.cancel(false);
        finished = true;
    }
  }
}
