/*
 * Links a finished task to a SuccessContinuation. onComplete hands the task and this listener to a
 * ContinuationRunnable2 on the given executor, and getContinuation lets code holding the listener
 * reach the continuation. onSuccess, onFailure and onCanceled pass a continuation result, an
 * exception or a cancellation on to completionSource, which owns the outcome other code observes.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationCompletionListener2<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, CancelableTaskCallback<TResult> {
    public final SuccessContinuation<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource2<TContinuationResult> completionSource;
    public final Executor executor;

    public ContinuationCompletionListener2(@NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> continuation, @NonNull TaskCompletionSource2<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static SuccessContinuation getContinuation(ContinuationCompletionListener2 listener) {
        return listener.continuation;
    }

    @Override
    public final void cancel() {
        // Cancelling through this callback is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Only schedules work, so the continuation step runs on the executor, not on the thread
        // that reported completion.
        this.executor.execute(new ContinuationRunnable2(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        this.completionSource.setException(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.completionSource.setResult(result);
    }
}
