/*
 * Read-only iterator over the String keys obtained from a zzaa instance through zzaa.a when
 * constructed. hasNext and next delegate to that key iterator, and remove always throws.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzaa;

import java.util.Iterator;

public final class KeyIterator2 implements Iterator {
    public Iterator<String> keyIterator;
    public final zzaa params;

    public KeyIterator2(zzaa params) {
        this.params = params;
        this.keyIterator = zzaa.a(params).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
