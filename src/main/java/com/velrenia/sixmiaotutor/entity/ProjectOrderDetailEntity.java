/*
 * Holds one booked project order as plain fields, each with a getter and setter and no other
 * logic, so whatever value is set comes back unchanged. The numeric status and its display text
 * status_str are stored separately, and nothing here keeps them in step. Money, times and
 * coordinates are all strings, so no parsing or range check happens in this class. The booked
 * tutor is a nested TutorBean that carries only a real name.
 */
package com.velrenia.sixmiaotutor.entity;

/**
 * One booked project (project.reservationDetail).
 */
public class ProjectOrderDetailEntity {
    private String order_id;
    /**
     * 2 booked, 3 written off, 4 cancelled, 5 expired.
     */
    private int status;
    /**
     * Display text for status, stored next to the number; setting one never updates the other.
     */
    private String status_str;
    private String project_name;
    private String image_url;
    private String addon;
    /**
     * Money as text; no arithmetic or format check happens here, so any calculation must parse it
     * first.
     */
    private String amount;
    private String nickname;
    /**
     * The customer's note.
     */
    private String memo;
    private String shop_memo;
    /**
     * A single time string; unlike ReservationListEntity.ListBean, there is no separate day or
     * morning/afternoon field here.
     */
    private String appointment_time;
    /**
     * When the order was placed.
     */
    private String vtime;
    /**
     * When it was written off.
     */
    private String etime;
    private String write_off_user;
    /**
     * Boxed; callers call intValue() on it.
     */
    private Integer shop_id;
    private String shop_name;
    /**
     * Latitude and longitude are strings that are not parsed or range-checked here; either is null
     * when unset.
     */
    private String lat;
    private String lng;
    /**
     * The tutor booked; read without a null check.
     */
    private TutorBean tutor;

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

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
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

    public String getShop_memo() {
        return shop_memo;
    }

    public void setShop_memo(String shop_memo) {
        this.shop_memo = shop_memo;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getVtime() {
        return vtime;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getWrite_off_user() {
        return write_off_user;
    }

    public void setWrite_off_user(String write_off_user) {
        this.write_off_user = write_off_user;
    }

    /**
     * Returns null when shop_id was never set, since an Integer field has no default value.
     */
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns null until setTutor is called; the same object is returned, not a copy, so changes
     * made to it show in this order.
     */
    public TutorBean getTutor() {
        return tutor;
    }

    public void setTutor(TutorBean tutor) {
        this.tutor = tutor;
    }

    /**
     * Nested holder for the booked tutor; only the real name is kept.
     */
    public static class TutorBean {
        private String real_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
