/*
 * Callback that signals a fetch has finished, without passing any result value.
 */
package com.dalranix.audioplayer.api.base;

public interface IFetchNotify {
    void onFetch();
}
