/*
 * Future that runs a Callable and retries it on failure. When the call throws, the current
 * RetryState's policy decides between rescheduling this same future on the executor after a
 * backoff delay and failing with the throwable. runnerThread holds the thread currently executing,
 * so only one run proceeds at a time and interruptTask knows whom to interrupt.
 */
package unnamed;

import io.fabric.sdk.android.services.concurrency.internal.AbstractFuture;
import io.fabric.sdk.android.services.concurrency.internal.Backoff;
import io.fabric.sdk.android.services.concurrency.internal.RetryPolicy;
import io.fabric.sdk.android.services.concurrency.internal.RetryState;
import io.fabric.sdk.android.services.concurrency.internal.RetryThreadPoolExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class RetryableFuture<T> extends AbstractFuture<T> implements Runnable {
    public final Callable<T> task;
    public final RetryThreadPoolExecutor executor;
    public RetryState retryState;
    public final AtomicReference<Thread> runnerThread;

    public RetryableFuture(Callable<T> task, RetryState retryState, RetryThreadPoolExecutor executor) {
        this.task = task;
        this.retryState = retryState;
        this.executor = executor;
        this.runnerThread = new AtomicReference<>();
    }

    @Override
    public void interruptTask() {
        // getAndSet(null) reads and clears the slot in one step, so a racing cancel interrupts the
        // runner at most once per run.
        Thread currentRunner = (Thread) this.runnerThread.getAndSet(null);
        if (currentRunner != null) {
            currentRunner.interrupt();
        }

    }

    public void run() {
        // A completed or cancelled future ignores further runs, including a retry scheduled before
        // it was cancelled.
        if (!this.isDone()) {
            // compareAndSet from null claims the task for this thread; a concurrent run finds the
            // slot taken and returns without calling the task.
            if (this.runnerThread.compareAndSet(null, Thread.currentThread())) {
                try {
                    this.set(this.task.call());
                } catch (Throwable throwable) {
                    RetryPolicy retryPolicy = this.getRetryPolicy();
                    int retryCount = this.getRetryCount();
                    // For example, with retryCount 2 and a policy that allows it, the delay is
                    // backoff.getDelayMillis(2), retryState advances to its next state, and this
                    // future is scheduled again that many milliseconds later.
                    if (retryPolicy.shouldRetry(retryCount, throwable)) {
                        Backoff backoff = this.getBackoff();
                        long delay = backoff.getDelayMillis(retryCount);
                        this.retryState = this.retryState.nextRetryState();
                        this.executor.schedule(this, delay, TimeUnit.MILLISECONDS);
                    } else {
                        this.setException(throwable);
                    }
                } finally {
                    // Releasing the slot in finally, on success and failure alike, lets the
                    // rescheduled run claim it again.
                    this.runnerThread.getAndSet(null);
                }

            }
        }
    }

    public final int getRetryCount() {
        return this.retryState.getRetryCount();
    }

    public final RetryPolicy getRetryPolicy() {
        return this.retryState.getRetryPolicy();
    }

    public final Backoff getBackoff() {
        return this.retryState.getBackoff();
    }
}
