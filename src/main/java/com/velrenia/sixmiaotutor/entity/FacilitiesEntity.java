package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One category of store facilities, as info.editInfo takes them in facilities. Travels in a
 * JumpParameter, so Serializable.
 */
public class FacilitiesEntity implements Serializable {
    private String cat_name;
    /**
     * The tiles of this category. The screen appends a type 2 add tile while editing and strips it
     * before saving.
     */
    private List<ListBean> list;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One facility and how many the store has.
     */
    public static class ListBean implements Serializable {
        private String name;
        /**
         * Count as entered, kept as text.
         */
        private String nums;
        /**
         * 0 a real tile, 2 the local add tile.
         */
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
