/*
 * Runnable that calls the listener's onRemoteConnected and prints any exception's stack trace
 * instead of letting it reach the thread running the task.
 */
package unnamed;

public final class RemoteConnectedTask implements Runnable {

  public final PrivenoClient owner;
  public final RemoteListener connection;

  public RemoteConnectedTask(PrivenoClient owner, RemoteListener connection) {
    this.owner = owner;
    this.connection = connection;
  }

  @Override
  public final void run() {
    try {
      connection.onRemoteConnected();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
