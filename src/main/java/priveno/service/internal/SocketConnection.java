/*
 * Adapts a TCP socket to Connection: the stream getters delegate to the socket, and close releases
 * it once and clears the field. The finalizer prints a warning trace and closes the socket if it
 * is still open.
 */
package priveno.service.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * {@link Connection} implementation backed by a TCP {@link Socket}.
 */
public final class SocketConnection implements Connection {
	public Socket socket;

	/**
	 * Create with the given Socket to handle.
	 * @param socket
	 */
	public SocketConnection(Socket socket) {
		this.socket = socket;
	}

	@Override
	public final InputStream openInputStream() throws IOException {
		return socket.getInputStream();
	}

	@Override
	public final OutputStream openOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	@Override
	public final void close() {
		if (this.socket == null) {
			return;
		}
		try {
			this.socket.close();
			// Nulling only after a successful close keeps the socket set when close throws, so
			// close() or the finalizer can retry.
			this.socket = null;
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void finalize() throws Throwable {
		if (this.socket != null) {
			// The exception is created only to print a stack trace as a warning; it is never
			// thrown.
			RuntimeException e = new RuntimeException("connection should call close() to release resource");
			e.printStackTrace();
			this.close();
		}
		super.finalize();
	}

}
