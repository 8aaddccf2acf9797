/*
 * Callable that returns, on each call, whatever the wrapped zzbo's b method returns, so that
 * lookup can run on an executor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbo;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
  public final zzbo source;
  
  public ValueCallable(zzbo source) {
    this.source = source;
  }
  
  @Override
  public final Object call() {
    return source.b();
  }
}
