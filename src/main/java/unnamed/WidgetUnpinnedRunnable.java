/*
 * Runnable that tells the remote listener the widget was unpinned when it runs.
 */
package unnamed;

public final class WidgetUnpinnedRunnable implements Runnable {
    public final WidgetProvider provider;
    public final RemoteListener listener;

    public WidgetUnpinnedRunnable(WidgetProvider provider, RemoteListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onWidgetUnPined();
    }
}
