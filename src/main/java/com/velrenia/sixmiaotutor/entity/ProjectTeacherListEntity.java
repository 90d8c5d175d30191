package com.velrenia.sixmiaotutor.entity;

/**
 * A shop to filter orders by (project.projectShop). The spinner shows the title.
 */
public class ProjectTeacherListEntity {
    /**
     * 0 stands for all shops in the filter.
     */
    private int shop_id;
    /**
     * Shop name.
     */
    private String title;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title == null ? "" : title;
    }
}
