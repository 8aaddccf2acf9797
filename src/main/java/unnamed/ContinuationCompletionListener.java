/*
 * Bridges a finished Task to a Continuation by queuing the follow-up work on a chosen executor.
 * onComplete wraps this listener and the finished task in a ContinuationRunnable and hands it to
 * the stored executor. The static getters read the continuation and result source from a given
 * listener.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Raw types are needed because the static getters take and return unparameterized listener, source
 * and continuation types.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContinuationCompletionListener<TResult, TContinuationResult> implements CancelableTaskCallback<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource2<TContinuationResult> taskSource;

    public ContinuationCompletionListener(@NonNull Executor executor,
                                   @NonNull Continuation<TResult, TContinuationResult> continuation,
                                   @NonNull TaskCompletionSource2<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    public static TaskCompletionSource2 getTaskSource(ContinuationCompletionListener listener) {
        return listener.taskSource;
    }

    public static Continuation getContinuation(ContinuationCompletionListener listener) {
        return listener.continuation;
    }

    @Override
    public final void cancel() {
        // A cancel request on this callback fails with an exception rather than being ignored.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // The task is passed along whether it succeeded, failed or was cancelled. The thread it
        // runs on and when it runs depend on the executor.
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
