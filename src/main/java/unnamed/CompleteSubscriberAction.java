/*
 * Delivers onCompleted to the wrapped subscriber and then unsubscribes; the finally block releases
 * the subscription even when onCompleted throws.
 */
package unnamed;

import rx.functions.Action0;

public class CompleteSubscriberAction implements Action0 {
    public final ForwardingSubscriber subscriber;

    public CompleteSubscriberAction(ForwardingSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        try {
            this.subscriber.actual.onCompleted();
        } finally {
            this.subscriber.subscription.unsubscribe();
        }

    }
}
