/*
 * Runnable that stores six arguments and, when run, passes the AtomicReference, the three strings
 * and the flag to zza on measurement.zzadj.zzgg().
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzcs;

import java.util.concurrent.atomic.AtomicReference;

public final class SetUserPropertyTask implements Runnable {
    public final zzcs measurement;
    public final AtomicReference resultRef;
    public final String appId;
    public final String propertyName;
    public final String origin;
    public final boolean includeHidden;

    public SetUserPropertyTask(zzcs measurement, AtomicReference resultRef, String str,
                        String str2, String str3, boolean z) {
        this.measurement = measurement;
        this.resultRef = resultRef;
        this.appId = str;
        this.propertyName = str2;
        this.origin = str3;
        this.includeHidden = z;
    }

    @Override
    public final void run() {
        // zzgg() is resolved when run executes, not at construction. run returns nothing, so any
        // outcome can come back only through the objects passed on, such as resultRef.
        this.measurement.zzadj.zzgg().
                zza(this.resultRef, this.appId, this.propertyName, this.origin, this.includeHidden);
    }
}
