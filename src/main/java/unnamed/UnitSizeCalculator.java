/*
 * Size rule that weighs every key/value pair as 1, so totals computed with it equal entry counts.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzs;

public final class UnitSizeCalculator implements zzs{

    public UnitSizeCalculator(CacheFactory factory) {
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return 1;
    }
}
