package com.dalranix.audioplayer.api.base;

/**
 * Fetches results either without a key or by a search key.
 */
public interface ISearch<T> extends IFetch<T>, IFetchByKey<String, T> {
    @Override
    void fetch(IFetchCallback<T> callback);

    @Override
    void fetch(String type, IFetchCallback<T> callback);
}
