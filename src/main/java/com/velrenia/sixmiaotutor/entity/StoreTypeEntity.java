package com.velrenia.sixmiaotutor.entity;

/**
 * A tab of the shop list. Built locally, not by the server.
 */
public class StoreTypeEntity {
    private String name;
    /**
     * 0 all, 1 frequent, 2 pre-sale, 3 rated, 4 collected.
     */
    private int search_type;
    /**
     * Local choice mark, not from the server.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
