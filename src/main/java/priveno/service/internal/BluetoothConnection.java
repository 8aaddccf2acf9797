/*
 * Adapts a Bluetooth socket to Connection: the stream getters delegate to the socket, and close
 * releases it and clears the field. The finalizer prints a warning trace and closes the socket if
 * it is still open.
 */
package priveno.service.internal;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * {@link Connection} implementation backed by a {@link BluetoothSocket}.
 */
public class BluetoothConnection implements Connection {
	public BluetoothSocket socket;

	/**
	 * Create with the given BluetoothSocket to handle.
	 * @param socket
	 */
	public BluetoothConnection(BluetoothSocket socket) {
		this.socket = socket;
	}

	@Override
	public final InputStream openInputStream() throws IOException {
		// The field is nulled by a successful close(), so calling either stream getter after that
		// throws NullPointerException.
		return socket.getInputStream();
	}

	@Override
	public final OutputStream openOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	@Override
	public void close() {
		if (socket == null) {
			return;
		}
		try {
			socket.close();
			// The field is cleared only after close succeeds, so if close throws, a later close()
			// or the finalizer tries again.
			socket = null;
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finalize() throws Throwable {
		if (socket != null) {
			RuntimeException e = new RuntimeException("connection should call close() to release resource");
			e.printStackTrace();
			close();
		}
		super.finalize();
	}
}
