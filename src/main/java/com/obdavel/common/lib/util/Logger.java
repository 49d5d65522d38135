/*
 * Static logging helpers that send every level to android.util.Log under one shared tag; the short
 * and long names (d/debug, i/info, e/error) write the same level. Messages with arguments go
 * through text, which either formats them or joins them with spaces. logLong splits long text into
 * MAX_LINE-sized chunks, and dump and json turn objects or JSON text into readable form before
 * handing it to logLong.
 */
package com.obdavel.common.lib.util;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's log: each level writes to logcat under one tag. A message with arguments is
 * formatted when it holds a '%', otherwise the arguments are appended to it.
 */
public class Logger {

    private static final String TAG = "xianyidian";
    /**
     * Chunk size for logLong: a 10000-char text is written as chunks starting at 0, 4000 and 8000,
     * and the last chunk holds 2000 chars.
     */
    private static final int MAX_LINE = 4000;

    public static void d(Object msg, Object... args) {
        Log.d(TAG, text(String.valueOf(msg), args));
    }

    public static void i(Object msg, Object... args) {
        Log.i(TAG, text(String.valueOf(msg), args));
    }

    public static void e(Object msg, Object... args) {
        Log.e(TAG, text(String.valueOf(msg), args));
    }

    public static void debug(Object msg, Object... args) {
        Log.d(TAG, text(String.valueOf(msg), args));
    }

    public static void debugFormat(String format, Object... args) {
        Log.d(TAG, text(format, args));
    }

    public static void info(Object msg, Object... args) {
        Log.i(TAG, text(String.valueOf(msg), args));
    }

    public static void warn(Object msg, Object... args) {
        Log.w(TAG, text(String.valueOf(msg), args));
    }

    public static void error(Object msg, Object... args) {
        Log.e(TAG, text(String.valueOf(msg), args));
    }

    /**
     * log and logf write at verbose, the lowest Android level.
     */
    public static void log(Object msg, Object... args) {
        Log.v(TAG, text(String.valueOf(msg), args));
    }

    public static void logf(String format, Object... args) {
        Log.v(TAG, text(format, args));
    }

    /**
     * Skips text, so a '%' in msg is written as it is and never formatted.
     */
    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Writes a text longer than logcat's line limit in several lines. */
    public static void logLong(String msg) {
        // String.valueOf turns a null msg into "null" so the loop still runs; an empty text writes
        // no line at all.
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += MAX_LINE) {
            Log.d(TAG, text.substring(start, Math.min(text.length(), start + MAX_LINE)));
        }
    }

    /** Writes the object's fields as JSON. */
    public static void dump(Object object) {
        // A new Gson is made on every call; a null object is written as the word null.
        logLong(object == null ? "null" : new Gson().toJson(object));
    }

    public static void printObject(Object object) {
        dump(object);
    }

    /** Writes a JSON text indented; any other text as it is. */
    public static void json(String json) {
        // Trimming lets JSON with leading whitespace be recognised; null becomes empty text, which
        // logLong writes as no line.
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: written as it is
        }
        logLong(text);
    }

    /**
     * Without arguments msg is returned unchanged, so a lone '%' never reaches String.format.
     * Example: text("a %d", [5]) gives "a 5"; text("sum", [1, 2]) gives "sum 1 2".
     */
    private static String text(String msg, Object[] args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        // Any '%' switches to formatting, so every argument the caller wants shown needs a
        // matching conversion in msg; String.format ignores extra arguments.
        if (msg != null && msg.contains("%")) {
            return String.format(msg, args);
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
