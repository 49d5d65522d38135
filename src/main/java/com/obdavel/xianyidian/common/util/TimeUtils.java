/*
 * Turns epoch times and second counts into display strings in the Chinese locale, using the
 * device's default time zone. Every pattern-based call ends in formatDate(long, String), which
 * builds a new SimpleDateFormat each time, so no formatter is shared between calls.
 */
package com.obdavel.xianyidian.common.util;

import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.model.params.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display. Times are milliseconds since the epoch unless said otherwise.
 */
public class TimeUtils {

    public static String formatDate(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String formatDate(long millis, String pattern) {
        // A fresh formatter on each call; an invalid pattern throws IllegalArgumentException here.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /** A time the server sends as text: seconds since the epoch, or a date shown as it is. */
    public static String formatTime(String time) {
        // Only all-digit text is treated as seconds; text such as "昨天" comes back unchanged, and
        // null becomes an empty string.
        if (time == null || !time.matches("\\d+")) {
            return time == null ? "" : time;
        }
        // Seconds are multiplied by 1000 to get milliseconds; a digit string too long for a long
        // throws NumberFormatException.
        return formatTime(Long.parseLong(time) * 1000);
    }

    public static String formatDateTime(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** A duration in seconds as hours:minutes:seconds, e.g. 3725 as "01:02:05". */
    public static String formatDuration(int seconds) {
        // Hours do not wrap at 24, so 90000 seconds gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A duration in milliseconds, shown as formatDuration(int) shows seconds. */
    public static String formatDuration(long millis) {
        return formatDuration((int) (millis / 1000));
    }

    /** Today as the number yyyyMMdd. */
    public static int getToday() {
        // yyyyMMdd digits fit in an int and sort in date order, so a later day is always a larger
        // number.
        return Integer.parseInt(formatDate(System.currentTimeMillis(), "yyyyMMdd"));
    }

    /** The day from which the user's deposit can be refunded, as the server gives it (User.bal_time). */
    public static String getRefundDate() {
        User user = UserCache.getInstance().getUser();
        // bal_time is in seconds; the 1000L literal makes the product a long. A value of zero or
        // less means no date and gives an empty string.
        return user == null || user.bal_time <= 0 ? "" : formatDate(user.bal_time * 1000L, "yyyy年MM月dd日");
    }
}
