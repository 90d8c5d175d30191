/*
 * Holds one page of monthly statements with the row count over all pages; each row has only the
 * month and a profit_time string.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of monthly statements.
 */
public class StatementOfAccountListEntity {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        /**
         * The month the statement covers; opens its detail.
         */
        private String month;
        /**
         * Kept as text; it is not parsed or compared with month here.
         */
        private String profit_time;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getProfit_time() {
            return profit_time;
        }

        public void setProfit_time(String profit_time) {
            this.profit_time = profit_time;
        }
    }
}
