/*
 * Shortcut subscription paths for RxJava flat-map style operators whose upstream source is a
 * Callable. The value is pulled synchronously, mapped to a Completable, Single or Maybe source,
 * and that inner source is subscribed straight to the downstream observer. Each method returns
 * false when the candidate is not a Callable, which tells the caller to use its normal
 * subscription path. A return of true means the observer has already been handled by an error, by
 * completion or by the inner subscription. A null value from the Callable counts as an empty
 * source and completes the observer without calling the mapper.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.single.SingleToObservable;

import java.util.concurrent.Callable;

public final class CallableSubscribeHelper {

    public static <T> boolean subscribeCompletable(Object candidate, Function<? super T, ? extends CompletableSource> mapper, CompletableObserver observer) {
        if (!(candidate instanceof Callable)) {
            return false;
        } else {
            CompletableSource cs = null;
            try {
                Callable<T> supplier = (Callable) candidate;
                T value = supplier.call();
                if (value != null) {
                    // A null result from the mapper makes requireNonNull throw, and the catch
                    // block below turns that into an onError with this message.
                    cs = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
                }
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown. Every other failure from
                // call or apply is delivered to the observer.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                // The method returns true even on failure because the error has already reached
                // the observer, so the caller must not subscribe it a second time.
                return true;
            }

            if (cs == null) {
                EmptyDisposable.complete(observer);
            } else {
                cs.subscribe(observer);
            }

            return true;
        }
    }

    public static <T, R> boolean subscribeSingle(Object candidate, Function<? super T, ? extends SingleSource<? extends R>> mapper, Observer<? super R> observer) {
        if (!(candidate instanceof Callable)) {
            return false;
        } else {
            SingleSource ss = null;
            try {
                Callable<T> supplier = (Callable) candidate;
                T value = supplier.call();
                if (value != null) {
                    ss = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null SingleSource");
                }
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (ss == null) {
                EmptyDisposable.complete(observer);
            } else {
                // SingleToObservable.create adapts the Observer, so the single success value
                // arrives as one onNext followed by onComplete.
                ss.subscribe(SingleToObservable.create(observer));
            }

            return true;
        }
    }

    public static <T, R> boolean subscribeMaybe(Object candidate, Function<? super T, ? extends MaybeSource<? extends R>> mapper, Observer<? super R> observer) {
        if (!(candidate instanceof Callable)) {
            return false;
        } else {
            MaybeSource ms = null;
            try {
                Callable<T> supplier = (Callable) candidate;
                T value = supplier.call();
                if (value != null) {
                    ms = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
                }
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }

            if (ms == null) {
                EmptyDisposable.complete(observer);
            } else {
                // The adapter lets a Maybe with a value emit onNext then onComplete. An empty
                // Maybe only completes.
                ms.subscribe(MaybeToObservable.create(observer));
            }

            return true;
        }
    }
}
