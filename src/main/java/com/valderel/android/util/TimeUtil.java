package com.valderel.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Search forms keep dates as "yyyyMMdd" (getStrTime and getStrTime2 convert both
 * ways); feedback times are "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    /**
     * Minutes between two millisecond times, whichever comes first.
     */
    public static long getDistanceTime(long time1, long time2) {
        return Math.abs(time1 - time2) / (60 * 1000);
    }

    public static String getStrTime(long millis) {
        return format("yyyyMMdd").format(new Date(millis));
    }

    /**
     * Parses "yyyyMMdd"; null for empty or malformed text.
     */
    public static Date getStrTime2(String str) {
        return parse("yyyyMMdd", str);
    }

    /**
     * Parses "yyyy-MM-dd" (the time of day, if any, is ignored); a malformed date counts as the
     * earliest.
     */
    public static Date strString2Date(String str) {
        Date date = parse("yyyy-MM-dd", str);
        return date != null ? date : new Date(0);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null for malformed text.
     */
    public static Date stringConvertDate(String str) {
        return parse("yyyy-MM-dd HH:mm:ss", str);
    }

    public static boolean isToday(long millis) {
        return format("yyyyMMdd").format(new Date(millis)).equals(format("yyyyMMdd").format(new Date()));
    }

    /**
     * A countdown as "HH:mm:ss", e.g. 3725000 gives "01:02:05".
     */
    public static String getCountTimeByLong(long millis) {
        long s = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static Date parse(String pattern, String str) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            return format(pattern).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
