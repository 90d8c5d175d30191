package com.velrenia.sixmiaotutor.entity;

/**
 * A coloured tag shown on shops and projects.
 */
public class LabelsEntity {
    private String name;
    /**
     * Colour with or without a leading "#"; the adapters read it without a null check.
     */
    private String color;
    /**
     * "1" a filled tag; anything else an outlined one.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
