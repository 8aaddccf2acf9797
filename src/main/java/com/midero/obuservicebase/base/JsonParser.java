package com.midero.obuservicebase.base;

/**
 * Serializes objects to JSON and deserializes JSON into a given class.
 */
public interface JsonParser extends JsonSerializer, JsonDeserializer {
}
