/*
 * Runnable adapter that calls execute on its stored TaskRunner each time run is invoked.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final TaskRunner taskRunner;

    public CallbackRunner(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public final void run() {
        this.taskRunner.execute();
    }
}
