package com.midero.obuservicebase;

import android.content.Context;
import android.os.Environment;

import com.torremex.util.log.Logger;
import com.midero.obuservicebase.base.BitmapBase64Encoder;
import com.midero.obuservicebase.base.JsonParser;

import java.io.File;

import unnamed.FileLogger;
import unnamed.UnimplementedJsonParser;

/**
 * Holds the SDK-wide JSON parser, logger and bitmap encoder.
 */
public class SdkEnvironment {
    public static Logger logger;
    public static BitmapBase64Encoder bitmapBase64Encoder;
    /**
     * Default until init() replaces it, so getJsonParser() is never null before init.
     */
    public static JsonParser jsonParser = new UnimplementedJsonParser();

    public static BitmapBase64Encoder getBitmapBase64Encoder() {
        return bitmapBase64Encoder;
    }

    public static JsonParser getJsonParser() {
        return jsonParser;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void init(JsonParser jsonParser, Context context) {
        SdkEnvironment.jsonParser = jsonParser;

        // The log file goes in the app's external Documents folder.
        File sdCard = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String logFilePath = new File(sdCard, "SoundPlusPlayerLog.txt").getAbsolutePath();
        // Replaces any logger set earlier with setupLogger(). Call setupLogger() after init() to
        // use a different one.
        SdkEnvironment.logger = new FileLogger(context, logFilePath);
    }

    /**
     * Sets the encoder used to turn a Bitmap into a Base64 string when an image is sent to the App.
     *
     * @param bitmapBase64Encoder platform dependent encoder
     */
    public static void setBitmapBase64Encoder(BitmapBase64Encoder bitmapBase64Encoder) {
        SdkEnvironment.bitmapBase64Encoder = bitmapBase64Encoder;
    }

    public static void setupLogger(Logger logger) {
        SdkEnvironment.logger = logger;
    }
}
