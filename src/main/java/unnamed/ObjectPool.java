/*
 * Pool contract: acquire an instance, release one, or release several.
 */
package unnamed;

public interface ObjectPool<T> {
  public T acquire();

  public boolean release(T instance);

  public void releaseAll(T[] array, int size);
}
