/*
 * Runnable that stores the given minimum session duration, in milliseconds, through service.zzgp()
 * and logs the value; the thread it runs on is chosen by whoever posts it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzcs;

public final class MinSessionDurationTask implements Runnable
{
    public final zzcs service;

    public final long durationMillis;

    public MinSessionDurationTask(final zzcs service, final long durationMillis)
    {
        this.service = service;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run()
    {
        service.zzgp().p.set(durationMillis);
        service.zzgo().zzjk().zzg("Minimum session duration set", durationMillis);
    }
}
