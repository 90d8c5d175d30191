/*
 * Groups a category name with a list of MemberOpenVipEntity items; the getter returns the stored
 * list itself, so changes made through it show in this object.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

public class MemberAllCardEntity {

    private String cat_name;
    private List<MemberOpenVipEntity> list;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<MemberOpenVipEntity> getList() {
        return list;
    }

    public void setList(List<MemberOpenVipEntity> list) {
        this.list = list;
    }
}
