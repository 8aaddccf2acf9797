/*
 * Replays a subject's recorded state to one observer. The result of state.a() is decoded with
 * NotificationLite and becomes a completion, an error or a single delivered value.
 */
package unnamed;

import rx.Subscriber;
import rx.functions.Action1;
import rx.internal.operators.NotificationLite;
import rx.internal.producers.SingleProducer;
import rx.subjects.SubjectSubscriptionManager;

/**
 * Emits the latest value, error or completion of a subject to a newly added observer.
 *
 * @param <T> the value type
 */
public final class LatestValueEmitter<T> implements Action1<SubjectSubscriptionManager.SubjectObserver<? super T>> {

    public final SubjectSubscriptionManager state;

    public LatestValueEmitter(SubjectSubscriptionManager state) {
        this.state = state;
    }

    @Override
    public void call(SubjectSubscriptionManager.SubjectObserver<? super T> observer) {
        Object v = state.a();
        // A null state is handled like completion, so an observer added before anything was
        // recorded completes at once.
        if (v == null || NotificationLite.isCompleted(v)) {
            observer.onCompleted();
        } else
        if (NotificationLite.isError(v)) {
            observer.onError(NotificationLite.getError(v));
        } else {
            Subscriber<? super T> subscriber = observer.a;
            // SingleProducer hands over the one value only when the subscriber requests it, which
            // honours backpressure.
            subscriber.setProducer(
                    new SingleProducer<T>(subscriber,
                            NotificationLite.<T>getValue(v)));
        }
    }
}
