/*
 * Recycler for the crop screen's image view that frees each bitmap handed to it and then requests
 * garbage collection.
 */
package unnamed;

import android.graphics.Bitmap;

import com.soundcloud.android.crop.CropImageActivity;
import com.soundcloud.android.crop.ImageViewTouchBase;

public class CropBitmapRecycler implements ImageViewTouchBase.Recycler {

  public final CropImageActivity activity;

  public CropBitmapRecycler(CropImageActivity activity) {
    this.activity = activity;
  }

  /**
   * The bitmap must not be drawn or read after this call.
   */
  public void recycle(Bitmap b) {
    b.recycle();
    System.gc();
  }
}
