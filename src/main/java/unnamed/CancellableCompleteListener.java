/*
 * Wraps an OnCompleteListener so that a task completion is handed to an executor unless cancel has
 * already cleared the listener. The listener field is guarded by mLock: cancel nulls it, and
 * onComplete checks it under the same lock. The static accessors expose the lock and the listener
 * outside the instance.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class CancellableCompleteListener<TResult> implements CancelableTaskCallback<TResult>
{
    public final Object mLock = new Object();
    public final Executor executor;

    @GuardedBy("mLock")
    public OnCompleteListener<TResult> listener;

    public CancellableCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> onCompleteListener)
    {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public static Object getLock(CancellableCompleteListener completeListener)
    {
        return completeListener.mLock;
    }

    public static OnCompleteListener getListener(CancellableCompleteListener completeListener)
    {
        return completeListener.listener;
    }

    @Override
    public final void cancel()
    {
        synchronized (this.mLock)
        {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task)
    {
        synchronized (this.mLock)
        {
            // Once cancelled, completions are dropped and nothing is posted to the executor.
            if (this.listener == null)
            {
                return;
            }
        }
        // Dispatch happens after the lock is released, so the executor's work is never started
        // while this method holds mLock.
        this.executor.execute(new TaskCompletion(this, task));
    }
}
