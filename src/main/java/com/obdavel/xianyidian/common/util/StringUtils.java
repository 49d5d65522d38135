/*
 * Static helpers for strings, most of them tolerant of null. They cover the case of the first
 * letter, emptiness and blankness checks at several levels of strictness, trimming to null or ""
 * results, a digit test, phone masking, a random UUID and the on-screen width of text.
 */
package com.obdavel.xianyidian.common.util;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p/>
 * 操作字符串的工具类
 */
public class StringUtils {
    /**
     * The empty String <code>""</code>.
     * 空字符串
     */
    public static final String EMPTY = "";

    public static final int NONE = -1;


    //--------------------------------------------------------------------------
    // 翻转首字母
    //--------------------------------------------------------------------------

    /**
     * 翻转首字母为小写
     *
     * @param value 传入的字符串
     */
    public static String decapitalize(String value) {
        // The value needs at least one character: "" throws StringIndexOutOfBoundsException and
        // null throws NullPointerException. "Name" becomes "name".
        Character firstChar = value.charAt(0);
        String tail = value.substring(1);
        return Character.toLowerCase(firstChar) + tail;
    }

    /**
     * 翻转首字母为大写
     *
     * @param value 传入的字符串
     */
    public static String capitalize(String value) {
        Character firstChar = value.charAt(0);
        String tail = value.substring(1);
        return Character.toUpperCase(firstChar) + tail;
    }


    //--------------------------------------------------------------------------
    // 是否为空检测
    //--------------------------------------------------------------------------

    /**
     * 判断一个 String 为空
     *
     * @param value 传入的字符串
     */
    public static boolean isEmptyTrimmed(String value) {
        // A string of only spaces counts as empty, so "   " gives true.
        return value == null || "".equals(value.trim());
    }

    /**
     * 判断一个 String 不为空
     *
     * @param value 传入的字符串
     */
    public static boolean isNotEmptyTrimmed(String value) {
        return value != null && !"".equals(value.trim());
    }

    /**
     * 验证所有 String 为都不为空（无效字符）
     *
     * @param strings 需要验证的字符串
     */
    public static boolean allNotBlank(String... strings) {
        // A null array gives false, while calling with no arguments gives true because the loop
        // never runs.
        boolean valid = false;
        if (strings != null) {
            for (String s : strings) {
                if (s == null || "".equals(s.trim())) {
                    return valid;
                }
            }
            valid = true;
        }
        return valid;
    }

    /**
     * 验证所有 Object 是否都非空 null
     *
     * @param objects 需要验证的 Object
     */
    public static boolean allNotNull(Object... objects) {
        // A null array gives false, calling with no arguments gives true, and the first null
        // element ends the check.
        boolean valid = false;
        if (objects != null) {
            for (Object item : objects) {
                if (item == null) {
                    return valid;
                }
            }
            valid = true;
        }
        return valid;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * 判断字符串是否不为空
     */
    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * 判断字符串是否为空字符串（"null" 也视为空）
     */
    public static boolean isBlank(CharSequence cs) {
        // The "null" check uses cs.equals, so it matches only a String; a StringBuilder holding
        // "null" goes through the whitespace loop and is not blank.
        if (cs == null || cs.length() == 0 || cs.equals("null")) {
            return true;
        }

        int strLen = cs.length();

        for (int i = 0; i < strLen; i++) {
            // Any character that is not whitespace makes the text non-blank, while "\t\n " is
            // blank.
            if (Character.isWhitespace(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否不是空字符串
     */
    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    //--------------------------------------------------------------------------
    // 裁剪字符串大小
    //--------------------------------------------------------------------------

    /**
     * 裁剪字符串大小，如果字符串为 null，不作裁剪
     *
     * @param value 需要裁剪的字符串
     */
    public static String trimOrNull(String value) {
        return value == null ? null : value.trim();
    }

    /**
     * 裁剪字符串，如果结果为空字符串，就赋予为 null；否则返回裁剪后的字符串
     *
     * @param str 需要判断的字符串
     */
    public static String trimToNull(String str) {
        // Whitespace-only input trims to "" and then becomes null, so "  " gives null.
        String result = trimOrNull(str);
        if (isEmpty(result)) {
            result = null;
        }
        return result;
    }

    /**
     * 裁剪字符串大小，如果字符串为 null ，返回 ""
     *
     * @param str 要裁剪的字符串
     */
    public static String trimOrEmpty(String str) {
        return str == null ? EMPTY : str.trim();
    }


    /**
     * 比较 2 个字符串是否一致，使用安全检查
     */
    public static boolean equalsSafe(CharSequence s1, CharSequence s2) {
        // Null equals only null; otherwise s1's equals decides, so a String and a StringBuilder
        // with the same text compare false.
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    /**
     * 判断字符串是否都为数字，使用正则表达式
     */
    public static boolean isDigits(String value) {
        // The star also matches the empty string, so "" gives true; only ASCII digits pass, so
        // "-1" and "1.5" give false; null throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher match = pattern.matcher(value);
        return match.matches();
    }

    /**
     * 处理电话号码，例：13000000000 处理结果为 130****0000
     */
    public static String maskPhone(String phoneNum) {
        // The input needs at least 7 characters: the first 3 are kept, 4 stars replace the next 4
        // characters, and everything from index 7 on is kept.
        return phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
    }

    /**
     * 生成随机UUID
     *
     * @return uuid
     */
    public static String randomUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 获取文本内容宽度
     *
     * @param content  文本内容
     * @param textView 文本控件
     * @return 文本内容宽度
     */
    public static float measureTextWidth(String content, TextView textView) {
        // A null view or empty content gives a width of 0.
        if (null == textView || TextUtils.isEmpty(content)) {
            return 0;
        }

        // The width is measured with a new Paint that has only the view's text size, then
        // multiplied by the view's horizontal text scale; the view's typeface is not applied.
        return measureText(content, textView.getTextSize()) * textView.getTextScaleX();
    }

    /**
     * 计算文本内容的宽度
     *
     * @param textSize 文本大小
     * @param content  文本内容
     * @return 文本内容宽度
     */
    private static float measureText(String content, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(content);
    }
}
