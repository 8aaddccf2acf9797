/*
 * Weighs an entry as its String key's length plus the ValueHolder2 value's getSize(). The builder
 * argument is not kept.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzs;

public final class StringLengthWeigher implements zzs {

    public StringLengthWeigher(RuleMapBuilder builder) {
    }

    @Override
    public final int sizeOf(Object tile, Object value) {
        String key = (String) tile;
        // Example: key "abc" with a value whose getSize() is 10 weighs 13.
        return key.length() + ((ValueHolder2) value).getSize();
    }
}
