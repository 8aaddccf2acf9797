/*
 * Calls onDispose on the held MainThreadDisposable when run, so the disposal can be posted as a
 * task.
 */
package unnamed;

import io.reactivex.android.MainThreadDisposable;

/** disposes a mainThreadDisposable */
public class DisposeRunnable implements Runnable {

  public final MainThreadDisposable md;

  public DisposeRunnable(MainThreadDisposable md) {
    this.md = md;
  }

  @Override public void run() {
    md.onDispose();
  }
}
