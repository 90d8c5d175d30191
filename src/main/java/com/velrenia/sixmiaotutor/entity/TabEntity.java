package com.velrenia.sixmiaotutor.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of flyco's tab layouts: a title, and icons for the bottom bar.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    /**
     * Drawable resource ids; 0 when the tab has no icon.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity() {
    }

    /**
     * A text-only tab: both icons are 0.
     */
    public TabEntity(String title) {
        this.title = title;
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
