package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * One province of the area tree (info.getarealist, shop.shopAreaList): value is the area code,
 * label the name, children the cities, and each city's children its districts. Every level shows
 * its label in a picker (getPickerViewText, toString).
 */
public class Province {
    /**
     * Area code, e.g. 330000. Primitive, so 0 means not given.
     */
    private int value;
    private String label;
    /**
     * The cities of this province.
     */
    private List<ChildrenBeanX> children;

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

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Text the picker shows for this item: the label.
     */
    public String getPickerViewText() {
        return label == null ? "" : label;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }

    /**
     * A city.
     */
    public static class ChildrenBeanX {
        private int value;
        private String label;
        /**
         * The districts of this city. Null on a city bean built by hand with only label and value.
         */
        private List<ChildrenBean> children;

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

        /**
         * Text the picker shows for this item: the label.
         */
        public String getPickerViewText() {
            return label == null ? "" : label;
        }

        @Override
        public String toString() {
            return getPickerViewText();
        }

        /**
         * A district.
         */
        public static class ChildrenBean {
            private int value;
            private String label;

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

            /**
             * Text the picker shows for this item: the label.
             */
            public String getPickerViewText() {
                return label == null ? "" : label;
            }

            @Override
            public String toString() {
                return getPickerViewText();
            }
        }
    }
}
