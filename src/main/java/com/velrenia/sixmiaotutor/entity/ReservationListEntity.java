/*
 * Holds one page of the tutor's bookings or orders: the rows in list, the row count over all
 * pages, a sales total as text, and per-status counts in statistics. Because count spans every
 * page, it can exceed the size of list. Each row is a ListBean; each statistics entry is a
 * StatisticsBean whose status 0 covers all rows and whose select flag is set only locally. No
 * method here does more than get or set a field.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of bookings or orders of the tutor.
 */
public class ReservationListEntity {
    /**
     * Rows of this page only; null when the field was never set.
     */
    private List<ListBean> list;
    /**
     * Number of rows in all pages.
     */
    private int count;
    /**
     * Total sales of the filtered orders, as text.
     */
    private String amount;
    /**
     * Count per status, for the filter tabs.
     */
    private List<StatisticsBean> statistics;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<StatisticsBean> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<StatisticsBean> statistics) {
        this.statistics = statistics;
    }

    /**
     * One booking row; it holds both a numeric id and the order_id text, and keeps the customer's
     * memo apart from tutor_memo.
     */
    public static class ListBean {
        /**
         * Boxed; callers call intValue() on it.
         */
        private Integer id;
        /**
         * Order number as text, kept alongside the numeric id.
         */
        private String order_id;
        /**
         * 2 booked, 3 written off, 4 cancelled, 5 expired.
         */
        private int status;
        private String project_name;
        private String image_url;
        private List<LabelsEntity> name_labels;
        private String addon;
        private String amount;
        private String nickname;
        private String memo;
        /**
         * The tutor's own note; set locally after it is saved.
         */
        private String tutor_memo;
        /**
         * The name is stored on the row itself, whereas ProjectOrderDetailEntity keeps it in a
         * nested bean.
         */
        private String real_name;
        /**
         * Boxed; callers call intValue() on it.
         */
        private Integer shop_id;
        private String shop_name;
        private String address;
        /**
         * appointment_day, appointment_time and appointment_type together place the booking; all
         * three are stored as given, with no parsing and no check that they agree.
         */
        private String appointment_day;
        private String appointment_time;
        /**
         * 1 morning, otherwise afternoon.
         */
        private int appointment_type;
        /**
         * When the tutor is reminded; empty when no reminder is set.
         */
        private String remind;
        /**
         * When it was written off.
         */
        private String etime;
        /**
         * etime, cancel_time and vtime are separate strings; nothing here fills or clears them
         * when status changes.
         */
        private String cancel_time;
        /**
         * When it expired.
         */
        private String vtime;

        /**
         * Returns null when id was never set, because the field is an Integer.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public List<LabelsEntity> getName_labels() {
            return name_labels;
        }

        public void setName_labels(List<LabelsEntity> name_labels) {
            this.name_labels = name_labels;
        }

        public String getAddon() {
            return addon;
        }

        public void setAddon(String addon) {
            this.addon = addon;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getTutor_memo() {
            return tutor_memo;
        }

        /**
         * Plain setter; it changes only this in-memory row and saves nothing.
         */
        public void setTutor_memo(String tutor_memo) {
            this.tutor_memo = tutor_memo;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public Integer getShop_id() {
            return shop_id;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAppointment_day() {
            return appointment_day;
        }

        public void setAppointment_day(String appointment_day) {
            this.appointment_day = appointment_day;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        /**
         * Returns 0 when the field was never set; since 0 is not 1, that reads as afternoon under
         * the rule above.
         */
        public int getAppointment_type() {
            return appointment_type;
        }

        public void setAppointment_type(int appointment_type) {
            this.appointment_type = appointment_type;
        }

        public String getRemind() {
            return remind;
        }

        /**
         * Stores the text as given; an empty string and null are not told apart here.
         */
        public void setRemind(String remind) {
            this.remind = remind;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getVtime() {
            return vtime;
        }

        public void setVtime(String vtime) {
            this.vtime = vtime;
        }
    }

    /**
     * One tab count: status picks the tab, nums holds the count as text, and select marks the
     * current tab locally.
     */
    public static class StatisticsBean {
        /**
         * 0 all, otherwise as ListBean.status.
         */
        private int status;
        /**
         * Count as text; it is not parsed, so any sum over the tabs must convert it first.
         */
        private String nums;
        /**
         * Local choice mark, not from the server.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        /**
         * Sets only this entry's flag; clearing the other entries so that only one tab stays
         * selected is left to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
