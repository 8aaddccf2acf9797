package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * How the link's data store keeps a record's text in its "data" column: UTF-8 bytes.
 */
public final class ValueCodec {
    public static byte[] encode(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
