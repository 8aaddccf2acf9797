/*
 * Posts a task to the activity's handler and blocks on a one-count latch until that task counts it
 * down. It then creates the activity's inner a and calls its a method.
 */
package unnamed;

import com.soundcloud.android.crop.CropImageActivity;

import java.util.concurrent.CountDownLatch;

public class CropImageRunnable implements Runnable {
    public final CropImageActivity activity;

    public CropImageRunnable(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public final void run() {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CropImageActivity.c(this.activity).post(new CropCenterTask(this, countDownLatch));
        try {
            // This must run off the handler's own thread, or the posted task could never run to
            // release the latch. An interruption is rethrown unchecked.
            countDownLatch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        this.activity.new a(null).a();
    }
}
