/*
 * Two-level image cache for ImageLoader. A read checks the in-memory LruImageCache first and the
 * disk-backed SDiskImageCache second, and a write goes to both. The actual storage is delegated to
 * those two shared singletons, even though this class is itself an LruCache sized by
 * LruImageCache.getCacheSize.
 */
package com.dalranix.audioplayer.model.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class SMultiImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache{

    public static SMultiImageCache instance;
    public LruImageCache memoryCache;
    public SDiskImageCache diskCache;

    public SMultiImageCache(Context context) {
        super(LruImageCache.getCacheSize(context));
        memoryCache = LruImageCache.getInstance(context);
        diskCache = SDiskImageCache.getInstance(context);
    }

    public static SMultiImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new SMultiImageCache(context);
        }
        return instance;
    }


    @Override
    public Bitmap getBitmap(String url) {
        Bitmap cacheBitmap = memoryCache.getBitmap(url);
        if (cacheBitmap != null) {
            return cacheBitmap;
        }
        // A disk hit is not copied into the memory cache, so later reads of the same URL decode
        // from disk again.
        Bitmap diskBitmap = diskCache.getBitmap(url);
        if(diskBitmap != null){
            return diskBitmap;
        }
        return null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // The memory cache is written first, so the bitmap can be read back quickly even before
        // the JPEG compression for the disk copy finishes.
        memoryCache.putBitmap(url, bitmap);
        diskCache.putBitmap(url, bitmap);
    }

}
