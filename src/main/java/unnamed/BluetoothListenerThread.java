/*
 * Runs an RFCOMM server loop for one connection task. It waits while the adapter is off, opens a
 * listening socket, accepts a single client, and passes it to the connector's callback as a
 * session, then ends. Every blocking step is followed by an abort check, and the task's state
 * receiver is the monitor the waits block on. Whatever way the thread exits, it releases the
 * receiver and clears the connector's connection.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;

import priveno.service.BlutoothConnector;
import priveno.service.BlutoothConnector.ConnectionTask;
import priveno.service.internal.BluetoothConnection;
import priveno.service.internal.ConnectionWorker;
import priveno.service.internal.Logger2;

/**
 * 藍芽連接監聽執行緒
 * 
 */
public final class BluetoothListenerThread extends Thread
{
	public final ConnectionTask task;
	public final BlutoothConnector connector;

	public BluetoothListenerThread(ConnectionTask connectionTask, BlutoothConnector connector)
	{
		task = connectionTask;
		this.connector = connector;
	}

	@Override
	public final void run()
	{
		try
		{
			while (!ConnectionTask.isAborted(task))
			{
				if (!BlutoothConnector.getAdapter(task.outer).isEnabled())
				{
					// Checking again under the lock keeps the thread from waiting after an abort
					// or an enable that came between the first check and taking the monitor.
					synchronized (ConnectionTask.getStateReceiver(task))
					{
						if (!ConnectionTask.isAborted(task) && !BlutoothConnector.getAdapter(task.outer).isEnabled())
						{
							ConnectionTask.getStateReceiver(task).wait();
						}
						if (ConnectionTask.isAborted(task)) return;
					}
				}
				BluetoothSocket socket;
				try
				{
					Logger2.logWarning("listener bluetooth");
					ConnectionTask.setServerSocket(task, BlutoothConnector.getAdapter(task.outer).listenUsingRfcommWithServiceRecord("vehicle.link", ConnectionWorker.serviceUuid));
				}
				catch (Exception e)
				{
					// A failure while the adapter is off loops straight back to the wait above.
					// With the adapter on, the loop pauses up to 3 seconds before trying again.
					if (BlutoothConnector.getAdapter(task.outer).isEnabled())
					{
						e.printStackTrace();
						synchronized (ConnectionTask.getStateReceiver(task))
						{
							ConnectionTask.getStateReceiver(task).wait(3000);
							if (ConnectionTask.isAborted(task)) return;
						}
					}
					continue;
				}
				try
				{
					socket = ConnectionTask.getServerSocket(task).accept();
				}
				catch (Exception e)
				{
					// Accept failed; listen again unless aborted.
					if (ConnectionTask.isAborted(task)) return;
					continue;
				}
				finally
				{
					ConnectionTask.closeSocket(task);
				}
				if (ConnectionTask.isAborted(task))
				{
					socket.close();
					return;
				}
				// Only one handoff happens before the thread returns; if the callback throws, the
				// session is closed here instead.
				BlutoothConnector.setSingleConnection(true);
				BluetoothConnection session = new BluetoothConnection(socket);
				try
				{
					BlutoothConnector.getCallback(task.outer).handle(session);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					session.close();
				}
				return;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			Logger2.logWarning("stop listener bluetooth");
			ConnectionTask.releaseReceiver(task);
			BlutoothConnector.clearConnection(task.outer);
		}
	}
}
