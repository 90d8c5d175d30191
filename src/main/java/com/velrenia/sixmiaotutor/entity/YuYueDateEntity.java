package com.velrenia.sixmiaotutor.entity;

/**
 * A day of the date strip. Built locally (Utils.getDates), not by the server.
 */
public class YuYueDateEntity {
    /**
     * yyyy-MM-dd.
     */
    private String date;
    /**
     * Day of the month, or "今天" for today.
     */
    private String day;
    /**
     * Weekday, e.g. "周三".
     */
    private String week;
    private boolean today;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
