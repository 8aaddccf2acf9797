/*
 * Chains a continuation that itself returns a Task. When the source task completes, a
 * ContinuationRunnable is run on the given executor. onSuccess, onFailure and onCanceled pass a
 * result, an exception or a cancellation on to the TaskCompletionSource2 listener. The static
 * getters expose the continuation and the listener to other classes.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskContinuationListener<TResult, TContinuationResult>
    implements OnCanceledListener, OnFailureListener,
        OnSuccessListener<TContinuationResult>, CancelableTaskCallback<TResult> {

  public final Executor executor;
  public final Continuation<TResult, Task<TContinuationResult>> continuation;
  public final TaskCompletionSource2<TContinuationResult> listener;

  public TaskContinuationListener(@NonNull Executor executor,
      @NonNull Continuation<TResult, Task<TContinuationResult>> continuation,
      @NonNull TaskCompletionSource2<TContinuationResult> listener) {
    this.executor = executor;
    this.continuation = continuation;
    this.listener = listener;
  }

  public static Continuation getContinuation(TaskContinuationListener owner) {
    return owner.continuation;
  }

  public static TaskCompletionSource2 getListener(TaskContinuationListener owner) {
    return owner.listener;
  }

  public final void cancel() {
    // Cancelling through this callback is not supported: every call throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  public final void onCanceled() {
    listener.setCanceled();
  }

  public final void onComplete(@NonNull Task<TResult> task) {
    // The continuation is never run on the calling thread itself; the executor decides where it
    // runs.
    executor.execute(new ContinuationRunnable(this, task));
  }

  public final void onFailure(@NonNull Exception e) {
    listener.setException( e);
  }

  public final void onSuccess(TContinuationResult result) {
    listener.setResult(result);
  }
}
