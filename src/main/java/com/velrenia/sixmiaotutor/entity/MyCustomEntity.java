/*
 * Carries one page of the tutor's customers: ListBean rows plus a total that counts customers
 * across all pages. Because the follow call answers with the same type, the same getters read both
 * answers. Each row holds a customer's id, name, avatar and level, three figures kept as text, and
 * a follow flag.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of the tutor's customers; the follow call answers with the same type.
 */
public class MyCustomEntity {
    private List<ListBean> list;
    /**
     * Number of customers in all pages.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {
        /**
         * An int, so a customer whose id was never set reads as 0.
         */
        private int user_id;
        private String nickname;
        private String avatar;
        private String level_name;
        /**
         * Score as text such as "4.5"; the adapter parses it with Float.parseFloat, so it must be a
         * number.
         */
        private String shop_score;
        /**
         * How many projects were served.
         */
        private String server_nums;
        /**
         * Kept as text like server_nums, so the count is shown as given and is not summed or
         * formatted here.
         */
        private String comment_cnt;
        /**
         * 1 followed, 0 not.
         */
        private int is_follow;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        /**
         * Returns the text unchanged. Float.parseFloat turns "4.5" into 4.5f, but it throws
         * NullPointerException for null and NumberFormatException for text such as "abc".
         */
        public String getShop_score() {
            return shop_score;
        }

        public void setShop_score(String shop_score) {
            this.shop_score = shop_score;
        }

        public String getServer_nums() {
            return server_nums;
        }

        public void setServer_nums(String server_nums) {
            this.server_nums = server_nums;
        }

        public String getComment_cnt() {
            return comment_cnt;
        }

        public void setComment_cnt(String comment_cnt) {
            this.comment_cnt = comment_cnt;
        }

        /**
         * Returns 0 if the flag was never set, so a missing flag looks the same as an explicit
         * "not followed".
         */
        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
