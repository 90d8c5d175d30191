/*
 * Holds one page of comments on the tutor: list carries the rows of the page and count the total,
 * so a caller can compare the rows it has loaded with count to know whether more pages remain.
 * Each row pairs the commenter, kept in UserBean, with the text, time, three scores, images, a
 * display flag and the replies of the tutor and of the seller.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of comments on the tutor.
 */
public class CommentEntity {
    /**
     * Rows of the current page only, so its size can be smaller than count.
     */
    private List<ListBean> list;
    /**
     * Number of comments in all pages.
     */
    private int count;

    /**
     * Returns the field itself, so changes to the returned list show up in this entity.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Primitive, so it reads 0 until set.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        /**
         * Boxed; callers call intValue() on it.
         */
        private Integer id;
        /**
         * Who wrote the comment. The adapter reads it without a null check.
         */
        private UserBean user;
        private String content;
        /**
         * Creation time as text, kept as delivered and not parsed here.
         */
        private String ctime;
        /**
         * Scores 0 to 5 as text, read through Utils.getStar.
         */
        private String shop_score;
        /**
         * Same 0 to 5 text form as shop_score, for the project and, on the next field, for the
         * tutor.
         */
        private String project_score;
        private String tutor_score;
        private List<String> images_url;
        /**
         * 1 shown, 2 hidden. Boxed; callers compare and call intValue() on it.
         */
        private Integer display;
        /**
         * The tutor's reply, empty when there is none.
         */
        private String tutor_content;
        /**
         * The seller's reply, held apart from tutor_content.
         */
        private String seller_content;

        /**
         * Null until set; unboxing a null id, as intValue() does, throws NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getShop_score() {
            return shop_score;
        }

        public void setShop_score(String shop_score) {
            this.shop_score = shop_score;
        }

        public String getProject_score() {
            return project_score;
        }

        public void setProject_score(String project_score) {
            this.project_score = project_score;
        }

        public String getTutor_score() {
            return tutor_score;
        }

        public void setTutor_score(String tutor_score) {
            this.tutor_score = tutor_score;
        }

        public List<String> getImages_url() {
            return images_url;
        }

        public void setImages_url(List<String> images_url) {
            this.images_url = images_url;
        }

        /**
         * Same as getId: a null display throws NullPointerException when unboxed.
         */
        public Integer getDisplay() {
            return display;
        }

        public void setDisplay(Integer display) {
            this.display = display;
        }

        public String getTutor_content() {
            return tutor_content;
        }

        public void setTutor_content(String tutor_content) {
            this.tutor_content = tutor_content;
        }

        public String getSeller_content() {
            return seller_content;
        }

        public void setSeller_content(String seller_content) {
            this.seller_content = seller_content;
        }

        /**
         * The commenter as shown on the row: nickname, avatar, level name and badge grade.
         */
        public static class UserBean {
            private String nickname;
            private String avatar;
            private String level_name;
            /**
             * 1 no badge, 2 and 3 the two badge kinds.
             */
            private int grade;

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

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            /**
             * Primitive, so a value that was never set reads 0, which is none of 1, 2 and 3.
             */
            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }
        }
    }
}
