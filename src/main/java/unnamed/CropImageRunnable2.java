/*
 * Holds an activity and a bitmap so that a static call on CropImageActivity can run later, on
 * whichever thread executes this Runnable.
 */
package unnamed;

import android.graphics.Bitmap;

import com.soundcloud.android.crop.CropImageActivity;

public class CropImageRunnable2 implements Runnable {

    public final CropImageActivity activity;

    public final Bitmap bitmap;

    public CropImageRunnable2(final CropImageActivity activity, final Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        CropImageActivity.a(this.activity, this.bitmap);
    }

}
