package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of clerks (clerk.clerkList). Other clerk.* methods answer with the same type.
 */
public class ClerkEntity {
    private List<ListBean> list;
    /**
     * Number of rows in all pages.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One clerk, or one role (clerk.roleList answers a list of these). Travels in a JumpParameter,
     * so Serializable.
     */
    public static class ListBean implements Serializable {
        /**
         * Clerk id, or role id when the row is a role. Boxed; callers call intValue() on it.
         */
        private Integer id;
        /**
         * Role name for a role row; the clerk's name for a clerk row.
         */
        private String name;
        private String nickname;
        private String mobile;
        private String avatar;
        private String role_name;
        /**
         * Local choice mark, not from the server.
         */
        private boolean select;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
