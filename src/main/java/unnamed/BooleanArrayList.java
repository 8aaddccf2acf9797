/*
 * Keeps booleans in a primitive array with a separate count, so only the first size slots hold
 * list elements, and shows them as a list of Boolean values by boxing in get, set and remove.
 * Every insertion goes through insertBoolean, which grows the array when it is full; addAll copies
 * another BooleanArrayList in one step instead. Each mutating method calls zztx() before touching
 * the array and increments modCount after a change.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvo;
import com.google.android.gms.internal.measurement.zzvs;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList extends MutableListBase implements zzvs, MutableListInterface, RandomAccess {
    /**
     * Shared instance built once in the static block, with zzsm() called on it right after
     * construction.
     */
    public static final BooleanArrayList EMPTY;
    /**
     * Slots at or past size can hold stale values, because removals shift elements left without
     * clearing the tail.
     */
    public boolean[] values;
    public int size;

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * The array is kept as given, not copied, and size must be at most its length.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    public final void addBoolean(boolean z) {
        insertBoolean(size, z);
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing means a null element throws NullPointerException and a non-Boolean element
        // throws ClassCastException.
        insertBoolean(i, (Boolean) obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        zztx();
        zzvo.a(collection);
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        int i = booleanArrayList.size;
        // An empty argument reports no change and leaves modCount untouched.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects a combined size past int range, e.g. size Integer.MAX_VALUE - 1 plus 2 elements.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        boolean[] array = this.values;
        // Grows to exactly the combined size, leaving no spare room.
        if (i3 > array.length) {
            this.values = Arrays.copyOf(array, i3);
        }
        System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
    }

    public final String makeOutOfBoundsMessage(int i) {
        int i2 = this.size;
        return new StringBuilder(35).append("Index:").append(i).append(", Size:").append(i2).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanArrayList)) {
            return super.equals(other);
        }
        BooleanArrayList otherList = (BooleanArrayList) other;
        if (this.size != otherList.size) {
            return false;
        }
        // Only the first size slots are compared, so stale values past size never affect equality.
        boolean[] boolArray = otherList.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != boolArray[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Boolean.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Folds each element in order as hash * 31 + zzvo.zzw(element), starting from 1.
            i = (i * 31) + zzvo.zzw(this.values[i2]);
        }
        return i;
    }

    @Override
    public final boolean remove(Object obj) {
        zztx();
        for (int i = 0; i < this.size; i++) {
            // equals is called on obj, so a null argument throws NullPointerException; only the
            // first match is removed.
            if (obj.equals(Boolean.valueOf(this.values[i]))) {
                boolean[] array = this.values;
                System.arraycopy(array, i + 1, array, i, this.size - i - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int i, int i2) {
        zztx();
        // Only the order of the bounds is checked here; other out-of-range values fail inside
        // System.arraycopy. Example: size 5 and range [1, 3) move slots 3 and 4 down to 1 and 2,
        // leaving size 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        boolean[] array = this.values;
        System.arraycopy(array, i2, array, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing runs before zztx() and the index check, so a null value fails first.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        zztx();
        checkIndex(i);
        boolean previous = this.values[i];
        this.values[i] = booleanValue;
        return Boolean.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void insertBoolean(int i, boolean z) {
        zztx();
        // i may equal size, which appends at the end.
        if (i >= 0 && i <= this.size) {
            int length = this.values.length;
            if (this.size < length) {
                System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            } else {
                // Growth example: a full array of 10 becomes 16, and a zero-length array becomes
                // 1. The two copies leave slot i open for the new value.
                boolean[] grown = new boolean[(((this.size * 3) / 2) + 1)];
                System.arraycopy(this.values, 0, grown, 0, i);
                System.arraycopy(this.values, i, grown, i + 1, this.size - i);
                this.values = grown;
            }
            this.values[i] = z;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
    }

    @Override
    public final Object remove(int i) {
        zztx();
        checkIndex(i);
        boolean z = this.values[i];
        int i2 = this.size;
        if (i < i2 - 1) {
            System.arraycopy(this.values, i + 1, this.values, i, i2 - i - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(z);
    }

    @Override
    public final zzvs zzak(int i) {
        // The requested capacity must be at least size; the copy keeps the same size with an array
        // of length i.
        if (i >= this.size) {
            return new BooleanArrayList(Arrays.copyOf(this.values, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    static {
        BooleanArrayList booleanArrayList = new BooleanArrayList();
        EMPTY = booleanArrayList;
        booleanArrayList.zzsm();
    }
}
