/*
 * Drains an IpcConnection's request queue and sends each request as an Android Message through the
 * connection's sender. Taking a request off the queue, recording it in pendingRequests and
 * scheduling a 30-second TimeoutRunnable all happen under the connection's lock. The send itself
 * happens outside the lock. The loop exits when the state is not 2, and when the queue is empty it
 * calls onQueueDrained and then exits.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.firebase.iid.zzab;

import java.util.concurrent.TimeUnit;

public final class MessageQueueDispatcher implements Runnable {
  public final IpcConnection client;

  @Override public final void run() {
    IpcConnection client = this.client;
    while ((true)) {
      BaseRequest request;
      synchronized (client) {
        if (client.state == 2) {
          if (client.queue.isEmpty()) {
            client.onQueueDrained();
            return;
          }
          request = client.queue.poll();
        } else {
          return;
        }
        // The request is stored under its requestId, the same value that is sent below as arg1.
        client.pendingRequests.put(request.requestId, request);
        zzab
            .b(client.ipcClient)
            .schedule(new TimeoutRunnable(client, request),
                30L,
                TimeUnit.SECONDS);
      }
      if (Log.isLoggable("MessengerIpcClient", 3)) {
        String requestText = String.valueOf(request);
        Log.d("MessengerIpcClient", new StringBuilder(
            8 + requestText.length())
            .append("Sending ")
            .append(requestText)
            .toString());
      }
      Context context = zzab.a(client.ipcClient);
      Messenger messenger = client.messenger;
      Message message = Message.obtain();
      message.what = request.what;
      message.arg1 = request.requestId;
      message.replyTo = messenger;
      Bundle bundle = new Bundle();
      bundle.putBoolean("oneWay", request.isOneWay());
      bundle.putString("pkg", context.getPackageName());
      bundle.putBundle("data", request.data);
      message.setData(bundle);
      try {
        client.sender.send(message);
      } catch (RemoteException e) {
        // A RemoteException goes to handleError with code 2. The loop then continues and re-checks
        // the state under the lock before sending anything else.
        client.handleError(2, e.getMessage());
      }
    }
  }

  public MessageQueueDispatcher(IpcConnection client) {
    this.client = client;
  }
}
