/*
 * Contract for getting a FunctionProvider snapshot and for setting a set of zzru flags.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzru;

import java.util.Set;

public interface ExperimentProvider {
  FunctionProvider getSnapshot();

  void setFlags(Set<zzru> flags);
}
