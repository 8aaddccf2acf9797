/*
 * When run, executes whatever task TaskOwner.getPendingTask returns for the owner at that moment.
 */
package unnamed;

public final class ScheduledCleanup implements Runnable {

    public final TaskOwner owner;

    public ScheduledCleanup(final TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TaskOwner.getPendingTask(owner).execute();
    }

}
