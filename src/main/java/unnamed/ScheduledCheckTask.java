/*
 * Runs a DelayedTask's onRun only when it is scheduled, clearing its scheduled time on every run
 * off the main thread.
 */
package unnamed;

import android.os.Looper;

public final class ScheduledCheckTask implements Runnable  {

	public final DelayedTask instance;
	
	public ScheduledCheckTask(DelayedTask i){
		instance = i;
	}
	
	@Override
	public final void run() {
		// Re-post off the main thread before running the task
		if (Looper.myLooper() == Looper.getMainLooper()) {
			DelayedTask.getHost(instance).zzca().zza(this);
			return;
		}
		// isScheduled is read before the time is reset to 0, so the check sees the state from
		// before the reset.
		boolean empty = instance.isScheduled();
		DelayedTask.setScheduledTime(instance, 0L);
		if (empty) {
			instance.onRun();
		}
	}
}
