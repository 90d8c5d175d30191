// Stand-in for TextViewEx (not served by any registry): what a tag shows.
package com.view.text.config;

public enum Type {
    TEXT,
    IMAGE
}
