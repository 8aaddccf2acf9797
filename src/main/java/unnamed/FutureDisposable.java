/*
 * Adapts a Future to RxJava's Disposable by holding it in an atomic reference. The Future counts
 * as disposed once the reference is cleared or the Future is done.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    public static final long serialVersionUID = 6545242830671168775L;
    public final boolean interruptOnCancel;

    public FutureDisposable(Future<?> run, boolean interruptOnCancel) {
        super(run);
        this.interruptOnCancel = interruptOnCancel;
    }

    @Override
    public void dispose() {
        // getAndSet(null) lets only one of several concurrent or repeated dispose calls obtain the
        // Future, so cancel runs at most once.
        Future<?> f = getAndSet(null);
        if (f != null) {
            f.cancel(interruptOnCancel);
        }
    }

    @Override
    public boolean isDisposed() {
        Future<?> f = get();
        return f == null || f.isDone();
    }
}
