/*
 * An empty implementation of WakeLock.zza that adds no fields or methods.
 */
package unnamed;

import com.google.android.gms.stats.WakeLock;

public final class WakeLockCallback implements WakeLock.zza {
}
