/*
 * Runnable that holds a zzeq and a long given at construction, and hands both to zzeq.a when run.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzeq;

public final class DelayedRunnable implements Runnable {
    public final long time;
    public final zzeq target;

    public DelayedRunnable(zzeq target, long l) {
        this.target = target;
        this.time = l;
    }

    @Override
    public final void run() {
        zzeq.a(this.target, this.time);
    }
}
