/*
 * Static helpers that convert between millisecond durations and text. They produce a UPnP-style
 * "H:MM:SS.000", a display "HH:MM:SS" that can drop a leading hour, and a "MM:SS" or "HH:MM:SS"
 * clock. They also parse colon-separated times back to milliseconds, format epoch times as dates,
 * and read YouTube "PT…" durations. Most of them clamp non-positive input or return -1 for input
 * they cannot parse.
 */
package com.dalranix.audioplayer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SDurationUtil {

    public static String formatDurationUPnP(long pDurationMs) {
        if (pDurationMs <= 0) {
            pDurationMs = 0;
        }
        // Example: 3,723,000 ms gives 1 h, 2 min, 3 s, so "1:02:03.000". Hours are not capped.
        int nHour = (int) (pDurationMs / (60 * 60 * 1000));
        int nMinute = (int) (pDurationMs % (60 * 60 * 1000) / (60 * 1000));
        int nSecond = (int) (pDurationMs % (60 * 60 * 1000) % (60 * 1000) / 1000);

        String strFormatDuration = String.format(Locale.US, "%d:%02d:%02d.000", nHour, nMinute, nSecond);
        return strFormatDuration;
    }

    public static String formatDurationForDisplay(long ms, boolean isDelete00) {
        if (ms <= 0) {
            ms = 0;
        }
        int nHour = (int) (ms / (60 * 60 * 1000));
        int nMinute = (int) (ms % (60 * 60 * 1000) / (60 * 1000));
        int nSecond = (int) (ms % (60 * 60 * 1000) % (60 * 1000) / 1000);

        String strFormatDuration = String.format(Locale.US, "%02d:%02d:%02d", nHour, nMinute, nSecond);

        // Passing false drops a zero hour field. For example, 125,000 ms becomes "02:05", while
        // true keeps "00:02:05".
        if(!isDelete00){
            if(strFormatDuration.startsWith("00:")){
                return strFormatDuration.replaceFirst("00:", "");
            }
        }

        return strFormatDuration;
    }

    public static String formatTime(Long milliseconds) {
        // The Long is unboxed for this check, so null input throws. Zero or negative input shows
        // the placeholder.
        if (milliseconds <= 0.0f) {
            return "-- : --";
        }
        long seconds = (milliseconds / 1000) % 60;
        long minutes = (milliseconds / (1000 * 60)) % 60;
        // Hours wrap at 24. For example, 90,000,000 ms (25 h) is shown as "01:00:00".
        long hours = (milliseconds / (1000 * 60 * 60)) % 24;

        if(hours == 0.0f){
            return String.format("%02d:%02d", minutes, seconds);
        }else{
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Examples: "1:02:03.500" gives 3,600,000 + 120,000 + 3,500 = 3,723,500, and "02:05" gives
     * 125,000. A value with no colon, or a non-number, returns -1. Results above about 596 hours
     * overflow int.
     */
    public static int revertFormatDuration(String pDurationMs){
        int second = -1;
        try {
            String[] parts = pDurationMs.split(":");
            int h = 0;
            if(parts.length >= 3){
                h = Integer.valueOf(parts[parts.length- 3]) * 1000 * 60 * 60;
            }
            int m = Integer.valueOf(parts[parts.length- 2]) * 1000 * 60;
            float s = Float.valueOf(parts[parts.length -1]);

            second = h + m + (int) (s * 1000);

            return second;

        }catch (NumberFormatException |ArrayIndexOutOfBoundsException exception){
            return second;
        }
    }

    public static String getFormatedDateTime(long datetime) {
        // Uses the device locale and the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        String strCurrentDate = sdf.format(new Date(datetime));
        return strCurrentDate;
    }

    /**
     * YouTube 時間轉成毫秒
     *
     * @param strDuration YouTube 時間格 式 "PT#H#M#S"
     * @return 轉型過後毫秒
     */
    public static int parseYoutubeDuration(String strDuration) {
        try {
            // Example: "PT1H32M39S" gives 1*3600 + 32*60 + 39 = 5,559 s, which is 5,559,000 ms.
            strDuration = strDuration.replace("PT", ""); //PT1H32M39S，去掉PT
            int nIndexH = strDuration.indexOf("H");// H的位置
            int nIndexM = strDuration.indexOf("M");// M的位置
            int nHour = 0;
            int nMinute = 0;
            int nSecond = 0;

            if (strDuration.contains("H")) {
                nHour = Integer.valueOf(strDuration.substring(0, nIndexH));// 提取H1
            }
            if (strDuration.contains("M")) {
                // Without an H, nIndexH is -1, so the minutes substring starts at 0. For example,
                // "M5" handling means "PT5M" reads as 5.
                nMinute = Integer.valueOf(strDuration.substring(nIndexH + 1, nIndexM));// 提取M32
            }
            if (strDuration.contains("S")) {
                int nIndexS = strDuration.indexOf("S");// S的位置
                // 秒數從 M 之後開始，沒有 M 時從 H 之後開始
                int nStartS = strDuration.contains("M") ? nIndexM : nIndexH;
                nSecond = Integer.valueOf(strDuration.substring(nStartS + 1, nIndexS));// 提取S39
            }


            // A string with a day part, such as "P1DT2H", has no "PT" to strip. The integer parse
            // then fails, and the catch returns -1.
            return (nHour * 3600 + nMinute * 60 + nSecond) * 1000;
        } catch (Exception e) {
            return -1;
        }
    }

}
