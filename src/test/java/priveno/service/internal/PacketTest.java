package priveno.service.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The link's packet framing: what PacketEncoder writes, Packet reads back. */
@RunWith(RobolectricTestRunner.class)
public class PacketTest {

    private static Packet parse(byte[] bytes) throws IOException {
        return Packet.parse(new DataInputStream(new ByteArrayInputStream(bytes)));
    }

    @Test
    public void requestWithJsonAndBinaryChunksRoundTrips() throws Exception {
        byte[] image = new byte[20000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        byte[] wire = PacketEncoder.encodeRequest("getImage", 7, new JSONObject().put("id", "a1"),
                Arrays.asList(image, null)).toByteArray();

        Packet packet = parse(wire);
        JSONObject header = new JSONObject(new String(packet.nextChunk()));
        assertEquals("getImage", header.getString("cmd"));
        assertEquals(7, header.getInt("seq"));
        assertEquals("a1", header.getJSONObject("param").getString("id"));
        assertArrayEquals(image, packet.nextChunk());
        assertNull(packet.nextChunk()); // the null chunk travels as size -1
        assertNull(packet.nextChunk()); // and then nothing is left
    }

    @Test
    public void replyNamesTheRequestItAnswers() throws Exception {
        Packet packet = parse(PacketEncoder.encodeReply("getInfo", 3, null, null).toByteArray());
        JSONObject header = new JSONObject(new String(packet.nextChunk()));
        assertEquals("reply", header.getString("cmd"));
        assertEquals("getInfo", header.getString("replyCmd"));
        assertEquals(3, header.getInt("seq"));
    }

    @Test
    public void badPrefixOrSuffixIsRefused() throws Exception {
        byte[] wire = PacketEncoder.encodeRequest("play", 1, null, null).toByteArray();
        byte[] badSuffix = wire.clone();
        badSuffix[badSuffix.length - 1] = 0;
        byte[] badPrefix = wire.clone();
        badPrefix[0] = 0;
        for (byte[] bad : Arrays.asList(badSuffix, badPrefix)) {
            try {
                parse(bad);
                fail("a damaged frame was accepted");
            } catch (IOException expected) {
                assertEquals("format error", expected.getMessage());
            }
        }
    }
}
