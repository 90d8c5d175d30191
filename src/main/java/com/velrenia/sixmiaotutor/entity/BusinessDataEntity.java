package com.velrenia.sixmiaotutor.entity;

/**
 * Business figures for a date range (info.statistics).
 */
public class BusinessDataEntity {
    private int project_cnt;
    private int custom_cnt;
    /**
     * Boxed, so it is null when the server leaves it out; callers call doubleValue() on it.
     */
    private Double amount;
    private String star;
    /**
     * Service fee percentage, as text.
     */
    private String service_bili;
    /**
     * Estimated income, as text (it is handed straight to TextView.setText).
     */
    private String prize;

    public int getProject_cnt() {
        return project_cnt;
    }

    public void setProject_cnt(int project_cnt) {
        this.project_cnt = project_cnt;
    }

    public int getCustom_cnt() {
        return custom_cnt;
    }

    public void setCustom_cnt(int custom_cnt) {
        this.custom_cnt = custom_cnt;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getService_bili() {
        return service_bili;
    }

    public void setService_bili(String service_bili) {
        this.service_bili = service_bili;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}
