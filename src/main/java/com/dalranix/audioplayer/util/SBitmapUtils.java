package com.dalranix.audioplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalranix.audioplayer.model.volley.LruImageCache;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local images (a file path or a content:// / file:// URI) into image views off the main
 * thread, through the memory cache. Call from the main thread.
 */
public class SBitmapUtils {
    /** Decoded images are sampled down until neither side exceeds this. */
    public static final int MAX_SIDE = 1024;

    public static final ExecutorService decoder = Executors.newFixedThreadPool(2);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The path each view waits for; a result for any other path is dropped.
    public static final Map<ImageView, String> pending = new WeakHashMap<>();

    /**
     * Shows the cached image of path at once, else the placeholder (unless it is 0) until the
     * image is decoded. A path that cannot be decoded leaves the placeholder.
     */
    public static void loadImageFromPath(Context context, final ImageView view, int placeholderResId,
                                         final String path, final LruImageCache cache) {
        cancelLoading(view);
        Bitmap cached = TextUtils.isEmpty(path) ? null : cache.getBitmap(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        pending.put(view, path);
        final Context appContext = context.getApplicationContext();
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(appContext, path);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cache.putBitmap(path, bitmap);
                        if (path.equals(pending.get(view))) {
                            pending.remove(view);
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Drops the pending load of view, so its result no longer shows there. */
    public static void cancelLoading(ImageView view) {
        pending.remove(view);
    }

    public static Bitmap decode(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(context, path, options);
    }

    public static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
        if (!path.contains("://")) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream stream = context.getContentResolver().openInputStream(Uri.parse(path))) {
            return stream == null ? null : BitmapFactory.decodeStream(stream, null, options);
        } catch (Exception e) {
            // Missing files, remote URLs and refused URIs leave the placeholder.
            return null;
        }
    }
}
