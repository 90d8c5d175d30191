/*
 * Carries one page of member cards: the ListBean rows plus a total that counts cards across all
 * pages. For example, a total of 25 with 20 rows loaded means 5 cards are still unloaded. Each row
 * keeps its values in plain fields, with getters and setters that do no checks.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of the member cards the tutor sells (card.tutorCardList); card.shelves answers with the
 * same type.
 */
public class MemberCardListEntity {
    private List<ListBean> list;
    /**
     * Number of cards in all pages.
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
         * An int, so a card whose id was never set reads as 0.
         */
        private int card_id;
        private String card_name;
        private String icon;
        private String badge;
        /**
         * 1 on sale, 2 off sale.
         */
        private int status;
        /**
         * Must be a colour Color.parseColor accepts, such as "#333333".
         */
        private String text_color;

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        /**
         * Returns 0 when the status was never set, and 0 is neither on sale (1) nor off sale (2).
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returned unchecked. Color.parseColor throws IllegalArgumentException for a string it
         * does not accept, so a bad value fails where the colour is applied, not here.
         */
        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }
    }
}
