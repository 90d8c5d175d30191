/*
 * One page of projects for the on-sale list, with rows held as ProjectsListEntity.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of projects that can be put on sale.
 */
public class GroundingProjectEntity {
    private List<ProjectsListEntity> list;
    /**
     * Number of pages in all; primitive, so 0 until set.
     */
    private int total_page;

    public List<ProjectsListEntity> getList() {
        return list;
    }

    public void setList(List<ProjectsListEntity> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
