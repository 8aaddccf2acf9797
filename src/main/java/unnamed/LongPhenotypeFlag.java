/*
 * Long-typed flag whose zzfj turns a stored string into a Long with parseLong. On malformed input
 * it logs and returns null instead of throwing.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzsl;
import com.google.android.gms.internal.measurement.zzsv;

/**
 * A Long-specific implementation of {@link zzsl}.
 */
public final class LongPhenotypeFlag extends zzsl {
  public LongPhenotypeFlag(zzsv factory, String str, Long l) {
    super(factory, str, l, null);
  }

  public final Long parseLong(String str) {
    try {
      return Long.parseLong(str);
    } catch (NumberFormatException e) {
      String str2 = this.f;
      // The builder's capacity is both string lengths plus 25 for the fixed text; for field f "x"
      // and input "abc" that is 1 + 25 + 3 = 29.
      Log.e("PhenotypeFlag", new StringBuilder(((String.valueOf(str2).length() + 25) + String.valueOf(str).length()))
          .append("Invalid long value for ").append(str2).append(": ").append(str).toString());
      return null;
    }
  }

  @Override
  public final Object zzfj(String str) {
    return parseLong(str);
  }
}
