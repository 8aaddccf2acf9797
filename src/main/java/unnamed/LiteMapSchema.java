/*
 * Implements MapFieldSchema over zzwn maps, where the object passed in is the map itself. The
 * mutable and immutable views return that same object. Mutability comes from isMutable, and
 * merging into a non-mutable target first replaces it with its zzxb result. Metadata lookup and
 * sizing of a non-empty map throw NoSuchMethodError.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwn;

import java.util.Iterator;
import java.util.Map;

public final class LiteMapSchema implements MapFieldSchema {
    public LiteMapSchema() {
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((zzwn) obj).isMutable();
    }

    @Override
    public final Object toImmutable(Object obj) {
        ((zzwn) obj).zzsm();
        // The same object is returned after zzsm is called on it; no new map is made.
        return obj;
    }

    @Override
    public final Object forMapMetadata(Object obj) {
        // The argument is ignored, and each call yields zzwn.zzxa().zzxb().
        return zzwn.zzxa().zzxb();
    }

    @Override
    public final Map<?, ?> getMutableMap(Object obj) {
        return (zzwn) obj;
    }

    @Override
    public final Map<?, ?> getImmutableMap(Object obj) {
        return (zzwn) obj;
    }

    @Override
    public final MapMetadata<?, ?> getMetadata(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeMaps(Object obj, Object obj2) {
        zzwn map = (zzwn) obj;
        zzwn otherMap = (zzwn) obj2;
        // If the source is empty, the target is returned unchanged even when it is not mutable.
        if (!otherMap.isEmpty()) {
            if (!map.isMutable()) {
                // The result may be a different object from obj, so callers must use the returned
                // map.
                map = map.zzxb();
            }
            map.zza(otherMap);
        }
        return map;
    }

    @Override
    public final int getSerializedSizeOf(int i, Object obj, Object obj2) {
        zzwn map = (zzwn) obj;
        // An empty map sizes to 0. Any entry reaches the throw below, so the final return is
        // reached only if the iterator yields nothing.
        if (map.isEmpty()) {
            return 0;
        }
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            // Sizing entries is not supported without metadata.
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }
}
