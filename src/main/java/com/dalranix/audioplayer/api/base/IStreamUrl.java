package com.dalranix.audioplayer.api.base;

/**
 * Implementers deliver the playable stream URL asynchronously through the callback.
 */
public interface IStreamUrl {
    /**
     * The callback fetching stream URL with callback calling.
     *
     * @param callback The callback when stream URL is fetched.
     */
    void fetchStreamUrl(IFetchCallback<String> callback);
}
