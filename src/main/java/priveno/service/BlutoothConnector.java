/*
 * Runs one Bluetooth listening task at a time as a ConnectionWorker. execute creates a
 * ConnectionTask, whose constructor registers a receiver for adapter state changes and starts a
 * listener thread, and both are handed the task and this connector. The connection field is the
 * only record of the running task: abort stops the task but leaves the field set, and
 * clearConnection empties it so that execute can start a new one. Static accessors expose the
 * adapter, the callback and the task fields to code outside these classes.
 */
package priveno.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import priveno.service.internal.ConnectionHandler;
import priveno.service.internal.ConnectionWorker;
import priveno.service.internal.Logger2;

import unnamed.BluetoothEnabledReceiver;
import unnamed.BluetoothListenerThread;

public class BlutoothConnector implements ConnectionWorker {

	/**
	 * execute logs a warning when this is set and starts the task either way.
	 */
	public static boolean singleConnectionOnly = false;

	public ConnectionHandler callback;
	public BluetoothAdapter adapter;
	public Context context;

	public ConnectionTask connection;

	public BlutoothConnector(Context context, ConnectionHandler connectinoCallback) {
		this.callback = connectinoCallback;
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.context = context;
	}

	@Override
	public void abort() {

		// With no task this does nothing; failures while stopping are swallowed, and the task
		// stays set until clearConnection runs.
		if (connection != null) {
			try {
				connection.abort2();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	@Override
	public void execute() {

		// While a task exists, further calls return here without starting another.
		if (connection != null)
			return;

		if (singleConnectionOnly) {
			Logger2.logWarning("only allow one connection, close the connection created before");
		}

		connection = new ConnectionTask();
	}

	@Override
	public boolean isExecuting() {
		return this.connection != null;
	}

	public static BluetoothAdapter getAdapter(BlutoothConnector connector) {
		return connector.adapter;
	}

	public static ConnectionHandler getCallback(BlutoothConnector connector) {
		return connector.callback;
	}

	// The task has ended; execute may start a new one.
	public static ConnectionTask clearConnection(BlutoothConnector connector) {
		connector.connection = null;
		return null;
	}

	public static boolean setSingleConnection(boolean flag) {
		return singleConnectionOnly = flag;
	}

	/**
	 * wrap some blocking methods, and handle bluetooth state.
	 */
	public final class ConnectionTask {

		public BluetoothServerSocket serverSocket;
		public Thread thread;
		/**
		 * Created as a field initializer, so it exists before the constructor registers it; it
		 * also serves as the monitor that abort2 and releaseStateReceiver notify.
		 */
		public BroadcastReceiver stateReceiver = new BluetoothEnabledReceiver(this, BlutoothConnector.this);

		public boolean aborted;
		public final BlutoothConnector outer = BlutoothConnector.this;

		public static boolean isAborted(ConnectionTask task) {
			return task.aborted;
		}

		public static BroadcastReceiver getStateReceiver(ConnectionTask task) {
			return task.stateReceiver;
		}

		public static BluetoothServerSocket getServerSocket(ConnectionTask task) {
			return task.serverSocket;
		}

		public static BluetoothServerSocket setServerSocket(ConnectionTask task, BluetoothServerSocket socket) {
			task.serverSocket = socket;
			return socket;
		}

		public static void closeSocket(ConnectionTask task) {
			task.closeServerSocket();
		}

		public static void releaseReceiver(ConnectionTask task) {
			task.releaseStateReceiver();
		}

		public ConnectionTask() {

			IntentFilter filter = new IntentFilter();
			filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
			context.registerReceiver(stateReceiver, filter);

			thread = new BluetoothListenerThread(this, BlutoothConnector.this);
			thread.start();
		}

		public final void abort2() {

			// Set first so that anything woken by the socket close or by the notify below already
			// sees the abort.
			aborted = true;
			closeServerSocket();

			synchronized (stateReceiver) {
				stateReceiver.notifyAll();
			}

			// Joining the current thread would wait forever, so when the listener thread aborts
			// itself the join is skipped.
			Thread currentThread = Thread.currentThread();
			if (currentThread != this.thread) {

				try {
					this.thread.join();
				} catch (Exception e) {
				}
			}
		}

		public final void closeServerSocket() {

			if (this.serverSocket != null) {
				try {
					this.serverSocket.close();
				} catch (Exception ignore) {
				}
				// Nulled after closing, so a second call finds nothing to close.
				this.serverSocket = null;
			}
		}

		// stops listening for bluetooth state changes and wakes up anyone waiting on the receiver
		public void releaseStateReceiver() {

			try {
				// unregisterReceiver throws when the receiver is not registered, so a repeated
				// release is absorbed here.
				context.unregisterReceiver(stateReceiver);
			} catch (Exception ignore) {
			}

			synchronized (stateReceiver) {
				stateReceiver.notifyAll();
			}
		}
	}


}
