package com.jph.takephoto.compress;

import android.content.Context;

import com.jph.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;

import me.shaohui.advancedluban.Luban;
import unnamed.LuBanCompressListener;

/**
 * Stand-in for TakePhoto's Luban compressor (not served): compresses the first image with Luban;
 * LuBanCompressListener records the compressed file on it and tells the listener.
 */
public class CompressWithLuBan implements CompressImage {
    public final Context context;
    public final LubanOptions options;
    public final ArrayList<TImage> images;
    public final CompressListener listener;

    public CompressWithLuBan(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        this.context = context;
        this.options = config.lubanOptions;
        this.images = images;
        this.listener = listener;
    }

    public static ArrayList<TImage> a(CompressWithLuBan compressor) {
        return compressor.images;
    }

    public static CompressListener b(CompressWithLuBan compressor) {
        return compressor.listener;
    }

    @Override
    public void compress() {
        Luban.compress(context, new File(images.get(0).getOriginalPath()))
                .setMaxSize(options.maxSize)
                .setMaxWidth(options.maxWidth)
                .setMaxHeight(options.maxHeight)
                .launch(new LuBanCompressListener(this));
    }
}
