/*
 * Carries one page of messages. Here total counts pages, not rows. Each ListBean holds an id, a
 * code that picks the screen a tap opens, the text fields and a read status that can be changed in
 * place.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of messages (info.messageList).
 */
public class NoticeEntity {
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
         * Boxed; callers call intValue() on it.
         */
        private Integer id;
        /**
         * What the message is about, e.g. "cert_pass", "tutor_star", "tocash_apply",
         * "project_comment"; a tap opens the matching screen.
         */
        private String code;
        private String title;
        private String content;
        /**
         * The time is kept as text; nothing here parses it.
         */
        private String ctime;
        /**
         * 1 unread; set to 0 once read.
         */
        private int status;

        /**
         * Returns null when the id was never set, and calling intValue() on null throws
         * NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        /**
         * An unset status reads as 0, the same value as a message already read.
         */
        public int getStatus() {
            return status;
        }

        /**
         * Changes only this object in memory; nothing in this class sends the change anywhere.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
