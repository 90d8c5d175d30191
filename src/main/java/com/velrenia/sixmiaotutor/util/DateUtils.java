/*
 * Formats millisecond timestamps into the date strings and weekday names used across the app, in
 * the device's time zone. Each format call builds its own SimpleDateFormat, so no formatter
 * instance is shared between threads. today2 gives the yyyy-MM-dd form that Utils.createDate
 * compares against to mark today.
 */
package com.velrenia.sixmiaotutor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具。时间参数为毫秒时间戳，按设备时区格式化。
 * 接口中的日期统一为 yyyy-MM-dd，月份为 yyyy-MM。
 */
public class DateUtils {

    /**
     * Ordered from Sunday, matching Calendar.DAY_OF_WEEK values 1 to 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(String pattern, long time) {
        // The fixed locale keeps the output the same whatever language the device uses.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd，如 2024-05-08
     */
    public static String getYearMonthDay(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * yyyy-MM-dd HH:mm，如 2024-05-08 09:30
     */
    public static String getYearMonthDayHourMin(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * yyyy-MM，如 2024-05
     */
    public static String getYearMonth(long time) {
        return format("yyyy-MM", time);
    }

    /**
     * yyyy，如 2024
     */
    public static String getYear(long time) {
        return format("yyyy", time);
    }

    /**
     * 月份标题，如 2024年05月
     */
    public static String getMonth(long time) {
        return format("yyyy年MM月", time);
    }

    /**
     * 星期，如 周三
     */
    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes WEEKS; a
        // Wednesday gives 4 - 1 = 3.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天是几号（1-31）
     */
    public static int day() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天星期几，如 周三
     */
    public static String week() {
        return getWeek(System.currentTimeMillis());
    }

    /**
     * 今年，如 2024
     */
    public static int year() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 本月（1-12）
     */
    public static int month() {
        // Calendar.MONTH counts from 0, so May (4) returns 5.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 今天的两位日期，如 08
     */
    public static String today() {
        return format("dd", System.currentTimeMillis());
    }

    /**
     * 今天 yyyy-MM-dd，与日期条目的 getDate 同一格式
     */
    public static String today2() {
        return getYearMonthDay(System.currentTimeMillis());
    }
}
