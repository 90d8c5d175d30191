package com.velrenia.sixmiaotutor.entity;

/**
 * What the server recognises from a card number: the bank and the card type.
 */
public class BankTypeEntity {
    /**
     * Bank name.
     */
    private String name;
    /**
     * Card type shown to the user.
     */
    private String type_name;
    /**
     * Sent back as bankCode when adding the card.
     */
    private String bank_code;
    /**
     * Sent back as cardType when adding the card.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
