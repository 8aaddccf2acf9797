/*
 * Rx hook function that wraps each Completable.OnSubscribe passed in with an
 * OnSubscribeOnAssemblyCompletable and returns the wrapper in its place.
 */
package unnamed;

import rx.Completable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeOnAssemblyCompletable;

public final class AssemblyCompletableWrapper implements Func1<Completable.OnSubscribe, Completable.OnSubscribe> {
    @Override
    public Completable.OnSubscribe call(Completable.OnSubscribe onSubscribe) {
        return new OnSubscribeOnAssemblyCompletable<>(onSubscribe);
    }
}
