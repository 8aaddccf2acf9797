/*
 * Listens for measurement events and forwards the qualifying ones through the stored connector as
 * a message bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zzf;

public final class AnalyticsEventForwarder implements AppMeasurement.OnEventListener {
    public final zzf connector;

    public AnalyticsEventForwarder(zzf connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        // Events with a null origin or the origin "crash" are dropped, as are names rejected by
        // zzc.zzfp.
        if (origin != null && !origin.equals("crash") && zzc.zzfp(name)) {
            Bundle message = new Bundle();
            message.putString("name", name);
            message.putLong("timestampInMillis", timestamp);
            message.putBundle("params", bundle);
            // The payload holds name, timestampInMillis and params, and is sent with message code
            // 3.
            zzf.a(this.connector).onMessageTriggered(3, message);
        }
    }
}
