/*
 * Computes MD5 digests of files or streams as 32-digit lowercase hex and checks them against an
 * expected value. The file overload opens a stream for the stream overload, which closes it, and
 * every failure yields an empty string instead of an exception.
 */
package com.dalranix.audioplayer.util;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SMD5Util {

    public static String calculateMD5(File inputFile) {
        try {
            return calculateMD5(new FileInputStream(inputFile));
        } catch (FileNotFoundException e) {
            // A missing or unreadable file gives the same empty result as a read failure.
            return "";
        }
    }

    public static boolean checkMD5(String md5, File updateFile) {
        if (TextUtils.isEmpty(md5) || updateFile == null) {
            return false;
        }

        String calculatedDigest = calculateMD5(updateFile);
        if (calculatedDigest == null) {
            return false;
        }

        // Case is ignored so an uppercase expected digest still matches; an empty result can't
        // match because md5 is known to be non-empty here.
        return calculatedDigest.equalsIgnoreCase(md5);
    }

    public static String calculateMD5(InputStream in) {
        try (InputStream music = in) {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;

            while ((read = music.read(buffer)) > 0) {
                digester.update(buffer, 0, read);
            }
            byte[] digest = digester.digest();
            BigInteger bigInt = new BigInteger(1, digest);
            // Leading zero bits vanish in toString(16), so a digest starting with byte 0x0A gives
            // 31 digits; the width pads with spaces that then become zeros.
            String output = String.format("%32s", bigInt.toString(16))
                    .replace(' ', '0');
            return output;

        } catch (IOException e) {
            Crashlytics.logException(new RuntimeException("Unable to calculate MD5", e));
        } catch (NoSuchAlgorithmException e) {
            Crashlytics.logException(new RuntimeException("Can`t provide MD5 digest from this device. ", e));
        }
        return "";
    }

}
