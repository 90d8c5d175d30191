package com.velrenia.sixmiaotutor.entity;

/**
 * One benefit of a member card, shown as an icon with its name.
 */
public class MemberTabEntity {
    private String name;
    /**
     * Icon URL.
     */
    private String src;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
