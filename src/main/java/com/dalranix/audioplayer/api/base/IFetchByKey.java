package com.dalranix.audioplayer.api.base;

/**
 * The callback fetching result interface with param key.
 *
 * @param <K> The type of key fetching result.
 * @param <V> The type of value fetching result.
 */
public interface IFetchByKey<K, V> {
    /**
     * The callback searching fetching result by callback calling.
     *
     * @param key      The key of fetching result.
     * @param callback The callback when result searched is fetched.
     */
    void fetch(K key, IFetchCallback<V> callback);
}
