package com.midero.obuservicebase.base;

import android.graphics.Bitmap;

/**
 * Encodes a Bitmap as a Base64 string so that an image can be sent to the App.
 */
public abstract class BitmapBase64Encoder {
    /**
     * Supplied through SdkEnvironment.setBitmapBase64Encoder(). SdkEnvironment does not provide a
     * default.
     */
    public abstract String encode(Bitmap bitmap);
}
