package com.midero.obuservicebase.base;

/**
 * Receives messages delivered by a {@link LinkService}.
 */
public interface IMessageListener {
    /**
     * LinkService calls this from its handler thread, not the main thread. The message is the raw
     * JSON string.
     */
    void onMessageArrive(String key, String message);
}
