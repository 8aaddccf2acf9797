/*
 * Priority future task whose dependency delegate comes from the executor that created it, not from
 * the wrapped runnable.
 */
package unnamed;

import io.fabric.sdk.android.services.concurrency.Dependency;
import io.fabric.sdk.android.services.concurrency.PriorityAsyncTask;
import io.fabric.sdk.android.services.concurrency.PriorityFutureTask;

public class DependencyFutureTask extends PriorityFutureTask {
    public final PriorityAsyncTask.a owner;

    public DependencyFutureTask(PriorityAsyncTask.a executor, Runnable runnable, Object obj) {
        super(runnable, obj);
        this.owner = executor;
    }

    @Override
    public Dependency getDelegate() {
        // Returns whatever the static a.a gives for the stored owner, each time it is called.
        return PriorityAsyncTask.a.a(this.owner);
    }
}
