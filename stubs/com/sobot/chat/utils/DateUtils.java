// Stand-in for the Sobot chat SDK's DateUtils (not served by any registry): chat time stamps ("yyyy-MM-dd HH:mm:ss")
// and voice durations (seconds).
package com.sobot.chat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final String STAMP = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Whole seconds of a duration given in seconds, "12.6" giving "13". */
    public static String formatDuration(String seconds) {
        try {
            return String.valueOf(Math.round(Double.parseDouble(seconds.trim())));
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /** Seconds since 1970 as text in the given pattern. */
    public static String formatSeconds(String seconds, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Seconds since 1970 of a time stamp, or 0 when it can't be read. */
    public static long parseToSeconds(String stamp) {
        try {
            return new SimpleDateFormat(STAMP, Locale.CHINA).parse(stamp).getTime() / 1000;
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** "HH:mm" of a time stamp, after the prefix; with the date first ("MM-dd HH:mm") when it is not today. */
    public static String formatChatTime(String stamp, boolean todayShort, String prefix) {
        long seconds = parseToSeconds(stamp);
        String day = formatSeconds(String.valueOf(seconds), "yyyy-MM-dd");
        boolean today = day.equals(formatSeconds(String.valueOf(System.currentTimeMillis() / 1000), "yyyy-MM-dd"));
        return prefix + formatSeconds(String.valueOf(seconds), today && todayShort ? "HH:mm" : "MM-dd HH:mm");
    }
}
