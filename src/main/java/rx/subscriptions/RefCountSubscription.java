/*
 * Wraps one underlying subscription and unsubscribes it only after the parent has been
 * unsubscribed and every child handed out by get has been unsubscribed too. State is an immutable
 * pair of flag and count, replaced through compareAndSet loops that retry when another thread
 * changed it first. Example: two get calls make the count 2; parent unsubscribe sets the flag but
 * keeps the underlying; the first child brings the count to 1, and the second brings it to 0 and
 * releases the underlying.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

public final class RefCountSubscription implements Subscription {
   public final Subscription b;
   public final AtomicReference<RefCountSubscription.b> c;
   /**
    * Initial state: not unsubscribed, zero children. One instance is shared because states are
    * never mutated.
    */
   public static final RefCountSubscription.b a = new RefCountSubscription.b(false, 0);

   public RefCountSubscription(Subscription s) {
      this.c = new AtomicReference<>(a);
      if (s == null) {
         throw new IllegalArgumentException("s");
      } else {
         this.b = s;
      }
   }

   /**
    * Called with each newly installed state; it releases the underlying only when the flag is set
    * and no child is outstanding.
    */
   public final void a(RefCountSubscription.b s) {
      if (s.a && s.b == 0) {
         this.b.unsubscribe();
      }

   }

   public Subscription get() {
      while(true) {
         RefCountSubscription.b oldState = this.c.get();
         if (oldState.a) {
            // Once the parent is unsubscribed no new child is counted; callers get the shared
            // always-unsubscribed instance instead.
            return Subscriptions.unsubscribed();
         }

         RefCountSubscription.b newState = oldState.a();
         if (this.c.compareAndSet(oldState, newState)) {
            return new RefCountSubscription.a(this);
         }
      }
   }

   @Override
   public boolean isUnsubscribed() {
      return this.c.get().a;
   }

   @Override
   public void unsubscribe() {
      do {
         RefCountSubscription.b oldState = this.c.get();
         if (oldState.a) {
            return;
         }

         RefCountSubscription.b newState = oldState.c();
         if (this.c.compareAndSet(oldState, newState)) {
            this.a(newState);
            return;
         }
      } while(true);
   }

   /**
    * Child release: decrements the count whatever the flag, then checks whether the underlying can
    * go.
    */
   public void a() {
      RefCountSubscription.b decrementedState;
      RefCountSubscription.b oldState;
      do {
         oldState = this.c.get();
         decrementedState = oldState.b();
      } while(!this.c.compareAndSet(oldState, decrementedState));

      this.a(decrementedState);
   }

   static final class b {
      public final boolean a;
      public final int b;

      public b(boolean u, int c) {
         this.a = u;
         this.b = c;
      }

      public RefCountSubscription.b a() {
         return new RefCountSubscription.b(this.a, this.b + 1);
      }

      public RefCountSubscription.b b() {
         return new RefCountSubscription.b(this.a, this.b - 1);
      }

      public RefCountSubscription.b c() {
         return new RefCountSubscription.b(true, this.b);
      }
   }

   /**
    * Child handle whose int value moves from 0 to 1 on the first unsubscribe, so repeated calls
    * decrement the parent only once.
    */
   static final class a extends AtomicInteger implements Subscription {
      public static final long serialVersionUID = 7005765588239987643L;
      public final RefCountSubscription a;

      public a(RefCountSubscription parent) {
         this.a = parent;
      }

      @Override
      public boolean isUnsubscribed() {
         return this.get() != 0;
      }

      @Override
      public void unsubscribe() {
         if (this.compareAndSet(0, 1)) {
            this.a.a();
         }

      }
   }
}
