/*
 * Single source that subscribes to another Single through a ForwardingSingleSubscriber tied to the
 * downstream subscriber.
 */
package unnamed;

import rx.Single;
import rx.SingleSubscriber;

public final class SingleSubscribeWrapper implements Single.OnSubscribe {
    public final Single source;

    public SingleSubscribeWrapper(Single source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public void call(SingleSubscriber subscriber) {
        ForwardingSingleSubscriber sub = new ForwardingSingleSubscriber(this, subscriber);
        // Adding the forwarder to the downstream subscriber means unsubscribing downstream also
        // unsubscribes the forwarder from the source.
        subscriber.add(sub);
        source.subscribe(sub);
    }

    /**
     * The untyped entry point casts its argument, so anything other than a SingleSubscriber fails
     * with ClassCastException.
     */
    @Override
    public void call(Object o) {
        call((SingleSubscriber) o);
    }
}
