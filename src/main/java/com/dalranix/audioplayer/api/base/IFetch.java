package com.dalranix.audioplayer.api.base;

/**
 * The callback fetching result interface.
 *
 * @param <T> The type of result.
 */
public interface IFetch<T> {
    /**
     * The callback fetching result by callback calling.
     *
     * @param callback The callback when result is fetched.
     */
    void fetch(IFetchCallback<T> callback);
}
