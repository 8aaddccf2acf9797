/*
 * Stores images on disk through Volley's DiskBasedCache, in a private app directory. putBitmap
 * compresses a bitmap to JPEG and stores it with a 24-hour expiry. getBitmap decodes the stored
 * bytes back, and treats an expired entry as a miss. A single shared instance is created lazily in
 * a static field.
 */
package com.dalranix.audioplayer.model.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;

public class SDiskImageCache implements ImageLoader.ImageCache {
    public DiskBasedCache diskCache;
    public static SDiskImageCache instance;

    public SDiskImageCache(Context context) {
        // initialize() scans the directory for existing files, so entries written in earlier runs
        // can be found.
        diskCache = new DiskBasedCache(context.getDir(Environment.DIRECTORY_PICTURES, Context.MODE_PRIVATE));
        diskCache.initialize();
    }

    /**
     * The first call fixes the Context that is used; later calls ignore their argument.
     */
    public static SDiskImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new SDiskImageCache(context);
        }
        return instance;
    }

    public final Cache.Entry bitmapToEntry(Bitmap bitmap) {
        Cache.Entry entry = new Cache.Entry();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparency is lost on a disk round trip. Quality 100
        // keeps the lossy loss to a minimum.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        entry.data = bos.toByteArray();
        // Both TTLs are absolute epoch times: now plus 24*60*60*1000 = 86,400,000 ms.
        entry.ttl = System.currentTimeMillis() + (24 * 60 * 60 * 1000); // 24hours
        entry.softTtl = System.currentTimeMillis() + (24 * 60 * 60 * 1000); // 24hours
        return entry;
    }

    @Override
    public Bitmap getBitmap(String url) {
        final Cache.Entry entry = diskCache.get(url);
        // A missing or expired entry returns null, which ImageLoader treats as a cache miss and fetches over
        // the network.
        Bitmap bitmap = (entry == null || entry.isExpired()) ? null : BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        diskCache.put(url, bitmapToEntry(bitmap));
    }

}
