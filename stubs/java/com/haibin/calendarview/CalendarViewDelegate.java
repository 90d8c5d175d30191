// Stand-in for haibin CalendarView's shared state (not served by any registry): range, schemes, selection and listeners of one calendar.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CalendarViewDelegate {
    int minYear = 1971;
    int minMonth = 1;
    int minDay = 1;
    int maxYear = 2055;
    int maxMonth = 12;
    int maxDay = 31;
    int selectedThemeColor = 0xFFFE707E;
    int schemeThemeColor = 0xFFFE707E;
    int currentDayTextColor = 0xFFFE707E;
    int currentMonthTextColor = 0xFF333333;
    int otherMonthTextColor = 0xFFCCCCCC;
    final Map<String, Calendar> schemes = new HashMap<>();
    final Calendar today;
    Calendar selected;
    CalendarView.OnCalendarSelectListener selectListener;
    CalendarView.OnYearChangeListener yearListener;
    CalendarView.OnVerticalItemInitializeListener verticalItemListener;
    Runnable onChanged;

    CalendarViewDelegate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(year, month - 1, day);
        c.setWeek(j.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return c;
    }

    static int daysInMonth(int year, int month) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(year, month - 1, 1);
        return j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        if (selected != null && !isInRange(selected)) {
            selected = null;
        }
    }

    boolean isInRange(Calendar c) {
        int v = c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
        return v >= minYear * 10000 + minMonth * 100 + minDay
                && v <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    /** Months of the range, first to last; each entry is {year, month}. */
    List<int[]> months() {
        List<int[]> list = new ArrayList<>();
        int y = minYear;
        int m = minMonth;
        while (y < maxYear || (y == maxYear && m <= maxMonth)) {
            list.add(new int[]{y, m});
            m++;
            if (m > 12) {
                m = 1;
                y++;
            }
        }
        return list;
    }

    /** The grid of one month, Sunday first, with the days of the months either side. */
    List<Calendar> monthDays(int year, int month) {
        List<Calendar> items = new ArrayList<>();
        Calendar first = day(year, month, 1);
        int offset = first.getWeek();
        int days = daysInMonth(year, month);
        int lines = (offset + days + 6) / 7;
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(year, month - 1, 1);
        j.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < lines * 7; i++) {
            Calendar c = day(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                    j.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(today));
            c.mergeScheme(schemes.get(c.toString()));
            items.add(c);
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    void setSchemes(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            for (Calendar c : map.values()) {
                if (c != null) {
                    schemes.put(c.toString(), c);
                }
            }
        }
        changed();
    }

    /** A day was picked, by touch (isClick) or by code. */
    void select(Calendar c, boolean isClick) {
        if (!isInRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        c.setCurrentDay(c.equals(today));
        c.mergeScheme(schemes.get(c.toString()));
        selected = c;
        changed();
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, isClick);
        }
    }

    void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
