/*
 * Computes the MD5 of a file or stream as 32 lowercase hex digits, and compares a given hash
 * against a local file's hash. The File overload opens a stream, and the stream overload closes it
 * through try-with-resources.
 */
package com.torremex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * check md5
 */
public class MD5Util {

    public static String calculateMD5(File file) throws IOException, NoSuchAlgorithmException {
        return calculateMD5(new FileInputStream(file));
    }

    public static String calculateMD5(InputStream inputStream) throws IOException, NoSuchAlgorithmException {
        try (InputStream fis = inputStream) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // BigInteger drops leading zero bytes, so a digest starting with 0x0f yields 31 hex
            // digits; %32s left-pads with spaces, which then become zeros.
            String output = String.format("%32s", new BigInteger(1, md5sum).toString(16)).replace(' ', '0');
            return output;
        }
    }

    public static boolean isMd5Same(String serviceMd5, File localFile) throws IOException, NoSuchAlgorithmException {
        if (serviceMd5 == null || serviceMd5.isEmpty() || localFile == null) {
            throw new IllegalArgumentException();
        }
        String localFileMD5 = calculateMD5(localFile);
        // The comparison ignores case because the computed hash is always lowercase.
        return serviceMd5.equalsIgnoreCase(localFileMD5);
    }


}
