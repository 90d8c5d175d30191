/*
 * Holds one brand for the shop filter: id, name and logo come from the server, while select only
 * tracks the user's pick in the filter list.
 */
package com.velrenia.sixmiaotutor.entity;

/**
 * A shop brand to filter shops by.
 */
public class StoreBrandEntity {
    /**
     * An int, so it reads 0 if the server leaves the key out.
     */
    private int id;
    private String name;
    private String logo;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
