/*
 * Defers building a Single until subscribe time: each subscriber triggers the callable and is then
 * subscribed to the Single it returns.
 */
package unnamed;

import java.util.concurrent.Callable;

import rx.Single;
import rx.SingleSubscriber;
import rx.exceptions.Exceptions;

public final class CallableSingleOnSubscribe<T> implements Single.OnSubscribe<T> {
	public final Callable<? extends Single<? extends T>> callable;

	public CallableSingleOnSubscribe(Callable<? extends Single<? extends T>> callable) {
		this.callable = callable;
	}

	@Override
	public void call(SingleSubscriber<? super T> t) {
		Single<? extends T> s;
		try {
			s = callable.call();
		} catch (Throwable e) {
			// Fatal errors are rethrown, and all other errors go to the subscriber's onError.
			Exceptions.throwIfFatal(e);
			t.onError(e);
			return;
		}
		s.subscribe(t);
	}
}
