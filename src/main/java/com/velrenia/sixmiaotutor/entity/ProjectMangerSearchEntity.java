package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of projects found by name.
 */
public class ProjectMangerSearchEntity {
    private List<ProjectListEntity> list;
    /**
     * Number of pages.
     */
    private int total;

    public List<ProjectListEntity> getList() {
        return list;
    }

    public void setList(List<ProjectListEntity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
