package com.caltazo.obuservicephone;

import android.graphics.Bitmap;

import com.midero.obuservicebase.exception.ResourceNotFoundException;

/**
 * The track images the car asks for with "/image".
 */
public abstract class ImageStorage {

    /**
     * @param uri the track's uri, "/tracks/playlist/N/.../sourceId"
     */
    public abstract IFetch<BitmapFetchResult> getTrackImage(String uri, int width, int height) throws ResourceNotFoundException;

    public void onRelease() {
    }

    public final void close() {
        onRelease();
    }

    /**
     * code is an {@link com.midero.obuservicebase.action.ActionCode}; on any other code than OK
     * the exception tells why.
     */
    public static class BitmapFetchResult {
        public Bitmap result;
        public Exception exception;
        public int code;
    }
}
