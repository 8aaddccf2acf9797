/*
 * While holding the connection's lock, calls zzef.a with false. Then, if the object in its c field
 * reports not connected, logs a message and passes the callback to that object's zza.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzef;

public final class ServiceConnectedRunnable implements Runnable {
  public final zzef connection;
  public final zzag callback;

  public ServiceConnectedRunnable(zzef connection, zzag callback) {
    this.connection = connection;
    this.callback = callback;
  }

  public final void run() {
    synchronized (this.connection) {
      zzef.a(this.connection, false);

      if (!this.connection.c.isConnected()) {
        this.connection.c.zzgo().zzjl().zzbx("Connected to service");
        this.connection.c.zza(this.callback);
      }
    }
  }
}
