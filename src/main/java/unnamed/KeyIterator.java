/*
 * Read-only iterator over the strings from zzye.a(source). The underlying iterator is taken once,
 * at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzye;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final zzye source;
    public Iterator<String> iterator;

    public KeyIterator(zzye source) {
        this.source = source;
        this.iterator = zzye.a(this.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final void remove() {
        // Removal always throws UnsupportedOperationException, so the collection cannot be changed
        // through this iterator.
        throw new UnsupportedOperationException();
    }
}
