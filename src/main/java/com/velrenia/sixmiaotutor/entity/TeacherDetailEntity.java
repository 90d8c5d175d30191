/*
 * Holds a tutor's profile as the server sends it, in a plain bean whose snake_case field names
 * must match the JSON keys. The two recommendation flags are separate ints, so a tutor can carry
 * both at once, and each reads 0 when the server leaves it out. Reference fields stay null when
 * their keys are missing, so readers check before use.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A tutor's profile. Some booking actions answer with this type too, and only their message is
 * read.
 */
public class TeacherDetailEntity {
    private String real_name;
    private String avatar;
    private String level_icon;
    /**
     * Score as text, e.g. "4.8".
     */
    private String grade;
    /**
     * Null or empty when the server sends no shop.
     */
    private String shop_name;
    /**
     * Both certificate values are kept as independent text fields; nothing in this class ties them
     * together.
     */
    private String l_certificate;
    private String g_certificate;
    /**
     * 1 when recommended by the platform.
     */
    private int is_recommend;
    /**
     * 1 when recommended by the shop.
     */
    private int is_shop_recommend;
    /**
     * Same LabelsEntity type the shop lists use; null when the key is missing.
     */
    private List<LabelsEntity> tutor_labels;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    /**
     * Returns the raw text; parse it before comparing or averaging scores.
     */
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getL_certificate() {
        return l_certificate;
    }

    public void setL_certificate(String l_certificate) {
        this.l_certificate = l_certificate;
    }

    public String getG_certificate() {
        return g_certificate;
    }

    public void setG_certificate(String g_certificate) {
        this.g_certificate = g_certificate;
    }

    /**
     * Compare with 1; the value is an int flag and reads 0 when absent.
     */
    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * Checked on its own, apart from getIs_recommend.
     */
    public int getIs_shop_recommend() {
        return is_shop_recommend;
    }

    public void setIs_shop_recommend(int is_shop_recommend) {
        this.is_shop_recommend = is_shop_recommend;
    }

    public List<LabelsEntity> getTutor_labels() {
        return tutor_labels;
    }

    public void setTutor_labels(List<LabelsEntity> tutor_labels) {
        this.tutor_labels = tutor_labels;
    }
}
