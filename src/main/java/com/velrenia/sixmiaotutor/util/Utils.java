/*
 * Small conversions for list and calendar screens: grade strings to half-star values, metre
 * distances to short labels, and month or 31-day strips of date entries. Each String overload
 * trims and parses its input, returns its empty value on a blank or unparsable string, and
 * otherwise hands the number to the double overload. getDates and getDatesbeforafter15 step a
 * Calendar one day at a time and build each entry with createDate, which uses DateUtils for its
 * text.
 */
package com.velrenia.sixmiaotutor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velrenia.sixmiaotutor.entity.YuYueDateEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 通用工具：评分星级、距离显示、日期条、版本号。
 */
public class Utils {

    /**
     * 评分(0-5分)转为星级条的值：四舍五入到半颗星，限制在 0-5 之间。
     * 如 4.3 -> 4.5，4.2 -> 4.0；空或无法解析时为 0。
     */
    public static float getStar(String grade) {
        if (TextUtils.isEmpty(grade)) {
            return 0f;
        }
        try {
            return getStar(Double.parseDouble(grade.trim()));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float getStar(double grade) {
        // NaN fails every comparison, so it is tested on its own; anything at or below 0 shows no
        // stars.
        if (Double.isNaN(grade) || grade <= 0) {
            return 0f;
        }
        if (grade >= 5) {
            return 5f;
        }
        // Doubling, rounding and halving snaps the grade to the nearest half star. A tie goes up
        // because Math.round rounds half toward positive infinity, so 4.25 gives 4.5.
        return (float) (Math.round(grade * 2) / 2.0);
    }

    /**
     * 距离（单位米）转为显示文字：不足 1000 米显示 "xxxm"，否则显示 "x.xkm"。
     * 空或无法解析时返回 ""。
     */
    public static String getMeter(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        try {
            return getMeter(Double.parseDouble(distance.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String getMeter(double distance) {
        if (Double.isNaN(distance) || distance < 0) {
            return "";
        }
        if (distance < 1000) {
            return Math.round(distance) + "m";
        }
        // For example, 1250 m gives "1.3km", 2000 m gives 2.0 stripped to "2km", and toPlainString
        // keeps 10000 m as "10km" rather than "1E+1km".
        BigDecimal km = new BigDecimal(distance / 1000).setScale(1, RoundingMode.HALF_UP);
        return km.stripTrailingZeros().toPlainString() + "km";
    }

    /**
     * 本月第一天 00:00:00 的时间戳
     */
    public static long getMonthStartTime() {
        Calendar calendar = Calendar.getInstance();
        // The fields are set in the device's time zone, so the result is local midnight on the
        // 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * time 所在月份的每一天，从 1 号到月末
     */
    public static List<YuYueDateEntity> getDates(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Moving to the 1st first makes the loop start there and lets getActualMaximum count the
        // right month, for example 29 entries for a leap-year February and 31 for May.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<YuYueDateEntity> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            list.add(createDate(calendar));
            // add carries across month and year ends, which getDatesbeforafter15 relies on when
            // its 31 days span two months.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 今天前后各 15 天（共 31 天），从 15 天前开始
     */
    public static List<YuYueDateEntity> getDatesbeforafter15() {
        Calendar calendar = Calendar.getInstance();
        // Starting 15 days back puts today at index 15, with 15 days on each side.
        calendar.add(Calendar.DAY_OF_MONTH, -15);
        List<YuYueDateEntity> list = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            list.add(createDate(calendar));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 一个日期条目：date 为 yyyy-MM-dd，day 为几号（今天为"今天"），week 如 周三
     */
    private static YuYueDateEntity createDate(Calendar calendar) {
        long time = calendar.getTimeInMillis();
        String date = DateUtils.getYearMonthDay(time);
        // Formatted strings are compared, so any time of day on today's date counts as today;
        // today2 is read again for each entry.
        boolean today = date.equals(DateUtils.today2());
        YuYueDateEntity entity = new YuYueDateEntity();
        entity.setDate(date);
        // Other days show the unpadded day number, so "8" rather than "08".
        entity.setDay(today ? "今天" : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        entity.setWeek(DateUtils.getWeek(time));
        entity.setToday(today);
        entity.setSelect(false);
        return entity;
    }

    /**
     * 应用版本名，如 1.0.0；取不到时返回 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // A manifest without a version name gives null here, which is returned as "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
