/*
 * Immutable pair of a value and a separate presence flag, stored as given, so present may be true
 * with a null value.
 */
package unnamed;

public final class ValueHolder<T> {

  public final T value;
  public final boolean present;

  public ValueHolder(T value, boolean present){
    this.value = value;
    this.present = present;
  }

  public final T getValue() {
    return value;
  }

  public final boolean isPresent() {
    return present;
  }
}
