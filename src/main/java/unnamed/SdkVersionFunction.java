/*
 * Named value set under the string form of zza.SDK_VERSION that resolves to the device's
 * Build.VERSION.SDK_INT, wrapped by zzgj.zzj, whatever parameters are given.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.measurement.zza;
import com.google.android.gms.internal.measurement.zzp;
import com.google.android.gms.tagmanager.zzgj;

import java.util.Map;

public final class SdkVersionFunction extends NamedValueSet {
  public static final String VERSION_NAME = zza.SDK_VERSION.toString();

  public SdkVersionFunction() {
    super(VERSION_NAME);
  }

  @Override
  public final boolean isAvailable() {
    // Available on every device.
    return true;
  }

  @Override
  public final zzp resolve(Map<String, zzp> params) {
    return zzgj.zzj(Build.VERSION.SDK_INT);
  }
}
