/*
 * Carries one page of give-away projects, the row total over all pages, and page-wide counts of
 * sent, used and expired items for the tab titles. Each row is a ListBean with its own four
 * counts: sent, used, expired and remaining. All counts are boxed Integers, so an unset count
 * reads as null rather than 0. Nothing here computes or checks how the counts relate.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of the projects the tutor can give away, with counts per state. The give-away calls answer
 * with the same type.
 */
public class SendProjectEntity {
    /**
     * Rows of the current page only; total covers every page.
     */
    private List<ListBean> list;
    /**
     * Number of rows in all pages. Boxed; callers call intValue() on it.
     */
    private Integer total;
    /**
     * Counts for the tab titles, boxed like SendCouponEntity's.
     */
    private Integer send_nums;
    /**
     * Like send_nums, null when not set.
     */
    private Integer used_nums;
    private Integer expire_nums;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getSend_nums() {
        return send_nums;
    }

    public void setSend_nums(Integer send_nums) {
        this.send_nums = send_nums;
    }

    public Integer getUsed_nums() {
        return used_nums;
    }

    public void setUsed_nums(Integer used_nums) {
        this.used_nums = used_nums;
    }

    public Integer getExpire_nums() {
        return expire_nums;
    }

    public void setExpire_nums(Integer expire_nums) {
        this.expire_nums = expire_nums;
    }

    /**
     * One project row; its counts cover this project alone, while the counts on the outer class
     * cover the whole list.
     */
    public static class ListBean {
        private Integer id;
        private String name;
        private String brief;
        private String price;
        private String image_url;
        private List<LabelsEntity> name_labels;
        /**
         * Counts are boxed; the adapter appends "" so they show as text.
         */
        private Integer send_nums;
        private Integer used_nums;
        private Integer expire_nums;
        /**
         * Stored as its own field; nothing here derives it from the other counts.
         */
        private Integer remaining_nums;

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

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public List<LabelsEntity> getName_labels() {
            return name_labels;
        }

        public void setName_labels(List<LabelsEntity> name_labels) {
            this.name_labels = name_labels;
        }

        /**
         * Returns null when unset; appending "" to null in Java gives the text "null", not "0".
         */
        public Integer getSend_nums() {
            return send_nums;
        }

        public void setSend_nums(Integer send_nums) {
            this.send_nums = send_nums;
        }

        public Integer getUsed_nums() {
            return used_nums;
        }

        public void setUsed_nums(Integer used_nums) {
            this.used_nums = used_nums;
        }

        public Integer getExpire_nums() {
            return expire_nums;
        }

        public void setExpire_nums(Integer expire_nums) {
            this.expire_nums = expire_nums;
        }

        public Integer getRemaining_nums() {
            return remaining_nums;
        }

        public void setRemaining_nums(Integer remaining_nums) {
            this.remaining_nums = remaining_nums;
        }
    }
}
