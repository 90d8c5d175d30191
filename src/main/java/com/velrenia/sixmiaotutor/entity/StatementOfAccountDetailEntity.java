/*
 * Holds one month's statement: total sales, the shop's sales and spending as text, a list of
 * shareholders with profit and percentage share, and a list of cost items by name and amount. All
 * amounts are strings, so no sum or balance check happens here; for example, the cost items are
 * not checked to add up to cost.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * The statement of one month.
 */
public class StatementOfAccountDetailEntity {
    /**
     * Total sales.
     */
    private String amount;
    /**
     * The shop's sales.
     */
    private String gross;
    /**
     * The shop's spending.
     */
    private String cost;
    /**
     * Shareholder rows as given; their shares are not checked to total 100.
     */
    private List<ShareholderListBean> shareholder_list;
    /**
     * Cost items behind the cost figure, each a name and an amount.
     */
    private List<CostDescBean> cost_desc;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGross() {
        return gross;
    }

    public void setGross(String gross) {
        this.gross = gross;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public List<ShareholderListBean> getShareholder_list() {
        return shareholder_list;
    }

    public void setShareholder_list(List<ShareholderListBean> shareholder_list) {
        this.shareholder_list = shareholder_list;
    }

    public List<CostDescBean> getCost_desc() {
        return cost_desc;
    }

    public void setCost_desc(List<CostDescBean> cost_desc) {
        this.cost_desc = cost_desc;
    }

    /**
     * One shareholder's line of the statement.
     */
    public static class ShareholderListBean {
        private String nickname;
        private String avatar;
        private String profit;
        /**
         * Share in percent, without the % sign.
         */
        private String share_bili;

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

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        /**
         * Returns the bare number text, e.g. "30", so showing 30% needs the sign added.
         */
        public String getShare_bili() {
            return share_bili;
        }

        public void setShare_bili(String share_bili) {
            this.share_bili = share_bili;
        }
    }

    public static class CostDescBean {
        private String name;
        private String amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
