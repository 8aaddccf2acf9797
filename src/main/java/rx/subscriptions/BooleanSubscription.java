/*
 * Subscription whose whole state is one AtomicReference. It holds the optional unsubscribe action
 * until unsubscribe swaps in the shared sentinel a, after which isUnsubscribed reports true.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

import unnamed.NoOpAction;

public final class BooleanSubscription implements Subscription {
   /**
    * Sentinel compared only by identity; it is never called.
    */
   public static final Action0 a;
   public final AtomicReference<Action0> b;

   public static BooleanSubscription create() {
      return new BooleanSubscription();
   }

   public static BooleanSubscription create(Action0 onUnsubscribe) {
      return new BooleanSubscription(onUnsubscribe);
   }

   @Override
   public boolean isUnsubscribed() {
      return this.b.get() == a;
   }

   @Override
   public void unsubscribe() {
      Action0 action = this.b.get();
      if (action != a) {
         // getAndSet hands the old action to exactly one racing caller, so the action runs at most
         // once; the earlier get only saves the swap when it is already done.
         action = this.b.getAndSet(a);
         if (action != null && action != a) {
            action.call();
         }
      }

   }

   public BooleanSubscription() {
      this.b = new AtomicReference<>();
   }

   public BooleanSubscription(Action0 action) {
      this.b = new AtomicReference<>(action);
   }

   static {
      a = new NoOpAction();
   }
}
