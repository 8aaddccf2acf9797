/*
 * Callback that receives the typed result of an IFetch or IFetchByKey call.
 */
package com.dalranix.audioplayer.api.base;

public interface IFetchCallback<T> {
    void onFetch(T result);
}
