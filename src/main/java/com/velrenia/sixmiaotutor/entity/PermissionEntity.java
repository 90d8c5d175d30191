package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of clerk permissions with its permissions. The whole tree travels back in a
 * JumpParameter, so both levels are Serializable.
 */
public class PermissionEntity implements Serializable {
    private String name;
    /**
     * "1" checked, "0" not. Some callers call equals on it, so the server must send it.
     */
    private String isChecked;
    private List<ChildrenBean> children;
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

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class ChildrenBean implements Serializable {
        private Integer id;
        private String name;
        /**
         * "1" checked, "0" not.
         */
        private String isChecked;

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

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }
    }
}
