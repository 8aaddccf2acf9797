/*
 * Lets a GoogleApiManager.zaa instance be posted as a Runnable; running it calls the static zaa.a
 * with that instance.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;

  public final class ApiManagerTask implements Runnable {
  public final GoogleApiManager.zaa task;
  public ApiManagerTask(GoogleApiManager.zaa task) {
    this.task = task;
  }

  @Override
  public final void run() {
    GoogleApiManager.zaa.a(task);
  }
}
