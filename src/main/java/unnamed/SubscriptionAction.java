/*
 * Runs the owner's operator action and then releases the subscription.
 */
package unnamed;

import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

public class SubscriptionAction implements Action0 {
	public final SubscriptionOwner owner;
	public final Subscription subscription;

	public SubscriptionAction(SubscriptionOwner owner, Subscription subscription) {
		this.owner = owner;
		this.subscription = subscription;
	}

	@Override
	public void call() {
		try {
			// An error from the action goes to the RxJava error hook instead of being thrown, so
			// the unsubscribe below always runs.
			owner.operator.action.call();
		} catch (Throwable e) {
			RxJavaHooks.onError(e);
		}
		subscription.unsubscribe();
	}
}
