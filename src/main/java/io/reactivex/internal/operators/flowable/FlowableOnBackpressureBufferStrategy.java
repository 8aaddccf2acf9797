/*
 * Buffers every upstream item in a bounded deque and emits to downstream only as much as
 * downstream has requested. Upstream is asked for unbounded items, so the bound is enforced on
 * arrival: when the deque already holds bufferSize items, DROP_LATEST replaces the newest buffered
 * item, DROP_OLDEST removes the head, and any other strategy cancels upstream and signals
 * MissingBackpressureException. The subscriber's own AtomicInteger value counts pending drain
 * requests, so only one thread emits at a time. Every deque access is synchronized on the deque
 * because onNext and drain can run on different threads.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.BackpressureOverflowStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.functions.Action;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import unnamed.UpstreamOperator;

public final class FlowableOnBackpressureBufferStrategy<T> extends UpstreamOperator<T, T> {

    public final long bufferSize;

    public final Action onOverflow;

    public final BackpressureOverflowStrategy overflowStrategy;

    public FlowableOnBackpressureBufferStrategy(Flowable<T> source,
                                                long bufferSize, Action onOverflow, BackpressureOverflowStrategy overflowStrategy) {
        super(source);
        this.bufferSize = bufferSize;
        this.onOverflow = onOverflow;
        this.overflowStrategy = overflowStrategy;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // Each downstream subscriber gets its own buffer and demand counter.
        this.source.subscribe(new BackpressureBufferSubscriber<T>(s,
                this.onOverflow, this.overflowStrategy, this.bufferSize));
    }

    /**
     * The inherited integer is the work-in-progress counter used by drain and cancel.
     */
    static final class BackpressureBufferSubscriber<T>
            extends AtomicInteger
            implements FlowableSubscriber<T>, Subscription {

        public static final long serialVersionUID = 3240706908776709697L;

        public final Subscriber<? super T> downstream;

        public final Deque<T> queue;

        public final long bufferSize;

        /**
         * Outstanding downstream demand; drain lowers it by the number of items emitted.
         */
        public final AtomicLong requested;

        public volatile boolean cancelled;

        /**
         * error is written before the volatile done, so a reader that sees done true also sees the
         * error.
         */
        public Throwable error;
        public volatile boolean done;

        public Subscription upstream;

        public final Action onOverflow;

        public final BackpressureOverflowStrategy overflowStrategy;

        public BackpressureBufferSubscriber(Subscriber<? super T> actual,
                                     Action onOverflow, BackpressureOverflowStrategy overflowStrategy, long bufferSize) {
            this.downstream = actual;
            this.onOverflow = onOverflow;
            this.overflowStrategy = overflowStrategy;
            this.bufferSize = bufferSize;
            this.requested = new AtomicLong();
            this.queue = new ArrayDeque<>();
        }

        public void clearQueue(Deque<T> queue) {
            synchronized (queue) {
                queue.clear();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.cancel();

            // The queue is cleared here only if no drain is running; otherwise the increment makes
            // the running drain loop again, see cancelled and clear the queue itself.
            if (getAndIncrement() == 0) {
                clearQueue(queue);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal goes to RxJavaPlugins, never to downstream.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onNext(T t) {
            // Items arriving after a terminal event are ignored.
            if (done) {
                return;
            }

            boolean callOverflow = false;
            boolean callError = false;
            Deque<T> dq = this.queue;
            synchronized (dq) {
                // The deque never exceeds bufferSize, so equality means full. Example with
                // bufferSize 2, deque [a,b] and new item c: DROP_LATEST gives [a,c], DROP_OLDEST
                // gives [b,c], and any other strategy leaves [a,b] and raises an error.
                if (dq.size() == bufferSize) {
                    switch (this.overflowStrategy) {
                        case DROP_LATEST:
                            dq.pollLast();
                            dq.offer(t);
                            callOverflow = true;
                            break;
                        case DROP_OLDEST:
                            dq.poll();
                            dq.offer(t);
                            callOverflow = true;
                            break;
                        default:
                            callError = true;
                            break;
                    }
                } else {
                    dq.offer(t);
                }
            }
            if (callOverflow) {
                if (this.onOverflow != null) {
                    try {
                        this.onOverflow.run();
                    } catch (Throwable t2) {
                        // Fatal errors are rethrown. Any other error cancels upstream and goes
                        // through onError, and drain then delivers it while discarding buffered
                        // items.
                        Exceptions.throwIfFatal(t2);
                        this.upstream.cancel();
                        this.onError(t2);
                    }
                }
            } else if (callError) {
                // The error is emitted ahead of any still-buffered items, which drain clears.
                this.upstream.cancel();
                this.onError(new MissingBackpressureException());
            } else {
                drain();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Accepts only the first subscription. Upstream is then asked for unbounded items
            // because this operator bounds itself through its buffer.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void request(long n) {
            // Non-positive amounts are rejected; the BackpressureHelper add caps demand at
            // Long.MAX_VALUE.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        public void drain() {
            // Only the caller that moves the counter from 0 to 1 runs the loop; other callers just
            // record missed work.
            if (getAndIncrement() != 0) {
                return;
            }

            final Deque<T> dq = this.queue;
            final Subscriber<? super T> a = downstream;

            int missed = 1;

            for (; ; ) {

                // r is a snapshot of demand and e counts the items emitted in this pass.
                long r = requested.get();
                long e = 0L;

                while (e != r) {
                    if (cancelled) {
                        clearQueue(dq);
                        return;
                    }

                    // done is read before polling: if done was already true and the poll finds
                    // nothing, no later item can exist, so completing is correct.
                    boolean d = done;
                    T v;
                    boolean empty;
                    synchronized (dq) {
                        v = dq.poll();
                    }

                    empty = v == null;

                    // A stored error takes precedence over buffered items, which are discarded.
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            clearQueue(dq);
                            a.onError(ex);
                            return;
                        }
                        if (empty) {
                            a.onComplete();
                            return;
                        }
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    e++;
                }

                // Terminal state is checked even when demand is used up, so that completion can be
                // delivered with zero demand. Example: r=0, done is true and the deque is empty,
                // so onComplete is called.
                if (e == r) {
                    if (cancelled) {
                        clearQueue(dq);
                        return;
                    }

                    boolean d = done;
                    boolean empty;
                    synchronized (dq) {
                        empty = dq.isEmpty();
                    }
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            clearQueue(dq);
                            a.onError(ex);
                            return;
                        }
                        if (empty) {
                            a.onComplete();
                            return;
                        }
                    }
                }

                if (e != 0L) {
                    // Demand is lowered by the number emitted; the BackpressureHelper produced
                    // call leaves Long.MAX_VALUE (unbounded) demand unchanged.
                    BackpressureHelper.produced(requested, e);
                }

                // A non-zero result means drain was requested again during this pass, so the loop
                // repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
