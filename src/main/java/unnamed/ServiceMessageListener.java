/*
 * Reads a command's extras as JSON, records its model field as the owner's active package, and
 * queues one response task per registered receiver on the owner's executor. Once the owner holds a
 * last result, commands are ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Handles a command bundle and notifies every registered listener. */
public final class ServiceMessageListener implements CommandHandler {

  /** The outer class. */
  public final PrivenoClient owner;

  public ServiceMessageListener(PrivenoClient owner) {
    this.owner = owner;
  }

  @Override
  public final void onCommand(String command, Bundle extras, AsyncResultCallback callback) throws
          JSONException {
    if (PrivenoClient.getLastResult(owner) != null) {
      return;
    }

    JSONObject json = ServiceUtils.toJson(extras);
    // getString throws JSONException when model is missing, before any receiver is notified.
    PrivenoClient.setActivePackage(owner, json.getString("model"));

    // Iterates under the receiver list's lock; the queued tasks run later on the executor, outside
    // it.
    synchronized (PrivenoClient.getReceivers(owner)) {
      for (RemoteListener receiver : (ArrayList<RemoteListener>) PrivenoClient.getReceivers(owner)) {
        PrivenoClient.getExecutor(owner).execute(new ServiceResponseCallback(this, receiver));
      }
    }
  }
}
