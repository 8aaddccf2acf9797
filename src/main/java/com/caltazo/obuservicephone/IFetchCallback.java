package com.caltazo.obuservicephone;

/**
 * Receives the result of an {@link IFetch}.
 *
 * @param <T> The type of the result.
 */
public interface IFetchCallback<T> {
    void onFetch(T result);
}
