/*
 * Counts kit successes against a latch sized to kitCount. When the count reaches zero, set(true)
 * is called on Fabric.a's result and success on Fabric.b's. Each failure goes straight to
 * Fabric.b's failure.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.InitializationCallback;

import java.util.concurrent.CountDownLatch;

/** Success if all kits are succesfully initialized */
public class FabricInitCallback implements InitializationCallback {

  public final Fabric fabric;
  public final int kitCount;
  public final CountDownLatch latch;

  public FabricInitCallback(Fabric fabric, int kitCount) {
    this.fabric = fabric;
    this.kitCount = kitCount;
    this.latch = new CountDownLatch(kitCount);
  }

  @Override public void failure(Exception e) {
    Fabric.b(fabric).failure(e);
  }

  @Override public void success(Object t) {
    latch.countDown();

    // countDown never goes below zero, so every success call after the latch reaches zero repeats
    // both notifications.
    if (latch.getCount() == 0) {
      Fabric.a(fabric).set(true);
      Fabric.b(fabric).success(fabric);
    }
  }
}
