/*
 * Adapts an ArraySet to the key/value callbacks of MapCollections. Each element serves as both its
 * own key and its own value. Map-only operations throw UnsupportedOperationException.
 */
package unnamed;

import android.support.v4.util.ArraySet;

import java.util.Map;

public class ArraySetAdapter extends MapCollections {
  public final ArraySet set;

  public ArraySetAdapter(ArraySet arraySet) {
    this.set = arraySet;
  }

  @Override
  public Object colGetEntry(int i, int i2) {
    // The second index is ignored because key and value are the same element. It is read straight
    // from the set's backing array.
    return ArraySet.b(this.set)[i];
  }

  @Override
  public int colGetSize() {
    return ArraySet.a(this.set);
  }

  @Override
  public Map colGetMap() {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  public int colIndexOfKey(Object obj) {
    return this.set.indexOf(obj);
  }

  @Override
  public int colIndexOfValue(Object obj) {
    return this.set.indexOf(obj);
  }

  @Override
  public void colPut(Object obj, Object obj2) {
    // Only the key is added to the set, and the value argument is dropped.
    this.set.add(obj);
  }

  @Override
  public Object colSetValue(int i, Object obj) {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  public void colRemoveAt(int i) {
    this.set.removeAt(i);
  }

  @Override
  public void colClear() {
    this.set.clear();
  }
}
