/*
 * Calls onNotifyRecorderClosed on the stored RemoteListener when run, so the notification can be
 * posted to another thread; the PrivenoClient owner is stored but not used here.
 */
package unnamed;

public final class RecorderClosedNotifier implements Runnable {
    public final PrivenoClient owner;
    public final RemoteListener listener;

    public RecorderClosedNotifier(PrivenoClient owner, RemoteListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void run() {
        listener.onNotifyRecorderClosed();
    }
}
