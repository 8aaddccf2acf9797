/*
 * Adapts a ProcessTarget to Runnable, so that each run calls target.process exactly once.
 */
package unnamed;

public class DelegateRunnable implements Runnable {
    public final ProcessTarget target;

    public DelegateRunnable(ProcessTarget target) {
        this.target = target;
    }

    @Override public void run() {
        target.process();
    }
}
