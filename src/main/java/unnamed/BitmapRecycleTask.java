/*
 * Runnable that calls clear() on the result of CropImageActivity.b for the held activity and then
 * recycles the held bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.soundcloud.android.crop.CropImageActivity;

public class BitmapRecycleTask implements Runnable {

    public final CropImageActivity activity;

    public final Bitmap bitmap;

    public BitmapRecycleTask(CropImageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        CropImageActivity.b(activity).clear();
        // Recycling runs last, so the bitmap is freed only after the clear call has finished.
        bitmap.recycle();
    }
}
