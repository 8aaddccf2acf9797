package priveno.service.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Abstraction of a bidirectional byte-stream connection (e.g. a socket or
 * Bluetooth connection).
 */
public interface Connection {
	/**
	 * Open the connection's input stream.
	 */
	InputStream openInputStream() throws IOException;

	/**
	 * Open the connection's output stream.
	 */
	OutputStream openOutputStream() throws IOException;

	/**
	 * Close the connection and release underlying resources.
	 */
	void close();
}
