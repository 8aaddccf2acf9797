/*
 * Task completion callback that forwards failures to an OnFailureListener on a given executor,
 * while successful and canceled tasks are ignored. cancel clears the listener under the lock, so
 * completions checked afterwards forward nothing. The static accessors expose the lock and the
 * listener.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ForwardingFailureListener<TResult> implements CancelableTaskCallback<TResult> {
  public final Object lock = new Object();
  @GuardedBy("mLock")
  public OnFailureListener listener;
  public final Executor executor;

  public ForwardingFailureListener(@NonNull Executor executor,
                                   @NonNull OnFailureListener failureListener) {
    this.executor = executor;
    listener = failureListener;
  }

  public static Object getLock(ForwardingFailureListener forwardingListener) {
    return forwardingListener.lock;
  }

  public static OnFailureListener getFailureListener(ForwardingFailureListener forwardingListener) {
    return forwardingListener.listener;
  }

  @Override
  public final void onComplete(@NonNull Task<TResult> task) {
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }
    // The check runs under the lock, so a cancel that has already run stops the failure from being
    // queued; the runnable itself is queued outside the lock.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new TaskFailureRunnable(this, task));
  }

  @Override
  public final void cancel() {
    synchronized (lock) {
      listener = null;
    }
  }
}
