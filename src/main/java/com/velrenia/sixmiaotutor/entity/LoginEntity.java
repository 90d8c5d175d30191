/*
 * Holds four login values side by side, with plain getters and setters and no checks. The
 * primitive user_wx_id reads 0 when never set, while the Integer tutor_id and shop_id read null.
 */
package com.velrenia.sixmiaotutor.entity;

public class LoginEntity {
    public int getUser_wx_id() {
        return user_wx_id;
    }

    public void setUser_wx_id(int user_wx_id) {
        this.user_wx_id = user_wx_id;
    }

    private int user_wx_id;

    public Integer getTutor_id() {
        return tutor_id;
    }

    public void setTutor_id(Integer tutor_id) {
        this.tutor_id = tutor_id;
    }

    /**
     * Because tutor_id is boxed, unboxing getTutor_id() into an int throws NullPointerException
     * when no value was set.
     */
    private Integer tutor_id;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    private Integer shop_id;
}
