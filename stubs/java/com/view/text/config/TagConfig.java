// Stand-in for TextViewEx (not served by any registry): how one tag inserted into a TextView looks and where it goes.
package com.view.text.config;

import android.graphics.Color;

public class TagConfig {
    private final Type type;
    private String text;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.RED;
    private int imageResource;
    private int position;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    /** Character index in the TextView's text where the tag goes; past the end means at the end. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
