/*
 * Carries one page of projects or coupons already given out. Here count counts rows across all
 * pages, where several other page types use total for a page count. Each ListBean names what was
 * given (project name, brief, image, name labels), the customer who claimed it, when it was
 * claimed and when it expires or was used, and the tutor and shop involved.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of projects or coupons already given to customers.
 */
public class ProjectHasSendEntity {
    private List<ListBean> list;
    /**
     * Number of rows in all pages.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A row count, not a page count. For example, a count of 23 with 20 rows loaded means 3 rows
     * are still unloaded.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        /**
         * The order id is text, so it is compared as a string, not as a number.
         */
        private String order_id;
        private String project_name;
        private String brief;
        private String image_url;
        /**
         * Null until set, like every list field here.
         */
        private List<LabelsEntity> name_labels;
        /**
         * The customer who claimed it.
         */
        private String nickname;
        /**
         * When it was claimed.
         */
        private String ctime;
        /**
         * When it expires, or for a used one when it was used.
         */
        private String vtime;
        /**
         * The tutor and the shop tied to the row, both as text.
         */
        private String tutor_name;
        private String shop_name;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        /**
         * Its meaning depends on the row: the expiry time for an unused item, the time of use for
         * a used one. The class has no flag to tell the two apart, so the caller must know which
         * kind of list it loaded.
         */
        public String getVtime() {
            return vtime;
        }

        public void setVtime(String vtime) {
            this.vtime = vtime;
        }

        public String getTutor_name() {
            return tutor_name;
        }

        public void setTutor_name(String tutor_name) {
            this.tutor_name = tutor_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
