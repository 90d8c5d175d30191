/*
 * Holds one shop as the lists and the map receive it, in a plain bean whose snake_case field names
 * must match the JSON keys for Gson to fill them. Most values arrive as text, coordinates,
 * distance and score included, so callers parse them before use. The int flags read 0 when the
 * server omits them, which is outside every code listed below.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A shop in the shop lists and on the map.
 */
public class StoreListEntity {
    /**
     * Shop id, kept as text.
     */
    private String id;
    private String title;
    private String image;
    private String shop_type_logo;
    private String address;
    /**
     * Coordinates as text; callers parse them with todouble.
     */
    private String lat;
    /**
     * Longitude pairing with lat; also text, so parse both before placing the shop on the map.
     */
    private String lng;
    /**
     * Metres, as text; shown through Utils.getMeter.
     */
    private String distance;
    /**
     * Score 0 to 5, as text.
     */
    private String grade;
    /**
     * A count, yet kept as text like grade, so parse it before any arithmetic.
     */
    private String grade_cnt;
    /**
     * Shown in the colour given by memo_color below.
     */
    private String memo;
    /**
     * Colour of the memo, such as "#FF0000"; may be empty.
     */
    private String memo_color;
    /**
     * 1 open, 2 trial opening, 3 being fitted out.
     */
    private int status;
    /**
     * 1 open now, 2 resting.
     */
    private int business_status;
    /**
     * 1 for the tutor's resident shop.
     */
    private int is_default_shop;
    /**
     * Gson leaves a list field null when its key is missing, so a reader must check for null
     * before looping.
     */
    private List<LabelsEntity> labels;
    /**
     * Read without a null check; only the first entry is shown.
     */
    private List<LabelsEntity> right_labels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShop_type_logo() {
        return shop_type_logo;
    }

    public void setShop_type_logo(String shop_type_logo) {
        this.shop_type_logo = shop_type_logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_cnt() {
        return grade_cnt;
    }

    public void setGrade_cnt(String grade_cnt) {
        this.grade_cnt = grade_cnt;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo_color() {
        return memo_color;
    }

    public void setMemo_color(String memo_color) {
        this.memo_color = memo_color;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Independent of getStatus: a shop can be open (status 1) and still resting now
     * (business_status 2).
     */
    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    /**
     * An int flag, not a boolean: compare it with 1, since a missing key reads 0.
     */
    public int getIs_default_shop() {
        return is_default_shop;
    }

    public void setIs_default_shop(int is_default_shop) {
        this.is_default_shop = is_default_shop;
    }

    public List<LabelsEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsEntity> labels) {
        this.labels = labels;
    }

    public List<LabelsEntity> getRight_labels() {
        return right_labels;
    }

    public void setRight_labels(List<LabelsEntity> right_labels) {
        this.right_labels = right_labels;
    }
}
