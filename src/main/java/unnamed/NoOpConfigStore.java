/*
 * Experiment provider that returns a new DefaultFunctionProvider for every snapshot request and
 * ignores any flags set on it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzru;

import java.util.Set;

public final class NoOpConfigStore implements ExperimentProvider {
  @Override
  public final FunctionProvider getSnapshot() {
    return new DefaultFunctionProvider();
  }

  @Override
  public final void setFlags(Set<zzru> flags) { }
}
