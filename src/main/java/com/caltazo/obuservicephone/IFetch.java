package com.caltazo.obuservicephone;

/**
 * A result that is fetched later and handed to a callback.
 *
 * @param <T> The type of the result.
 */
public interface IFetch<T> {
    void fetch(IFetchCallback<T> callback);
}
