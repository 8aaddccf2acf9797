/*
 * JsonParser whose deserializer and serialize calls always throw a RuntimeException, so any code
 * that relies on it fails at its first JSON call.
 */
package unnamed;

import com.midero.obuservicebase.base.JsonParser;

public final class UnimplementedJsonParser implements JsonParser {
    @Override
    public <T> T deserializer(String s, Class<T> aClass) {
        throw new RuntimeException("Please implement json parser");
    }

    @Override
    public String serialize(Object o) {
        throw new RuntimeException("Please implement json parser");
    }
}
