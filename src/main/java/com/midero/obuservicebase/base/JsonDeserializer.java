/*
 * Turns a JSON string into an instance of the given class; LinkService reads every incoming
 * message as Action this way.
 */
package com.midero.obuservicebase.base;

public interface JsonDeserializer {
    <T> T deserializer(String jsonString, Class<T> tClass);
}
