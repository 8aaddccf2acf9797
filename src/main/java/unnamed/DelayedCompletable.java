/*
 * Completable source that completes after a delay on a given scheduler: each subscription gets its
 * own worker, and a ScheduledCompletableTask holding this source, the subscriber and the worker is
 * scheduled after delay in unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Scheduler;
import rx.subscriptions.MultipleAssignmentSubscription;

public final class DelayedCompletable implements Completable.OnSubscribe {
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public DelayedCompletable(Scheduler scheduler, long delay, TimeUnit unit){
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }

@Override
public void call(CompletableSubscriber completableSubscriber) {
    MultipleAssignmentSubscription multipleAssignmentSubscription = new MultipleAssignmentSubscription();
    // The subscription is handed over before any work is scheduled, so the subscriber can cancel
    // at once; if it already did, no worker is created.
    completableSubscriber.onSubscribe(multipleAssignmentSubscription);
    if(!multipleAssignmentSubscription.isUnsubscribed()){
        Scheduler.Worker worker = scheduler.createWorker();
        // Storing the worker here lets an unsubscribe cancel the worker and its pending task.
        multipleAssignmentSubscription.set(worker);
        worker.schedule(new ScheduledCompletableTask(this, completableSubscriber, worker), delay, unit);
    }
}
}
