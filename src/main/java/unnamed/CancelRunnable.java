/*
 * Runnable that tells a CancellableLoad's listener it was canceled, holding the load's lock while
 * it checks for and calls that listener.
 */
package unnamed;

public final class CancelRunnable implements Runnable {
    public final CancellableLoad load;

    public CancelRunnable(CancellableLoad load) {
        this.load = load;
    }

    @Override
    public final void run() {
        // The null check and the onCanceled call share one lock hold, so both see the same
        // listener if other writers use this lock.
        synchronized (CancellableLoad.getLock(this.load)) {
            if (CancellableLoad.getListener(this.load) != null) {
                CancellableLoad.getListener(this.load).onCanceled();
            }
        }
    }
}
