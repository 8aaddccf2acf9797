package com.dalranix.audioplayer.model.volley;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * In-memory image cache shared by the app, sized to an eighth of the app's memory class and
 * measured in kilobytes of bitmap data; the least recently used images go first.
 */
public class LruImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    public static LruImageCache instance;

    public LruImageCache(int maxKilobytes) {
        super(maxKilobytes);
    }

    public static synchronized LruImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new LruImageCache(getCacheSize(context));
        }
        return instance;
    }

    public static int getCacheSize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getMemoryClass() * 1024 / 8;
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return Math.max(1, bitmap.getByteCount() / 1024);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
