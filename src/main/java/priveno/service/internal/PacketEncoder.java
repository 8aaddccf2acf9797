package priveno.service.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes request / reply messages into the Packet wire format.
 */
public final class PacketEncoder {
	// Data type id for bulk byte array
	public static final byte[] BINARY_MAGIC = "BINY".getBytes();
	// Data type id for JSON
	public static final byte[] JSON_MAGIC = "JSON".getBytes();

	/**
	 * Encode reply message.
	 */
	public static ByteArrayOutputStream encodeReply(String replyTo, int key, JSONObject param, List<byte[]> body) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("cmd", "reply");
		json.put("replyCmd", replyTo);
		json.put("seq", key);
		if (param != null) {
			json.put("param", param);
		}
		List<byte[]> chunks = new ArrayList<byte[]>();
		chunks.add(json.toString().getBytes());
		if (body != null) {
			chunks.addAll(body);
		}
		return encode(chunks);
	}

	/**
	 * Encode request message.
	 * @param request  Request command name.
	 * @param key      Reply key.
	 * @param param    Param json object or null.
	 * @param body     Body byte arrays or null.
	 */
	public static ByteArrayOutputStream encodeRequest(String request, int key, JSONObject param, List<byte[]> body) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("cmd", request);
		json.put("seq", key);
		if (param != null) {
			json.put("param", param);
		}
		List<byte[]> chunks = new ArrayList<byte[]>();
		chunks.add(json.toString().getBytes());
		if (body != null) {
			chunks.addAll(body);
		}
		return encode(chunks);
	}

	//--------------------------------------------------------------------------------------------//

	/**
	 * Encode packet message.
	 * @param chunks  chunks to send, one header byte array for params, and the rest are binary chunks
	 */
	public static ByteArrayOutputStream encode(List<byte[]> chunks) {
		// Construct byte stream to send
		int length = 5; // prefix 2 + suffix 2 + chunks size 1 
		length += chunks.size() * 4; // chunk sizes
		length += chunks.size() * 4; // chunk types
		for (byte[] chunk : chunks) {
			if (chunk != null) {
				length += chunk.length;
			}
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(length);
		DataOutputStream out = new DataOutputStream(buffer);
		try {
			out.writeShort(0xFAFB); // Packet prefix
			out.writeByte(chunks.size()); // Body chunks
			out.write(JSON_MAGIC); // The first chunk is always JSON
			for (int i = 1; i < chunks.size(); i++) {
				out.write(BINARY_MAGIC); // Following chunk are binary data
			}
			for (int i = 0; i < chunks.size(); i++) {
				byte[] chunk = chunks.get(i);
				out.writeInt(chunk == null ? -1 : chunk.length);
			}
			for (int i = 0; i < chunks.size(); i++) {
				byte[] chunk = chunks.get(i);
				if (chunk != null) {
					out.write(chunk);
				}
			}
			out.writeShort(0xFAFD); // Packet suffix
			out.flush();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
		return buffer;
	}
}
