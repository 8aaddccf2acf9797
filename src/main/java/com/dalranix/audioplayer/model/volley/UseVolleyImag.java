/*
 * Holds two shared ImageLoaders on the app's single request queue. One is backed by the
 * memory-only LruImageCache; the other by the two-level SMultiImageCache. init creates whichever
 * loaders are still missing and returns the enum constant. That constant's methods bind a
 * NetworkImageView to a URL through one loader or the other. Because the loaders are static
 * fields, init must run before either set method is used.
 */
package com.dalranix.audioplayer.model.volley;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public enum UseVolleyImag {
    Instance;
    public static ImageLoader imageLoader = null;
    public static ImageLoader multiImageLoader = null;

    /**
     * Creates only the memory-backed loader; multiImageLoader stays null until init is called.
     */
    public static ImageLoader getImageLoader(Context context){
        if (imageLoader == null) {
            imageLoader = new ImageLoader(Volley.getInstance(context).getRequestQueue(),LruImageCache.getInstance(context));
        }
        return imageLoader;
    }

    public static UseVolleyImag init(Context context){
        if (imageLoader == null) {
            imageLoader = new ImageLoader(Volley.getInstance(context).getRequestQueue(),LruImageCache.getInstance(context));
        }
        if (multiImageLoader == null) {
            multiImageLoader = new ImageLoader(Volley.getInstance(context).getRequestQueue(),SMultiImageCache.getInstance(context));
        }
        return Instance;
    }

    public void setVolleyImageView(NetworkImageView volleyImageView,String mURL){
        volleyImageView.setImageUrl(mURL, imageLoader);
    }
    /**
     * Images loaded this way also survive process restarts through the disk layer, for up to 24
     * hours.
     */
    public void setVolleyImageViewWithMultiCache(NetworkImageView volleyImageView,String mURL){
        volleyImageView.setImageUrl(mURL, multiImageLoader);
    }
}
