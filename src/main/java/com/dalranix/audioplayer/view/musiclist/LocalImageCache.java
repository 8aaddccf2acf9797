/*
 * Bitmap cache for Volley's ImageLoader that ignores Volley's own puts and fills itself by
 * decoding local files on a miss; entries are weighed in bytes, so the LRU limit is a byte budget.
 */
package com.dalranix.audioplayer.view.musiclist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class LocalImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public static int getCacheSize(Context ctx) {
        final DisplayMetrics displayMetrics = ctx.getResources()
                .getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;
        final int screenHeight = displayMetrics.heightPixels;
        // 4 bytes per pixel
        final int screenBytes = screenWidth * screenHeight * 4;

        // Five screens of 4-byte pixels: a 1080x1920 display gives 1080*1920*4 = 8,294,400, times
        // 5 = 41,472,000 bytes, the unit sizeOf reports.
        return screenBytes * 5;
    }

    public LocalImageCache(Context ctx) {
        this(getCacheSize(ctx));
    }

    public LocalImageCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);

    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    /**
     * The text from the first '/' on serves as both cache key and file path; with no '/', indexOf
     * gives -1 and substring throws. A miss decodes the file and caches it only if decoding
     * succeeded.
     */
    @Override
    public Bitmap getBitmap(String url) {
        // the local file path starts at the first '/'
        String uri = url.substring(url.indexOf("/"));

        Bitmap bitmap = get(uri);
        Log.d("TAG", uri);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(uri);
            if (bitmap != null) {
                put(uri, bitmap);
            }

        }
        return bitmap;
    }

    /**
     * Left empty so Volley never inserts; only getBitmap adds entries.
     */
    @Override
    public void putBitmap(String s, Bitmap bitmap) {
        //empty
    }
}
