/*
 * Holds a Reactive Streams subscription in a disposable holder; disposing of the holder cancels
 * the subscription through onDisposed.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

import org.reactivestreams.Subscription;

public final class SubscriptionCanceller extends CancellableHolder<Subscription> {
    public static final long serialVersionUID = -707001650852963139L;

    public SubscriptionCanceller(Subscription s) {
        super(s);
    }

    @Override
    public void onDisposed(@NonNull Subscription resource) {
        resource.cancel();
    }
}
