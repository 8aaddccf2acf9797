/*
 * Runnable that, when executed, passes the stored zzrq request to the TaskRunner's process method
 * on whatever thread runs it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzrq;

public final class DispatchRunnable implements Runnable {
    public final TaskRunner dispatcher;
    public final zzrq request;

    public DispatchRunnable(TaskRunner dispatcher, zzrq zzrq) {
        this.dispatcher = dispatcher;
        this.request = zzrq;
    }

    @Override
    public final void run() {
        this.dispatcher.process(this.request);
    }
}
