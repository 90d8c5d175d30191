/*
 * Holds one card record: pricing strings, shop scope, status, nested project and benefit lists,
 * and a second pair of fields (cat_name, card_list) that group items under a category name, as
 * MemberAllCardEntity does. Getters and setters only store and return values, and nothing
 * validates, converts or links one field to another. Prices and ctime are strings, so any
 * arithmetic or date handling must parse them first.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

public class MemberCardEntity {
    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    private String badge;

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    private String text_color;

    /**
     * is_shop_marketable is a primitive int and reads 0 when never set, so an unset value looks
     * the same as an explicit 0; the boxed Integer fields read null instead.
     */
    public int getIs_shop_marketable() {
        return is_shop_marketable;
    }

    public void setIs_shop_marketable(int is_shop_marketable) {
        this.is_shop_marketable = is_shop_marketable;
    }

    private int is_shop_marketable;

    public List<MemberSendprojectEntity> getShop_send_projects() {
        return shop_send_projects;
    }

    public void setShop_send_projects(List<MemberSendprojectEntity> shop_send_projects) {
        this.shop_send_projects = shop_send_projects;
    }

    public int getShop_nums() {
        return shop_nums;
    }

    public void setShop_nums(int shop_nums) {
        this.shop_nums = shop_nums;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * shop_send_projects has the same element type as send_projects but is a separate list, so
     * setting one leaves the other unchanged.
     */
    private List<MemberSendprojectEntity> shop_send_projects;
    private int shop_nums;
    private String shop_name;
    /**
     * id, cat_id and the other Integer fields may be null, and comparing two of them with ==
     * compares references, which fails for equal values outside the small cached range of -128 to
     * 127.
     */
    private Integer id;
    private String card_name;
    private Integer cat_id;
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public Integer getCat_id() {
        return cat_id;
    }

    public void setCat_id(Integer cat_id) {
        this.cat_id = cat_id;
    }

    public Integer getCard_type() {
        return card_type;
    }

    public void setCard_type(Integer card_type) {
        this.card_type = card_type;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    /**
     * price, mktprice and costprice are strings, so comparing them as text puts "10" before "9";
     * parse them, for example with BigDecimal, before comparing or adding.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public Integer getIs_all_shop() {
        return is_all_shop;
    }

    public void setIs_all_shop(Integer is_all_shop) {
        this.is_all_shop = is_all_shop;
    }

    /**
     * shop_ids is one string, not a list, so splitting it into separate ids is left to the caller;
     * nothing here ties it to is_all_shop.
     */
    public String getShop_ids() {
        return shop_ids;
    }

    public void setShop_ids(String shop_ids) {
        this.shop_ids = shop_ids;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Each list getter returns the stored reference, which is null until its setter runs, so code
     * that iterates it needs a null check.
     */
    public List<MemberCardprojectEntity> getCard_projects() {
        return card_projects;
    }

    public void setCard_projects(List<MemberCardprojectEntity> card_projects) {
        this.card_projects = card_projects;
    }

    public List<MemberSendprojectEntity> getSend_projects() {
        return send_projects;
    }

    public void setSend_projects(List<MemberSendprojectEntity> send_projects) {
        this.send_projects = send_projects;
    }

    public List<MemberTabEntity> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<MemberTabEntity> benefits) {
        this.benefits = benefits;
    }

    private Integer card_type;
    private Integer days;
    private String price;
    private String mktprice;
    private String costprice;
    private Integer is_all_shop;
    private String shop_ids;
    private String icon;
    private String image_id;
    private Integer status;
    private List<MemberCardprojectEntity> card_projects;
    private List<MemberSendprojectEntity> send_projects;
    private List<MemberTabEntity> benefits;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    private String ctime;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<MemberOpenVipEntity> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<MemberOpenVipEntity> card_list) {
        this.card_list = card_list;
    }

    /**
     * cat_name and card_list mirror the cat_name and list fields of MemberAllCardEntity, with
     * MemberOpenVipEntity items in both.
     */
    private String cat_name;
    private List<MemberOpenVipEntity> card_list;

}
