package com.talvaro.saas.customer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps as text.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Milliseconds left as "mm:ss", or "hh:mm:ss" from one hour up. */
    public static String getCountDownTimer(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A time stamp in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** Start of the local day of a time stamp in seconds, in seconds. */
    public static long getDayStartTime(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /** Last second of the local day of a time stamp in seconds. */
    public static long getDayEndTime(long seconds) {
        return getDayStartTime(seconds) + 86400 - 1;
    }

    public static String stampToDateString(String stamp) {
        return stampToDateString(stamp, "yyyy-MM-dd HH:mm");
    }

    /** A time stamp in milliseconds (as text) in the given pattern; "" when it is not a number. */
    public static String stampToDateString(String stamp, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
