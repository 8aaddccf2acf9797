/*
 * Wraps a payload together with the serializer that turns it into UTF-8 bytes for sending. The
 * single-argument constructor captures whatever SDK parser is current at construction, so a later
 * SdkEnvironment.init does not affect messages already built.
 */
package com.midero.obuservicebase;

import com.midero.obuservicebase.action.Action;
import com.midero.obuservicebase.base.JsonSerializer;

import java.nio.charset.StandardCharsets;

public final class Message {
    public Object payload;
    public JsonSerializer serializer;

    public Message(Action action) {
        this(action, SdkEnvironment.getJsonParser());
    }

    public Message(Object payload, JsonSerializer serializer) {
        this.payload = payload;
        this.serializer = serializer;
    }

    /**
     * Serialization runs on every call rather than once, so changing payload between calls changes
     * the bytes returned.
     */
    public byte[] getBytes() {
        String messageString = this.serializer.serialize(this.payload);
        return messageString.getBytes(StandardCharsets.UTF_8);
    }
}
