/*
 * Holds an owner, an event name and a timestamp so that running this Runnable later calls zza.a
 * with exactly those three values.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zza;

public final class EventRunnable implements Runnable {


    @Override
    public final void run() {
        zza.a(owner, eventName, timestamp);
    }

    public final  zza owner;
    public final  String eventName;
    public final  long timestamp;


    public EventRunnable(zza owner, String eventName, long timestamp) {
        this.owner = owner;
        this.eventName = eventName;
        this.timestamp = timestamp;
    }
}
