/*
 * Completable source that, for each subscriber, passes an already-unsubscribed subscription and
 * then completes at once, emitting no items or errors.
 */
package unnamed;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.subscriptions.Subscriptions;

public final class ImmediateCompletable implements Completable.OnSubscribe {

    @Override public void call(CompletableSubscriber subscriber) {
        subscriber.onSubscribe(Subscriptions.unsubscribed());
        subscriber.onCompleted();
    }

}
