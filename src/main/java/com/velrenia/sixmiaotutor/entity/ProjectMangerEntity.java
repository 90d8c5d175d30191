package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A project category of the project manager, with its sub-categories and their projects.
 */
public class ProjectMangerEntity {
    private String cat_name;
    /**
     * The sub-categories.
     */
    private List<ChildBean> child;
    /**
     * Local: every project below is on sale.
     */
    private boolean select;
    /**
     * Local: this category is the one shown.
     */
    private boolean check;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class ChildBean {
        private String cat_name;
        private List<ProjectListEntity> list;
        /**
         * Local: every project in the list is selected.
         */
        private boolean select;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public List<ProjectListEntity> getList() {
            return list;
        }

        public void setList(List<ProjectListEntity> list) {
            this.list = list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
