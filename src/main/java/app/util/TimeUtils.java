package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps in seconds or milliseconds: a 13-digit value is taken as milliseconds, any other as
 * seconds.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long toMillis(long time) {
        return String.valueOf(time).length() == 13 ? time : time * 1000;
    }

    public static long toSeconds(long time) {
        return String.valueOf(time).length() == 13 ? time / 1000 : time;
    }

    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(time));
        return calendar.get(Calendar.YEAR);
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }
}
