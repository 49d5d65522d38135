/*
 * Formats a Date as short Chinese relative text. The SimpleDateFormat output of a three-part
 * pattern (year, month-day, time) is split on spaces and rebuilt as one of: today's time; 昨天 or 前天
 * plus time; a weekday; month-day; or the full date. Each form carries a period-of-day word, and
 * the result is then wrapped through formatPattern with String.format.
 */
package com.obdavel.xianyidian.presenter.animation;

import android.support.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat extends SimpleDateFormat {

    private static Locale locale = Locale.CHINA;
    private static String[] weekdayNames = {
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };
    private static String[] dayPeriodNames = {
            "中午", "凌晨", "早上", "下午", "晚上"
    };

    /**
     * String.format pattern with one %s slot for the relative text; "%s" leaves it unchanged,
     * while "[%s]" would give "[昨天 下午 14:30]".
     */
    private String formatPattern = "%s";

    public RelativeDateFormat(String date, String time1, String time2) {
        // The parts are joined with single spaces and format() splits on spaces, so each part must
        // render without spaces of its own or strs would shift.
        super(String.format(locale, "%s %s %s", date, time1, time2), locale);
    }

    public RelativeDateFormat(){
        // Resolves to the four-string constructor, giving the pattern "yyyy年 M月d日 HH:mm", rendered
        // e.g. as "2020年 3月5日 14:30".
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    // Simple constructor
    public RelativeDateFormat(String format){
        this();
        this.formatPattern = format;
    }

    public RelativeDateFormat(String format, String date, String time1, String time2){
        this(date, time1, time2);
        this.formatPattern = format;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        StringBuffer sb = super.format(date, toAppendTo, pos);

        // calendar is the protected DateFormat field that super.format has just set to the date
        // being formatted.
        Calendar c = calendar;
        Calendar now = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String[] strs = sb.toString().split(" ");
        // Index 0 (中午) only for hour 12; otherwise hour / 6 + 1 gives 1 for hours 0–5, 2 for 6–11,
        // 3 for 13–17 and 4 for 18–23, e.g. 14 / 6 + 1 = 3 → 下午.
        String time = dayPeriodNames[hour == 12 ? 0 : hour / 6 + 1];
        String tf = time+" "+strs[2];
        String df = strs[1]+" "+tf;
        String fullDateTime = strs[0]+df;

        sb.delete(0, sb.length());

        boolean sameYear = now.get(Calendar.YEAR) == c.get(Calendar.YEAR);
        if (sameYear){

            int currentMonth = now.get(Calendar.MONTH);
            int dateMonth = c.get(Calendar.MONTH);

            if (currentMonth == dateMonth) {
                int currentDay = now.get(Calendar.DAY_OF_MONTH);
                int dateDay = c.get(Calendar.DAY_OF_MONTH);
                // A negative difference (a later day this month) or one above 6 falls to default
                // and shows month-day.
                int diff = currentDay - dateDay;
                switch (diff) {
                    case 0:
                        sb.append(tf);
                        break;
                    case 1:
                        sb.append("昨天");
                        sb.append(' ');
                        sb.append(tf);
                        break;
                    case 2:
                        sb.append("前天");
                        sb.append(' ');
                        sb.append(tf);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // A weekday name is used only when the date shares today's WEEK_OF_MONTH
                        // and is not a Sunday; otherwise month-day is shown.
                        int monthWeek = c.get(Calendar.WEEK_OF_MONTH);
                        int monthWeek2 = now.get(Calendar.WEEK_OF_MONTH);
                        if (monthWeek == monthWeek2) {
                            int dow = c.get(Calendar.DAY_OF_WEEK);
                            if (dow != Calendar.SUNDAY) {
                                sb.append(weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1]);
                                sb.append(' ');
                                sb.append(tf);
                            } else {
                                sb.append(df);
                            }
                        }else {
                            sb.append(df);
                        }
                        break;
                    default:
                        sb.append(df);
                        break;
                }
            } else {
                sb.append(df);
            }
        }else {
            sb.append(fullDateTime);
        }
        // The wrapped text is appended after the plain text and the first len characters are
        // deleted, so only the wrapped version is returned.
        int len = sb.length();
        sb.append(String.format(locale, formatPattern, sb.toString()));
        sb.delete(0, len);
        return sb;
    }
}
