/*
 * One message's title, content and time, all text with plain getters and setters; no field here
 * records whether it has been read.
 */
package com.velrenia.sixmiaotutor.entity;

/**
 * One message (info.messageDetail). Reading it marks it read.
 */
public class NoticeDetailEntity {
    private String title;
    private String content;
    private String ctime;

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
}
