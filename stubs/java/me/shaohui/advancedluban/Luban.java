package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import unnamed.CompressSuccessAction;

/**
 * Stand-in for AdvancedLuban (not served): compresses one image file to a JPEG in the app's cache,
 * scaled down to fit the maximum width and height and re-encoded with a lower quality until it
 * fits the maximum size (in KB). The work runs on its own thread; the listener hears on the main
 * thread.
 */
public class Luban {
    public final Context context;
    public final File source;
    public int maxSize;
    public int maxWidth;
    public int maxHeight;

    public Luban(Context context, File source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    public Luban setMaxSize(int kilobytes) {
        this.maxSize = kilobytes;
        return this;
    }

    public Luban setMaxWidth(int width) {
        this.maxWidth = width;
        return this;
    }

    public Luban setMaxHeight(int height) {
        this.maxHeight = height;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = compressToFile();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            new CompressSuccessAction(Luban.this, listener).call(file);
                        }
                    });
                } catch (final Exception e) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    public final File compressToFile() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + source);
        }
        // Decodes at the smallest power-of-two reduction that is still at least the maximum size.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while ((maxWidth > 0 && options.outWidth / (options.inSampleSize * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (options.inSampleSize * 2) >= maxHeight)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        float scale = Math.min(maxWidth > 0 ? (float) maxWidth / bitmap.getWidth() : 1f,
                maxHeight > 0 ? (float) maxHeight / bitmap.getHeight() : 1f);
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (maxSize > 0 && jpeg.size() > maxSize * 1024 && quality > 10) {
            quality -= 10;
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        }
        bitmap.recycle();
        File target = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            jpeg.writeTo(out);
        } finally {
            out.close();
        }
        return target;
    }
}
