/*
 * One project as the manager and the pickers show it: prices as text, an image, two label lists,
 * two server flags and a local select mark. The class is declared Serializable so that chosen
 * entries can be handed back as objects.
 */
package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A project in the project manager and the project pickers. Chosen projects travel back in a
 * JumpParameter, so Serializable.
 */
public class ProjectListEntity implements Serializable {
    /**
     * Boxed; callers call intValue() on it.
     */
    private Integer id;
    private String name;
    /**
     * Kept as text, like mktprice; nothing here parses or compares the two prices.
     */
    private String price;
    private String mktprice;
    private String image_url;
    private List<LabelsEntity> brief_labels;
    private List<LabelsEntity> name_labels;
    /**
     * 1 on sale by this tutor, 2 not.
     */
    private int is_tutor_marketable;
    /**
     * 1 recommended, 2 not.
     */
    private int is_recommend;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    /**
     * Returns null when the id was never set, and unboxing null with intValue() throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    /**
     * Returns 0 when the flag was never set, and 0 is neither 1 nor 2.
     */
    public int getIs_tutor_marketable() {
        return is_tutor_marketable;
    }

    public void setIs_tutor_marketable(int is_tutor_marketable) {
        this.is_tutor_marketable = is_tutor_marketable;
    }

    /**
     * Returns 0 when unset, which is neither recommended (1) nor not recommended (2).
     */
    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * The server never sends this mark, so it starts false after a load. It is an ordinary
     * non-transient field, so it is kept when the object is serialized.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
