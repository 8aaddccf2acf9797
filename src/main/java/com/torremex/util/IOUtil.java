/*
 * Copies an input stream to an output stream in 1024-byte chunks, and builds on that copy to read
 * a whole stream into a byte array; neither method closes the input stream.
 */
package com.torremex.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtil {
    public static byte[] convertInputStreamToByteArray(InputStream inputStream) throws IOException {
        try (ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream()) {
            channelStream(inputStream, byteOutputStream);
            return byteOutputStream.toByteArray();
        }
    }

    public static void channelStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 only at end of stream, and len counts the bytes filled on this pass.
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
    }
}
