/*
 * Callable that hands out RxAndroid's default main-thread scheduler, the one held in
 * AndroidSchedulers.MainHolder.DEFAULT.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class RxAndroidSchedulerSupplier implements Callable<Scheduler> {
  @Override
  public Scheduler call() {
    return AndroidSchedulers.MainHolder.DEFAULT;
  }
}
