package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A project included in a member card.
 */
public class MemberCardprojectEntity {
    private String name;
    private String image_url;
    /**
     * Prices kept as text, as the server sends them.
     */
    private String price;
    private String mktprice;
    private String costprice;
    /**
     * How many times the card allows the project.
     */
    private String nums;
    /**
     * How many times are left on a bought card; 0 or less shows as used up.
     */
    private int remaining_nums;
    /**
     * May be null; the first entry is the badge on the image.
     */
    private List<LabelsEntity> img_labels;
    private List<LabelsEntity> brief_labels;
    private List<LabelsEntity> name_labels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public int getRemaining_nums() {
        return remaining_nums;
    }

    public void setRemaining_nums(int remaining_nums) {
        this.remaining_nums = remaining_nums;
    }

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
}
