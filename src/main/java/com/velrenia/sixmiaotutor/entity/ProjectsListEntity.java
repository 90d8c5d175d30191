/*
 * Carries the display data of one project in a list: name, brief, current and market price, sales
 * count, image, and three separate label lists for the image, the brief and the name. Every price
 * and count is text, and each field is a plain getter and setter pair with no checks.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A project as the project lists show it.
 */
public class ProjectsListEntity {
    private String name;
    private String brief;
    /**
     * price and mktprice are separate strings; nothing here compares them or checks that one is
     * lower.
     */
    private String price;
    private String mktprice;
    private String buy_count;
    private String image_url;
    /**
     * The adapter reads it without a null check; the first entry is the badge on the image.
     */
    private List<LabelsEntity> img_labels;
    /**
     * Labels are kept by the place they belong to; the three lists are independent and may differ
     * in length.
     */
    private List<LabelsEntity> brief_labels;
    private List<LabelsEntity> name_labels;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Returns the stored list as is, so it is null until setImg_labels is called.
     */
    public List<LabelsEntity> getImg_labels() {
        return img_labels;
    }

    public void setImg_labels(List<LabelsEntity> img_labels) {
        this.img_labels = img_labels;
    }

    public List<LabelsEntity> getBrief_labels() {
        return brief_labels;
    }

    public void setBrief_labels(List<LabelsEntity> brief_labels) {
        this.brief_labels = brief_labels;
    }

    public List<LabelsEntity> getName_labels() {
        return name_labels;
    }

    public void setName_labels(List<LabelsEntity> name_labels) {
        this.name_labels = name_labels;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
