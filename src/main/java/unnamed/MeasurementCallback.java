/*
 * Single-method callback interface that takes a zzry value, two sets of zzru and a
 * FunctionProvider, and returns nothing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzry;

import java.util.Set;

public interface MeasurementCallback {
  void dispatch(zzry event, Set<zzru> eventTypes, Set<zzru> userPropertyTypes, FunctionProvider provider);
}
