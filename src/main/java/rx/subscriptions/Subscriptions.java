/*
 * Static factories for Subscription: a fresh BooleanSubscription with or without an action, one
 * shared always-unsubscribed instance, a Future adapter, and a CompositeSubscription over the
 * given subscriptions.
 */
package rx.subscriptions;

import java.util.concurrent.Future;

import rx.Subscription;
import rx.functions.Action0;

public final class Subscriptions {
   public static final Subscriptions.b a = new Subscriptions.b();

   public Subscriptions() {
      throw new IllegalStateException("No instances!");
   }

   public static Subscription create(Action0 unsubscribe) {
      return BooleanSubscription.create(unsubscribe);
   }

   public static Subscription empty() {
      return BooleanSubscription.create();
   }

   public static Subscription unsubscribed() {
      return a;
   }

   public static Subscription from(Future<?> f) {
      return new Subscriptions.a(f);
   }

   public static CompositeSubscription from(Subscription... subscriptions) {
      return new CompositeSubscription(subscriptions);
   }

   static final class a implements Subscription {
      public final Future<?> a;

      /**
       * unsubscribe calls cancel(true), which may interrupt a running task; isUnsubscribed reads
       * isCancelled, so a Future that finished normally still reports false.
       */
      public a(Future<?> f) {
         this.a = f;
      }

      @Override
      public boolean isUnsubscribed() {
         return this.a.isCancelled();
      }

      @Override
      public void unsubscribe() {
         this.a.cancel(true);
      }
   }

   /**
    * Stateless: unsubscribe does nothing and isUnsubscribed is always true, so one instance serves
    * every caller.
    */
   static final class b implements Subscription {
      public b() {
      }

      @Override
      public void unsubscribe() {
      }

      @Override
      public boolean isUnsubscribed() {
         return true;
      }
   }
}
