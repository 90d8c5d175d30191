/*
 * Describes one user the tutor brought in: id, nickname, avatar, level, a service count and a
 * creation time as text, and a follow flag. Each field has only a plain getter and setter.
 */
package com.velrenia.sixmiaotutor.entity;

/**
 * A user the tutor brought in.
 */
public class ShareUserListEntity {
    /**
     * Boxed; callers call intValue() on it.
     */
    private Integer id;
    private String nickname;
    private String avatar;
    private String level;
    /**
     * Count kept as text; it is not parsed here.
     */
    private String service_cnt;
    private String ctime;
    /**
     * 1 followed, 0 not.
     */
    private int is_follow;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getService_cnt() {
        return service_cnt;
    }

    public void setService_cnt(String service_cnt) {
        this.service_cnt = service_cnt;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns 0 when unset, which reads as not followed; values other than 0 and 1 are not mapped
     * here.
     */
    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
