/*
 * Holds a set of card orders: a count, an amount string and a list of ListBean rows. Each row
 * describes one order's card, shop, status, usage counts, remaining days and times. The outer
 * count is stored apart from the list, so it can differ from list.size(), and neither value is
 * computed from the other. Only getters and setters exist, and none of them checks its input.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

public class MemberCardOrderListEntity {
    /**
     * count is boxed and reads null when unset, so a caller that unboxes it needs a null check.
     */
    private Integer count;
    private String amount;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    /**
     * ListBean is a static nested class, so rows can be created without an outer instance; unlike
     * the nested bean in AlbumEntity it does not implement Serializable.
     */
    public static class ListBean {

        private String order_id;
        private Integer shop_id;
        private String card_name;
        private Integer card_type;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public Integer getCard_type() {
            return card_type;
        }

        public void setCard_type(Integer card_type) {
            this.card_type = card_type;
        }

        public Integer getCard_status() {
            return card_status;
        }

        public void setCard_status(Integer card_status) {
            this.card_status = card_status;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        /**
         * nums and remaining_nums are separate Integers and nothing enforces remaining_nums <=
         * nums. A difference such as 10 - 3 = 7 must be computed by the caller, with null checks
         * on both.
         */
        private String amount;
        private Integer card_status;
        private Integer nums;
        private Integer remaining_nums;
        /**
         * etime and ctime are strings, so sorting rows by time needs parsing unless every value
         * uses one fixed-width format that sorts correctly as text.
         */
        private String etime;


        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private Integer remaining_days;
        private String ctime;
        private String nickname;
        private String image_url;

        public Integer getShop_id() {
            return shop_id;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public String getCard_projects() {
            return card_projects;
        }

        public void setCard_projects(String card_projects) {
            this.card_projects = card_projects;
        }

        public String getSend_projects() {
            return send_projects;
        }

        public void setSend_projects(String send_projects) {
            this.send_projects = send_projects;
        }

        public Integer getRemaining_days() {
            return remaining_days;
        }

        public void setRemaining_days(Integer remaining_days) {
            this.remaining_days = remaining_days;
        }

        public Integer getNums() {
            return nums;
        }

        public void setNums(Integer nums) {
            this.nums = nums;
        }

        public Integer getRemaining_nums() {
            return remaining_nums;
        }

        public void setRemaining_nums(Integer remaining_nums) {
            this.remaining_nums = remaining_nums;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * card_projects and send_projects are single strings here, while MemberCardEntity holds
         * the same-named values as lists, so moving data between the two classes needs a
         * conversion.
         */
        private String card_projects;
        private String send_projects;
        private String shop_name;


    }
}
