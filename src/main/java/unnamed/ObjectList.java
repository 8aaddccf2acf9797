/*
 * Generic list that delegates storage to a backing List, calling zztx() before each change and
 * incrementing modCount after it. EMPTY is a shared instance that gets zzsm() in the static block,
 * and zzak copies the elements into a new ArrayList.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvs;

import java.util.ArrayList;
import java.util.List;

public final class ObjectList<E> extends MutableListBase<E> {
    public static final ObjectList<Object> EMPTY;
    public final List<E> elements;

    public static <E> ObjectList<E> emptyInstance() {
        // Unchecked cast so the one shared instance serves any element type.
        return (ObjectList) EMPTY;
    }

    public ObjectList() {
        this(new ArrayList(10));
    }

    /**
     * The list is kept as passed, so changes made through it elsewhere show up here.
     */
    public ObjectList(List<E> list) {
        this.elements = list;
    }

    @Override
    public final void add(int i, E e) {
        zztx();
        this.elements.add(i, e);
        this.modCount++;
    }

    @Override
    public final E get(int i) {
        // Reads skip zztx(), so they work in any state.
        return this.elements.get(i);
    }

    @Override
    public final E remove(int i) {
        zztx();
        E remove = this.elements.remove(i);
        this.modCount++;
        return remove;
    }

    @Override
    public final E set(int i, E e) {
        zztx();
        E e2 = this.elements.set(i, e);
        this.modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final zzvs zzak(int i) {
        // Capacity must be at least the current size. Example: with 3 elements, zzak(10) returns a
        // copy holding those 3 in an ArrayList of capacity 10, while zzak(2) throws.
        if (i >= size()) {
            List arrayList = new ArrayList(i);
            arrayList.addAll(this.elements);
            return new ObjectList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    static {
        ObjectList objectList = new ObjectList();
        EMPTY = objectList;
        objectList.zzsm();
    }
}
