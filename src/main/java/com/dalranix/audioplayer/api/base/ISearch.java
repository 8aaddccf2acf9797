package com.dalranix.audioplayer.api.base;

/**
 * Fetches results either without a key or by a search key.
 */
public interface ISearch<T> extends IFetch<T>, IFetchByKey {
    @Override
    void fetch(IFetchCallback<T> callback);

    @Override
    void fetch(Object key, IFetchCallback callback);

    /**
     * Calls with a String first argument resolve to this overload, not the Object one.
     */
    void fetch(String type, IFetchCallback<T> callback);
}
