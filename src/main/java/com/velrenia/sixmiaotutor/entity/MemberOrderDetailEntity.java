/*
 * Describes one sold card from three sides: the buyer (nickname, mobile, avatar, badge), what the
 * card gives (benefits and card_projects) and how it has been used (order_list). Each list is set
 * as a whole and returned as the same reference. Any list is null until it is set.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A sold member card with its buyer (card.orderCardDetail).
 */
public class MemberOrderDetailEntity {
    private String nickname;
    private String mobile;
    private String avatar;
    private String badge;
    /**
     * Reuses MemberTabEntity, so each benefit carries only a name and an icon URL.
     */
    private List<MemberTabEntity> benefits;
    /**
     * Each project carries its own remaining_nums, so what is left on the card is read per
     * project; this class holds no overall count.
     */
    private List<MemberCardprojectEntity> card_projects;
    /**
     * Uses of the card so far.
     */
    private List<OrderListBean> order_list;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public List<MemberTabEntity> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<MemberTabEntity> benefits) {
        this.benefits = benefits;
    }

    public List<MemberCardprojectEntity> getCard_projects() {
        return card_projects;
    }

    public void setCard_projects(List<MemberCardprojectEntity> card_projects) {
        this.card_projects = card_projects;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * One use of the card: which project was served, at which shop, by which tutor, and when.
     */
    public static class OrderListBean {
        private String project_name;
        private String shop_name;
        private String tutor_name;
        /**
         * The time is kept as text; nothing here parses it.
         */
        private String etime;

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getTutor_name() {
            return tutor_name;
        }

        public void setTutor_name(String tutor_name) {
            this.tutor_name = tutor_name;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }
    }
}
