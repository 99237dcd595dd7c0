package com.valderel.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times of the older screens, read in China time.
 */
public class DateUtil {

    public static long currentChinaTimeInMills() {
        return System.currentTimeMillis();
    }

    /**
     * "yyyy-MM-dd" of a millisecond time, in China time.
     */
    public static String Second2Date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(millis));
    }
}
