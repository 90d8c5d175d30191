/*
 * Describes a project category as an id, a name and a list of sub-categories, each of which is
 * again an id and a name. Both levels carry a select flag with a plain getter and setter, so any
 * single-choice rule has to be kept by the caller.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A project category with its sub-categories.
 */
public class ProjectTypeEntity {
    private int id;
    private String name;
    /**
     * May be null when the type has no sub-types.
     */
    private List<ChildListBean> child_list;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list itself, not a copy, so callers must check it for null before iterating.
     */
    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<ChildListBean> child_list) {
        this.child_list = child_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A sub-category; it has no child list of its own, so the tree is two levels deep.
     */
    public static class ChildListBean {
        private int id;
        private String name;
        /**
         * Local choice mark, not from the server.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
