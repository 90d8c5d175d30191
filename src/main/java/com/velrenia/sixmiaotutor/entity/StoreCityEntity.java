package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * Two answers share this type. As a list element it is a city with its districts, for the shop
 * filters. As the answer of info.tutorSetting it carries the join form's title and the cities one
 * can apply in.
 */
public class StoreCityEntity {
    /**
     * Area code.
     */
    private int value;
    private String label;
    /**
     * The districts of the city.
     */
    private List<ChildrenBean> children;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;
    /**
     * Title of the join form (info.tutorSetting).
     */
    private String tutor_apply_title;
    /**
     * Cities a tutor can apply in (info.tutorSetting).
     */
    private List<ShopApplyCityListBean> shop_apply_city_list;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getTutor_apply_title() {
        return tutor_apply_title;
    }

    public void setTutor_apply_title(String tutor_apply_title) {
        this.tutor_apply_title = tutor_apply_title;
    }

    public List<ShopApplyCityListBean> getShop_apply_city_list() {
        return shop_apply_city_list;
    }

    public void setShop_apply_city_list(List<ShopApplyCityListBean> shop_apply_city_list) {
        this.shop_apply_city_list = shop_apply_city_list;
    }

    /**
     * A district.
     */
    public static class ChildrenBean {
        /**
         * Area code, sent as area_id.
         */
        private int value;
        private String label;
        /**
         * Local choice mark, not from the server.
         */
        private boolean select;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A city one can apply in. The wheel picker shows its name (toString).
     */
    public static class ShopApplyCityListBean {
        /**
         * Sent back as city_id.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }
}
