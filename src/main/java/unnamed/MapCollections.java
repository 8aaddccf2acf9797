/*
 * Abstract base that presents an index-addressed key/value store through the java.util views: an
 * entry set, a key set and a values collection. A subclass supplies the primitives: size, reading
 * slot i as a key or a value, key and value lookup, put, set value, remove at an index, and clear.
 * Every view reads and writes through these primitives live rather than holding copies. The views
 * are built lazily and cached in the three fields. Iterators walk the slots by index and step
 * their counters back on remove, and bulk key operations go through the Map returned by colGetMap.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollections<K, V> {

    /**
     * Cached views stay null until the matching getter first runs; after that, each getter returns
     * the same instance for the lifetime of this object.
     */
    public MapCollections<K, V>.EntrySet entrySet;

    public MapCollections<K, V>.KeySet keySet;

    public MapCollections<K, V>.ValuesCollection values;

    /**
     * Number of stored pairs; the views and iterators treat slots 0 to size minus 1 as valid.
     */
    public abstract int colGetSize();
    /**
     * Reads slot index; the views pass offset 0 for the key and 1 for the value.
     */
    public abstract Object colGetEntry(int index, int offset);
    /**
     * Slot holding key, or a negative number when the key is absent; contains and remove test for
     * a result of 0 or more.
     */
    public abstract int indexOfKey(Object key);
    public abstract int indexOfValue(Object value);
    /**
     * Map used by KeySet's bulk operations containsAll, removeAll and retainAll.
     */
    public abstract Map<K, V> colGetMap();
    public abstract void colPut(K key, V value);
    /**
     * Replaces the value at slot index; its return value becomes the result of setValue on the
     * entry iterator.
     */
    public abstract V colSetValue(int index, V value);
    /**
     * After this call, the iterators and ValuesCollection's bulk removals re-examine the same
     * index and shrink their bound by one.
     */
    public abstract void colRemoveAt(int index);
    public abstract void colClear();

    /**
     * Created on the first call; because the view reads the store live, one instance serves for
     * all later calls.
     */
    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            values = new ValuesCollection();
        }
        return values;
    }

    /**
     * Snapshot of one column: offset 0 copies every key and offset 1 every value into a new Object
     * array of exactly colGetSize elements. An empty store gives a zero-length array.
     */
    public Object[] toObjectArray(int offset) {
        int size = colGetSize();
        Object[] result = new Object[size];

        for(int i = 0; i < size; ++i) {
            result[i] = colGetEntry(i, offset);
        }

        return result;
    }

    /**
     * Follows the Collection.toArray(T[]) contract: it fills the given array when that array is
     * big enough, and otherwise fills a new array of the exact size.
     */
    public <T> T[] toArrayHelper(T[] array, int offset) {
        int size = colGetSize();
        T[] result = array;

        int i;
        if (array.length < size) {
            // Reflective allocation keeps the runtime element type, so a String[] argument yields
            // a String[] result.
            Class<?> componentType = array.getClass().getComponentType();
            result = (T[]) Array.newInstance(componentType, size);
        }

        for(i = 0; i < size; ++i) {
            result[i] = (T) colGetEntry(i, offset);
        }

        // When the array has spare room, the slot right after the data is set to null to mark the
        // end. With size 3 and length 5, slots 0 to 2 get data, slot 3 becomes null and slot 4 is
        // left as it was.
        if (result.length > size) {
            result[size] = null;
        }

        return result;
    }

    /**
     * True when every element of collection is a key in map. An empty collection gives true, and
     * the loop stops at the first missing key.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        Iterator<?> iterator = collection.iterator();

        Object obj;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            obj = iterator.next();
        } while(map.containsKey(obj));

        return false;
    }

    /**
     * Removes each element of collection as a key and reports a change by comparing sizes, so
     * elements that are not keys, or that repeat, do not affect the result.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int size = map.size();
        Iterator<?> iterator = collection.iterator();

        while(iterator.hasNext()) {
            Object obj = iterator.next();
            map.remove(obj);
        }

        return size != map.size();
    }

    /**
     * Drops each key that collection does not contain, using remove on the key set iterator, so
     * map must allow removal through that iterator. Returns whether the size changed.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<K> iterator = map.keySet().iterator();

        while(iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
            }
        }

        return oldSize != map.size();
    }

    /**
     * Set equality as java.util.Set defines it: the same reference, or another Set of equal size
     * whose elements are all contained here. A NullPointerException or ClassCastException from the
     * containment check counts as unequal instead of propagating.
     */
    public static <T> boolean setEquals(Set<T> setA, Object setB) {
        boolean result = true;
        if (setA == setB) {
            result = true;
        } else {
            if (!(setB instanceof Set)) {
                return false;
            }

            Set otherSet = (Set)setB;

            try {
                result = setA.size() == otherSet.size() && setA.containsAll(otherSet);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }

        return result;
    }

    /**
     * Iterator over one column, keys for offset 0 or values for offset 1. The bound is fixed at
     * construction, so pairs added afterward are not visited.
     */
    final class ColIterator<T> implements Iterator<T> {

        public final int offset;

        public int colIndex;

        public int limit;

        /**
         * Set by next and cleared by remove, so remove is allowed only once per next.
         */
        public boolean canRemove;

        public ColIterator(int offset) {
            canRemove = false;
            this.offset = offset;
            limit = MapCollections.this.colGetSize();
        }

        public boolean hasNext() {
            return colIndex < limit;
        }

        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            Object obj = colGetEntry(colIndex, offset);
            ++colIndex;
            canRemove = true;
            return (T) obj;
        }

        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }

            // Stepping back makes the next call read the same slot again, and lowering limit keeps
            // the bound matched to the shorter store. Example: with limit 3, after next returns
            // slot 1, colIndex is 2; remove then makes colIndex 1 and limit 2.
            --colIndex;
            --limit;
            canRemove = false;
            colRemoveAt(colIndex);
        }
    }

    /**
     * Entry view that can read, test, hash, clear and bulk-add. Single add, removal, bulk removal
     * and toArray all throw UnsupportedOperationException.
     */
    final class EntrySet implements Set {
        public EntrySet() {
        }

        public boolean addEntry(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        public boolean add(Object entry) {
            return this.addEntry((Map.Entry) entry);
        }

        /**
         * Puts each entry through colPut and reports a change only when the size moved. Replacing
         * the value of a key already present leaves the size unchanged, so an addAll of only such
         * entries returns false.
         */
        public boolean addAll(@SuppressWarnings("rawtypes")Collection collection) {
            int oldSize = colGetSize();
            @SuppressWarnings("unchecked")
            Iterator<Map.Entry<K, V>> iterator = collection.iterator();

            while(iterator.hasNext()) {
                Map.Entry<K, V> obj = iterator.next();
                MapCollections.this.colPut(obj.getKey(), obj.getValue());
            }

            return oldSize != colGetSize();
        }

        public void clear() {
            colClear();
        }

        /**
         * An entry is contained when its key has a slot and the value in that slot equals the
         * entry's value under EqualsHelper.areEqual; a non-entry object is never contained.
         */
        public boolean contains(@SuppressWarnings("rawtypes")Object entry) {
            if (!(entry instanceof Map.Entry)) {
                return false;
            } else {
                @SuppressWarnings("unchecked")
                Map.Entry<K, V> impEntry = (Map.Entry<K, V>) entry;
                int index = indexOfKey(impEntry.getKey());
                if (index < 0) {
                    return false;
                } else {
                    Object v = colGetEntry(index, 1);
                    return EqualsHelper.areEqual(v, (Object) impEntry.getValue());
                }
            }
        }

        public boolean containsAll(@SuppressWarnings("rawtypes")Collection collection) {
            Iterator<?> iterator = collection.iterator();

            Object o;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                o = iterator.next();
            } while(contains(o));

            return false;
        }

        public boolean equals(Object object) {
            return setEquals(this, object);
        }

        /**
         * Sum over all pairs of key hash XOR value hash, with null counted as 0. This matches the
         * Map.Entry and Set hash rules, so equal entry sets hash alike.
         */
        public int hashCode() {
            int result = 0;

            for(int i = colGetSize() - 1; i >= 0; --i) {
                Object key = colGetEntry(i, 0);
                Object value = colGetEntry(i, 1);
                result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }

            return result;
        }

        public boolean isEmpty() {
            return colGetSize() == 0;
        }

        public Iterator<Map.Entry<K, V>> iterator() {
            return new MapEntryIterator();
        }

        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(@SuppressWarnings("rawtypes")Collection collection) {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(@SuppressWarnings("rawtypes")Collection collection) {
            throw new UnsupportedOperationException();
        }

        public int size() {
            return colGetSize();
        }

        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        public Object[] toArray(Object[] array) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Iterator that returns itself from next as the current entry, so every returned entry is the
     * same object and reflects only the slot last advanced to. An entry kept past the next call
     * shows a different pair.
     */
    final class MapEntryIterator implements Iterator, Map.Entry<K, V> {

        public int index;

        /**
         * True between next and remove. While it is false, the entry accessors, equals, hashCode
         * and setValue throw IllegalStateException.
         */
        public boolean valid;

        public int lastIndex;

        public MapEntryIterator() {
            valid = false;
            // index starts one before slot 0 and lastIndex at the final slot. With 2 pairs,
            // lastIndex is 1; next moves index to 0 and then to 1, and hasNext then returns false.
            // An empty store gives lastIndex -1, so hasNext is false at once.
            lastIndex = colGetSize() - 1;
            index = -1;
        }

        /**
         * Compares the given entry's key and value with the current slot's pair, using
         * EqualsHelper.areEqual for each.
         */
        public boolean equals(Object object) {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else if (!(object instanceof Map.Entry)) {
                return false;
            } else {
                @SuppressWarnings("unchecked")
                Map.Entry<K, V> impEntry = (Map.Entry<K, V>) object;
                return EqualsHelper.areEqual(impEntry.getKey(), colGetEntry(index, 0)) &&
                        EqualsHelper.areEqual(impEntry.getValue(), colGetEntry(index, 1));
            }
        }

        public K getKey() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                return (K) colGetEntry(index, 0);
            }
        }

        public V getValue() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                return (V) colGetEntry(index, 1);
            }
        }

        public boolean hasNext() {
            return index < lastIndex;
        }

        public int hashCode() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                Object key = colGetEntry(index, 0);
                Object value = colGetEntry(index, 1);
                return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }
        }

        public Object next() {
            return this.nextEntry();
        }

        public void remove() {
            if (!valid) {
                throw new IllegalStateException();
            } else {
                // After removal, index and lastIndex both drop by one, so the following next lands
                // on the same slot again. valid is cleared, so a second remove throws.
                colRemoveAt(index);
                --index;
                --lastIndex;
                valid = false;
            }
        }

        /**
         * Writes through to the store at the current slot and returns whatever colSetValue gives
         * back.
         */
        public V setValue(V object) {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            } else {
                return MapCollections.this.colSetValue(index, object);
            }
        }

        /**
         * Goes through getKey and getValue, so it throws IllegalStateException when there is no
         * valid current entry.
         */
        public String toString() {
            return this.getKey() + "=" + this.getValue();
        }

        public Map.Entry<K, V> nextEntry() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            } else {
                ++index;
                valid = true;
                return this;
            }
        }
    }

    /**
     * Key view: lookups and single removal use indexOfKey and colRemoveAt, bulk operations go
     * through the Map from colGetMap, and adding throws UnsupportedOperationException.
     */
    final class KeySet implements Set<K> {
        public KeySet() {
        }

        public boolean add(K object) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            colClear();
        }

        public boolean contains(Object object) {
            return indexOfKey(object) >= 0;
        }

        public boolean containsAll(Collection<?> collection) {
            return containsAllKeys(colGetMap(), collection);
        }

        @Override
        public boolean equals(Object object) {
            return setEquals(this, object);
        }

        /**
         * Sum of key hashes with null counted as 0, the Set hash rule, so it matches any other set
         * holding the same keys.
         */
        @Override
        public int hashCode() {
            int result = 0;

            for(int i = colGetSize() - 1; i >= 0; --i) {
                Object obj = colGetEntry(i, 0);
                result += obj == null ? 0 : obj.hashCode();
            }

            return result;
        }

        @Override
        public boolean isEmpty() {
            return colGetSize() == 0;
        }

        @Override
        public Iterator<K> iterator() {
            return new ColIterator<K>(0);
        }

        @Override
        public boolean remove(Object object) {
            // Removes the pair that owns the key; when indexOfKey reports no slot, it returns
            // false and changes nothing.
            int index = indexOfKey(object);
            if (index >= 0) {
                colRemoveAt(index);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return removeAllKeys(colGetMap(), collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return retainAllKeys(colGetMap(), collection);
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public Object[] toArray() {
            return toObjectArray(0);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return toArrayHelper(array, 0);
        }
    }

    /**
     * Values view; values may repeat, so contains, remove and the bulk operations scan values
     * rather than keys. It defines no equals or hashCode of its own, so it compares by identity.
     */
    final class ValuesCollection implements Collection<V> {
        public ValuesCollection() {
        }

        public boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            colClear();
        }

        public boolean contains(Object object) {
            return indexOfValue(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            Iterator<?> iterator = collection.iterator();

            Object element;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                element = iterator.next();
            } while(contains(element));

            return false;
        }

        @Override
        public boolean isEmpty() {
            return colGetSize() == 0;
        }

        @Override
        public Iterator<V> iterator() {
            return new ColIterator<V>(1);
        }

        @Override
        public boolean remove(Object object) {
            // Removes only the single pair at the slot indexOfValue reports, even when the value
            // occurs in several pairs.
            int index = indexOfValue(object);
            if (index >= 0) {
                colRemoveAt(index);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            int count = 0;
            boolean changed = false;

            // Scans by index; after each removal, both count and the bound step back so the same
            // slot is checked again. Example: with values a, b, b and collection {b}, slot 1 is
            // removed, then slot 1 is rechecked and removed, and the bound of 1 ends the loop,
            // returning true.
            for(int i = colGetSize(); count < i; ++count) {
                if (collection.contains(colGetEntry(count, 1))) {
                    colRemoveAt(count);
                    --count;
                    --i;
                    changed = true;
                }
            }

            return changed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            int count = 0;
            boolean changed = false;

            // Mirror of removeAll: removes each pair whose value is not in collection, with the
            // same step back after each removal.
            for(int i = colGetSize(); count < i; ++count) {
                if (!collection.contains(colGetEntry(count, 1))) {
                    colRemoveAt(count);
                    --count;
                    --i;
                    changed = true;
                }
            }

            return changed;
        }

        public int size() {
            return colGetSize();
        }

        @Override
        public Object[] toArray() {
            return MapCollections.this.toObjectArray(1);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return MapCollections.this.toArrayHelper(array, 1);
        }
    }
}
