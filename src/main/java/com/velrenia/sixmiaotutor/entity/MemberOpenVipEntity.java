package com.velrenia.sixmiaotutor.entity;

/**
 * One duration of a member card (month, season, year) with its price.
 */
public class MemberOpenVipEntity {
    /**
     * The card id; choosing the entry reloads the card with it.
     */
    private int id;
    private String card_type_str;
    /**
     * Length of the card in days.
     */
    private String days;
    /**
     * Price as text with two decimals, e.g. "1999.00"; the adapter parses it and cuts the last
     * three characters off.
     */
    private String price;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard_type_str() {
        return card_type_str;
    }

    public void setCard_type_str(String card_type_str) {
        this.card_type_str = card_type_str;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
