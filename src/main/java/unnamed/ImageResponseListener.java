/*
 * Turns Volley image-loader replies into fetch results for the owning runnable's callback. A
 * success passes the bitmap with code 200. An error or a final null bitmap passes a 1x1 RGB_565
 * placeholder with code 404, so the callback never receives a null bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.caltazo.obuservicephone.ImageStorage;

public class ImageResponseListener
  implements ImageLoader.ImageListener
{
  public final BitmapLoadRunnable owner;

  public ImageResponseListener(BitmapLoadRunnable paramBitmapLoadRunnable)
  {
    this.owner = paramBitmapLoadRunnable;
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    ImageStorage.BitmapFetchResult localBitmapFetchResult = new ImageStorage.BitmapFetchResult();
    // A 1x1 placeholder stands in for the missing image.
    localBitmapFetchResult.result = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    localBitmapFetchResult.exception = new VolleyError("Request image failed", paramVolleyError);
    localBitmapFetchResult.code = 404;
    this.owner.callback.onFetch(localBitmapFetchResult);
  }

  @Override
  public void onResponse(ImageLoader.ImageContainer paramImageContainer, boolean paramBoolean)
  {
    if (paramImageContainer.getBitmap() == null)
    {
      // With isImmediate true, Volley is reporting synchronously before the request finishes, so a
      // null bitmap is not yet a failure; a later call delivers the outcome.
      if (paramBoolean)
        return;
      ImageStorage.BitmapFetchResult localBitmapFetchResult2 = new ImageStorage.BitmapFetchResult();
      localBitmapFetchResult2.result = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
      localBitmapFetchResult2.exception = new Exception();
      localBitmapFetchResult2.code = 404;
      this.owner.callback.onFetch(localBitmapFetchResult2);
      return;
    }
    ImageStorage.BitmapFetchResult localBitmapFetchResult1 = new ImageStorage.BitmapFetchResult();
    localBitmapFetchResult1.result = paramImageContainer.getBitmap();
    // Even on success the exception field holds a new Exception rather than null.
    localBitmapFetchResult1.exception = new Exception();
    localBitmapFetchResult1.code = 200;
    this.owner.callback.onFetch(localBitmapFetchResult1);
  }
}
