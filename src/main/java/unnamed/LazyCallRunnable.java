/*
 * Runnable that forwards a timestamp and name to the DeferredCaller's delegate. On first run it
 * builds that delegate from the caller's context and this listener, then stores it on the caller
 * for later runs.
 */
package unnamed;

public final class LazyCallRunnable implements Runnable {
    public final DeferredCaller owner;
    public final CallListener listener;
    public final long timestamp;
    public final String name;

    public LazyCallRunnable(DeferredCaller deferredCaller, CallListener callListener, long j, String str) {
        this.owner = deferredCaller;
        this.listener = callListener;
        this.timestamp = j;
        this.name = str;
    }

    @Override
    public final void run() {
        // Build the delegate on first use.
        if (DeferredCaller.getDelegate(this.owner) == null) {
            DelegateBuilder builder = DelegateBuilder.newBuilder();
            // Only the listener of the runnable that builds the delegate is used. Once a delegate
            // exists, later runnables' listeners are ignored.
            builder.configure(DeferredCaller.getContext(this.owner), this.listener);
            DeferredCaller.setDelegate(this.owner, builder.build());
        }
        // The delegate is read again after the store, so on the first run this calls the one just
        // built.
        DeferredCaller.getDelegate(this.owner).call(this.timestamp, this.name);
    }
}
