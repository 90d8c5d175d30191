package com.velrenia.sixmiaotutor.entity;

/**
 * One row of the balance history (info.balancelist).
 */
public class BalanceEntity {
    /**
     * Kind of movement, shown as the row title.
     */
    private String type;
    private String memo;
    private String ctime;
    /**
     * Signed amount as text. A leading "-" marks money going out; the adapter reads it, so it must
     * not be null.
     */
    private String money;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
