/*
 * Stores a value derived from the measurement object into the shared AtomicReference while holding
 * its monitor, then wakes one thread waiting on it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzcs;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultTask implements Runnable {
    public final zzcs measurement;
    public final AtomicReference result;

    public SyncResultTask(zzcs measurement, AtomicReference atomicReference) {
        this.measurement = measurement;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.measurement.zzgq().f(this.measurement.zzgf().b()));
            } finally {
                // Because notify sits in finally, a waiter is woken even when computing the value
                // throws.
                this.result.notify();
            }
        }
    }
}
