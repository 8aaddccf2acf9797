package com.midero.obuservicebase.base;

/**
 * Translates an object such as an Action into a JSON message.
 */
public interface JsonSerializer {
    /**
     * Message turns the returned string into UTF-8 bytes.
     */
    String serialize(Object o);
}
