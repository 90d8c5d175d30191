package com.velrenia.sixmiaotutor.entity;

/**
 * Answer of info.getMobile: the phone number behind a one-key-login token.
 */
public class OnkeyEntity {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
