package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;

/**
 * A bank card of the tutor (info.getbankcardlist, info.getdefaultbankcard). Serializable because
 * the chosen card travels back in a JumpParameter and an Intent.
 */
public class BankEntity implements Serializable {
    private int id;
    private String bank_name;
    private String bank_logo;
    /**
     * Card number as text; callers show its first four characters.
     */
    private String card_number;
    private String card_type;
    /**
     * 1 marks the default card.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
