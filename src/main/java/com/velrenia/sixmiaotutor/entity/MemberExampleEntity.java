/*
 * Carries one page of member cases. Here total counts pages, not rows, unlike MemberCardListEntity
 * and MyCustomEntity, whose totals count rows; a total of 3 means the third page is the last. Each
 * ListBean pairs a before picture and an after picture with the case's name, brief, publisher and
 * time.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of member cases, before and after pictures (info.memberCases); the case actions answer
 * with the same type.
 */
public class MemberExampleEntity {
    private List<ListBean> list;
    /**
     * Number of pages.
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

    public static class ListBean {
        /**
         * An int, so a case whose id was never set reads as 0.
         */
        private int id;
        private String name;
        /**
         * Who published the case.
         */
        private String username;
        /**
         * The time is kept as text; nothing here parses or formats it.
         */
        private String ctime;
        private String brief;
        /**
         * The two pictures are separate fields, so either can be null while the other is set.
         */
        private String before_img;
        private String after_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getBefore_img() {
            return before_img;
        }

        public void setBefore_img(String before_img) {
            this.before_img = before_img;
        }

        public String getAfter_img() {
            return after_img;
        }

        public void setAfter_img(String after_img) {
            this.after_img = after_img;
        }
    }
}
