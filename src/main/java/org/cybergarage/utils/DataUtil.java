package org.cybergarage.utils;

import java.util.Locale;

public final class DataUtil {

    /**
     * Convert millisecond into format - "hh:mm:ss"
     *
     * @param time : millisecond value
     * @return formatted time string
     */
    public static String formatTime(int time) {
        // Example: 3725000 ms gives "01:02:05". Leftover milliseconds are dropped.
        int hour = time / 3600000;
        int minute = (time % 3600000) / 60000;
        int second = ((time % 3600000) % 60000) / 1000;

        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Revert formatted time into millisecond int value
     *
     * @param formattedTime : string with format - "hh:mm:ss"
     * @return millisecond value
     */
    public static int revertFormatTime(String formattedTime) {
        // Needs three ':'-separated integer fields, otherwise throws. Example: "01:02:05" gives
        // 3725000.
        String[] blocks = formattedTime.split(":");

        return Integer.valueOf(blocks[0]) * 1000 * 3600 + Integer.valueOf(blocks[1]) * 1000 * 60 + Integer.valueOf(blocks[2]) * 1000;
    }

    // convert playSpeed (string) to float
    public static float convertPlaySpeedIntoFloat(String playSpeed) {
        // Accepts a fraction like "3/4" (0.75) or a plain number. A zero denominator gives
        // Infinity or NaN instead of throwing.
        if (playSpeed.contains("/")) {
            String[] text = playSpeed.split("/");
            return (float) Integer.valueOf(text[0]) / Integer.valueOf(text[1]);
        } else
            return Float.valueOf(playSpeed);
    }

    /**
     * Convert playSpeed (float) into string
     *
     * @param playSpeed : float value playSpeed
     * @return string representation of play speed
     */
    public static String convertPlaySpeedIntoString(float playSpeed) {
        // Snaps to the nearest step. Anything below 0.5, including negatives, returns "1".
        if (playSpeed >= 0.9)
            return "1";

        if (playSpeed >= 0.7)
            return "3/4";

        if (playSpeed >= 0.5)
            return "1/2";

        return "1";
    }

}
