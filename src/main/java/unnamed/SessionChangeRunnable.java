/*
 * Records a switch from a previous zzdn entry to a current one on a zzdo service. If sessionEnded
 * is set and the service holds an entry, zzdo.a first receives that entry. A changed entry logs a
 * "_vs" event with the current entry's parameters and the previous one's values. The current entry
 * is then stored on the service and passed to zzgg().
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzdn;
import com.google.android.gms.measurement.internal.zzdo;
import com.google.android.gms.measurement.internal.zzfk;

public final class SessionChangeRunnable implements Runnable {


    @Override
    public final void run() {
        if (sessionEnded) {
            if (service.zzaro != null) {
                zzdo.a(service, service.zzaro);
            }
        }
        boolean emptyPrevious = false;
        // A change is detected when there is no previous entry, when zzarm differs, or when zzfk.d
        // returns false for zzarl or zzuw.
        if (previous == null || previous.zzarm != current.zzarm ||
                !zzfk.d(previous.zzarl, current.zzarl) ||
                !zzfk.d(previous.zzuw, current.zzuw)) {
            // The current entry differs from the previous one
            emptyPrevious = true;
        }

        if (emptyPrevious) {
            Bundle params = new Bundle();
            zzdo.zza(current, params, true);
            if (previous != null) {
                String str = previous.zzuw;
                if (str != null) {
                    params.putString("_pn", str);
                }
                params.putString("_pc", previous.zzarl);
                params.putLong("_pi", previous.zzarm);
            }
            service.zzge().a("auto", "_vs", params);
        }
        service.zzaro = current;
        service.zzgg().zzb(current);
    }

    public final  zzdo service;
    public final  boolean sessionEnded;
    public final  zzdn previous;
    public final  zzdn current;


    public SessionChangeRunnable(zzdo service, boolean needNew, zzdn previous, zzdn current) {
        this.service = service;
        this.sessionEnded = needNew;
        this.previous = previous;
        this.current = current;
    }
}
