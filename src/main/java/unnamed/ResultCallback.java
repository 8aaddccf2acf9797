/*
 * Callback with three outcomes: cancellation, an error carrying an int, or success with a value.
 */
package unnamed;

public interface ResultCallback<T> {
    void onCancelled();

    void onError(int i);

    void onSuccess(T t);
}
