/*
 * Passes a subscribe error through the registered Completable execution hook and returns the
 * throwable the hook gives back.
 */
package unnamed;

import rx.functions.Func1;
import rx.plugins.RxJavaPlugins;

public final class SubscribeErrorHook implements Func1<Throwable, Throwable> {
    @Override
    public Throwable call(Throwable e) {
        return RxJavaPlugins.getInstance().getCompletableExecutionHook().onSubscribeError(e);
    }
}
