/*
 * A given-away project, with its name, brief and image URL and two lists of LabelsEntity tags.
 * Each field is read and written as a whole reference, with no checks.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A project given away with a member card.
 */
public class MemberSendprojectEntity {
    private String name;
    private String brief;
    private String image_url;
    /**
     * Read without a null check; the first entry is the badge on the image.
     */
    private List<LabelsEntity> img_labels;
    /**
     * Tags shown with the brief. No rule is stated for this list, and like every object field it
     * is null until set.
     */
    private List<LabelsEntity> brief_labels;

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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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
}
