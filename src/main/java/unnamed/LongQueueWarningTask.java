/*
 * A DelayedTask whose execute passes a fixed warning text to zzbx on the object reached through
 * queueRunner.zzgo().zzjg(); the clock goes to DelayedTask.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzdr;

public final class LongQueueWarningTask extends DelayedTask {
    public final zzdr queueRunner;

    public LongQueueWarningTask(zzdr runner,SchedulerContext clock) {
        super(clock);
        queueRunner = runner;
    }

    @Override
    public void execute() {
        queueRunner.zzgo().zzjg().zzbx("Tasks have been queued for a long time");
    }
}
