package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * One day of the tutor's schedule.
 */
public class ScheduleEntity {
    /**
     * yyyy-MM-dd; compared with today's date, so it must not be null.
     */
    private String day;
    private String day_str;
    /**
     * e.g. "昨天".
     */
    private String day_desc;
    /**
     * Bookings of the day per status; must not be null.
     */
    private List<StatisticsBean> statistics;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay_str() {
        return day_str;
    }

    public void setDay_str(String day_str) {
        this.day_str = day_str;
    }

    public String getDay_desc() {
        return day_desc;
    }

    public void setDay_desc(String day_desc) {
        this.day_desc = day_desc;
    }

    public List<StatisticsBean> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<StatisticsBean> statistics) {
        this.statistics = statistics;
    }

    public static class StatisticsBean {
        /**
         * 2 booked, 3 written off, 4 cancelled, 5 expired.
         */
        private int status;
        private String nums;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }
}
