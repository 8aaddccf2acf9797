package priveno.service.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.LinkedList;

/**
 * A decoded protocol packet carrying a list of byte-array chunks.
 */
public final class Packet {
	public LinkedList<byte[]> chunks;

	/**
	 * Create empty packet.
	 */
	public Packet() {
		this.chunks = new LinkedList<byte[]>();
	}

	/**
	 * Create with the given chunks.
	 * @param chunks
	 */
	public Packet(LinkedList<byte[]> chunks) {
		this.chunks = chunks;
	}

	/**
	 * Parse a packet from a data input stream.
	 * @param in
	 * @return Return the parsed packet.
	 */
	public static Packet parse(DataInputStream in) throws IOException {
		// Check prefix
		int begin = in.readUnsignedShort();
		if (begin != 0xFAFB) {
			throw new IOException("format error");
		}
		// Read chunk sizes
		int size = in.readUnsignedByte();
		// Skip the chunk type tags
		in.readFully(new byte[size << 2]);
		int[] chunkSizes = new int[size];
		for (int i = 0; i < chunkSizes.length; i++) {
			chunkSizes[i] = in.readInt();
		}
		// Read chunks
		LinkedList<byte[]> chunks = new LinkedList<byte[]>();
		for (int i = 0; i < size; i++) {
			byte[] buf = null;
			int s;
			if ((s = chunkSizes[i]) >= 0) {
				buf = readChunk(in, s);
			}
			chunks.add(buf);
		}
		// Check suffix
		int end = in.readUnsignedShort();
		if (end != 0xFAFD) {
			throw new IOException("format error");
		}
		return new Packet(chunks);
	}

	/**
	 * Read a chunk of the given size, growing the buffer as data arrives.
	 */
	private static byte[] readChunk(DataInputStream in, int size) throws IOException {
		byte[] piece = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, piece.length));
		int remaining = size;
		while (remaining > 0) {
			int n = in.read(piece, 0, Math.min(remaining, piece.length));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(piece, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * @return Return the next chunk, or null if none is left.
	 */
	public final byte[] nextChunk() {
		if (this.chunks.size() <= 0) {
			return null;
		}
		return this.chunks.removeFirst();
	}
}
