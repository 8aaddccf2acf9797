package com.dalranix.audioplayer.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.dalranix.audioplayer.model.volley.LruImageCache;

import unnamed.LoaderImageListener;

/**
 * An image view that shows a track's art from either source: http(s) URLs through the Volley image
 * loader, local paths through SBitmapUtils. The default image shows until the art arrives and
 * stays when it cannot be had.
 */
public class LoaderImageView extends AppCompatImageView {
    public ImageLoader.ImageContainer imageContainer;
    public int defaultImageResId;
    public int errorImageResId;

    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setImageContainer(LoaderImageView view, ImageLoader.ImageContainer container) {
        view.imageContainer = container;
    }

    public static int getErrorImageResId(LoaderImageView view) {
        return view.errorImageResId;
    }

    public static void showDefaultImage(LoaderImageView view) {
        if (view.defaultImageResId != 0) {
            view.setImageResource(view.defaultImageResId);
        } else {
            view.setImageBitmap(null);
        }
    }

    public void loadFromPath(String path, int defaultResId, ImageLoader imageLoader, LruImageCache cache) {
        defaultImageResId = defaultResId;
        errorImageResId = defaultResId;
        // A recycled view drops the load it started for its previous item.
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            imageContainer = null;
        }
        SBitmapUtils.cancelLoading(this);
        if (TextUtils.isEmpty(path)) {
            showDefaultImage(this);
        } else if (path.startsWith("http")) {
            showDefaultImage(this);
            imageContainer = imageLoader.get(path, new LoaderImageListener(this, true));
        } else {
            SBitmapUtils.loadImageFromPath(getContext(), this, defaultResId, path, cache);
        }
    }
}
