/*
 * Holds one page of the orders counted in a statement: the rows and the row count over all pages.
 * Each row carries an order number, a project name, a customer nickname, the time etime and two
 * money strings.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of the orders behind a statement.
 */
public class StatementOfAccountListDetailEntity {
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
     * Returns 0 when unset, which looks the same as an empty result.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * One order row; amount and prize are separate strings, and nothing here computes one from the
     * other.
     */
    public static class ListBean {
        private String order_id;
        private String project_name;
        private String nickname;
        private String etime;
        /**
         * What the project is worth.
         */
        private String amount;
        /**
         * What the tutor earned on it.
         */
        private String prize;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }
}
