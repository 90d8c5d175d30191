/*
 * One shareholder, as an id, a nickname and an avatar, each kept as text.
 */
package com.velrenia.sixmiaotutor.entity;

/**
 * A shareholder of the tutor's shop (info.shareholder).
 */
public class MyShareHolderEntity {
    /**
     * A String here, unlike the int user_id in MyCustomEntity's rows, so comparing the two needs a
     * conversion.
     */
    private String user_id;
    private String nickname;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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
}
