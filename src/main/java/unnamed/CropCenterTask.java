/*
 * Centers the view returned by CropImageActivity.b when its scale is exactly 1.0, then counts down
 * a latch so a thread waiting on it can go on.
 */
package unnamed;

import com.soundcloud.android.crop.CropImageActivity;

import java.util.concurrent.CountDownLatch;

public class CropCenterTask implements Runnable {
    public final CropImageRunnable owner;
    public final CountDownLatch latch;

    public CropCenterTask(CropImageRunnable owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (CropImageActivity.b(owner.activity).getScale() == 1.0f) {
            CropImageActivity.b(owner.activity).center();
        }
        // The latch is released whether or not centering happened.
        latch.countDown();
    }
}
