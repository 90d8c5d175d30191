/*
 * Holds four option lists, income, metier, education and marriage, all of the same MarriageBean
 * type, where each entry is an id, a name and a select flag. Getters return the stored lists, so
 * toggling select on a returned entry changes this object's data.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

public class UserParamsEntity {

    public List<MarriageBean> getMetier() {
        return metier;
    }

    public void setMetier(List<MarriageBean> metier) {
        this.metier = metier;
    }

    public List<MarriageBean> getIncome() {
        return income;
    }

    public void setIncome(List<MarriageBean> income) {
        this.income = income;
    }

    public List<MarriageBean> getEducation() {
        return education;
    }

    public void setEducation(List<MarriageBean> education) {
        this.education = education;
    }

    public List<MarriageBean> getMarriage() {
        return marriage;
    }

    public void setMarriage(List<MarriageBean> marriage) {
        this.marriage = marriage;
    }

    private List<MarriageBean> income;
    private List<MarriageBean> metier;
    private List<MarriageBean> education;
    private List<MarriageBean> marriage;

    /**
     * MarriageBean is used by all four lists, not only marriage; select is a primitive that starts
     * false, while id is boxed and may be null.
     */
    public static class MarriageBean {

        private boolean select;
        private Integer id;
        private String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
