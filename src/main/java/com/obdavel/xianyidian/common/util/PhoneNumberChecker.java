/*
 * Static input checks; each one matches the whole string against a precompiled pattern and treats
 * null as invalid.
 */
package com.obdavel.xianyidian.common.util;

import java.util.regex.Pattern;

/**
 * Checks what users type: phone numbers, e-mail addresses, nicknames, car plates.
 */
public class PhoneNumberChecker {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    /** Chinese characters, letters, digits and underscores. */
    private static final Pattern NICKNAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    /** Province character, city letter, then 5 letters or digits (6 for new-energy plates). */
    private static final Pattern PLATE = Pattern.compile(
            "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}");

    public static boolean isPhoneNumber(String text) {
        // matches() must cover the whole string, so "13812345678 " with a trailing space fails.
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** At most 12 Chinese characters or 24 others (a Chinese character counts twice). */
    public static boolean isValidNickname(String text) {
        if (text == null || !NICKNAME.matcher(text).matches()) {
            return false;
        }
        int length = 0;
        for (char c : text.toCharArray()) {
            // Above 0x7f only Chinese characters get past the pattern, and each counts as two:
            // "张三ab" is 2+2+1+1 = 6, and 13 Chinese characters make 26 and fail.
            length += c > 0x7f ? 2 : 1;
        }
        return length <= 24;
    }

    public static boolean isCarNumber(String text) {
        // The city letter and the rest must be uppercase; lowercase input fails.
        return text != null && PLATE.matcher(text).matches();
    }
}
