/*
 * Holds a flat set of shop settings: name, logo and description strings, int switches and limits,
 * tocash thresholds and rates, share texts, article ids and two string lists. Every member is a
 * plain field with a getter and setter, and no setting is read to decide another. Primitive fields
 * read 0, 0.0 or false when never set, so an unset switch looks the same as one set to zero or
 * false.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

public class SettingEntity {
    private String shop_logo;
    private String shop_name;
    private String shop_desc;
    /**
     * image_max has no range check; the setter accepts negative values, and 0 is also what an
     * unset value reads.
     */
    private int image_max;
    private int store_switch;
    /**
     * cate_style and cate_type are separate ints with no shared check, so any combination of
     * values can be stored.
     */
    private int cate_style;
    private int cate_type;
    /**
     * tocash_money_low is a double, so decimal amounts are not exact; 0.1 + 0.2 gives
     * 0.30000000000000004, and comparing with == can fail for values that print the same.
     */
    private double tocash_money_low;
    /**
     * tocash_money_rate is an int, while the matching tocash_points_low and tocash_points_rate are
     * strings, so the money pair and the points pair need different parsing before they are used
     * together.
     */
    private int tocash_money_rate;

    public String getAuto_rules() {
        return auto_rules;
    }

    public void setAuto_rules(String auto_rules) {
        this.auto_rules = auto_rules;
    }

    private String auto_rules;
    public String getTocash_points_low() {
        return tocash_points_low;
    }

    public void setTocash_points_low(String tocash_points_low) {
        this.tocash_points_low = tocash_points_low;
    }

    public String getTocash_points_rate() {
        return tocash_points_rate;
    }

    public void setTocash_points_rate(String tocash_points_rate) {
        this.tocash_points_rate = tocash_points_rate;
    }

    private String tocash_points_low;
    private String tocash_points_rate;

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    private String kefu_mobile;

    public int getOpen_recharge() {
        return open_recharge;
    }

    public void setOpen_recharge(int open_recharge) {
        this.open_recharge = open_recharge;
    }

    /**
     * open_recharge, point_switch, invoice_switch and store_switch are ints rather than booleans,
     * so callers decide which values count as on; open_distribution, by contrast, is a real
     * boolean.
     */
    private int open_recharge;
    public String getPin_xz() {
        return pin_xz;
    }

    public void setPin_xz(String pin_xz) {
        this.pin_xz = pin_xz;
    }

    private String pin_xz;
    private int point_switch;
    private String statistics;
    private int invoice_switch;
    /**
     * goods_stocks_warn is an int with no range check, so negative values are accepted as they
     * are.
     */
    private int goods_stocks_warn;
    private String shop_default_image;
    private String shop_mobile;
    private boolean open_distribution;
    private String show_inviter;
    private String share_title;
    private String share_desc;
    private String share_image;
    /**
     * about_article_id, user_agreement_id, privacy_policy_id and member_article_id are primitive
     * ints, so a missing id reads 0 and cannot be told apart from an id of 0.
     */
    private int about_article_id;
    /**
     * ent_id is a String, unlike the int article ids beside it.
     */
    private String ent_id;
    private int user_agreement_id;
    private int privacy_policy_id;
    private String shop_beian;
    /**
     * language is a free string; nothing here checks it against any set of codes.
     */
    private String language;
    private int member_article_id;
    /**
     * The getters for recommend_keys and goods_show_word return the stored list references, which
     * are null until set, and adding to a returned list changes this object's data.
     */
    private List<String> recommend_keys;
    private List<String> goods_show_word;

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public int getImage_max() {
        return image_max;
    }

    public void setImage_max(int image_max) {
        this.image_max = image_max;
    }

    public int getStore_switch() {
        return store_switch;
    }

    public void setStore_switch(int store_switch) {
        this.store_switch = store_switch;
    }

    public int getCate_style() {
        return cate_style;
    }

    public void setCate_style(int cate_style) {
        this.cate_style = cate_style;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    public double getTocash_money_low() {
        return tocash_money_low;
    }

    public void setTocash_money_low(double tocash_money_low) {
        this.tocash_money_low = tocash_money_low;
    }

    public int getTocash_money_rate() {
        return tocash_money_rate;
    }

    public void setTocash_money_rate(int tocash_money_rate) {
        this.tocash_money_rate = tocash_money_rate;
    }

    public int getPoint_switch() {
        return point_switch;
    }

    public void setPoint_switch(int point_switch) {
        this.point_switch = point_switch;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public int getInvoice_switch() {
        return invoice_switch;
    }

    public void setInvoice_switch(int invoice_switch) {
        this.invoice_switch = invoice_switch;
    }

    public int getGoods_stocks_warn() {
        return goods_stocks_warn;
    }

    public void setGoods_stocks_warn(int goods_stocks_warn) {
        this.goods_stocks_warn = goods_stocks_warn;
    }

    public String getShop_default_image() {
        return shop_default_image;
    }

    public void setShop_default_image(String shop_default_image) {
        this.shop_default_image = shop_default_image;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    /**
     * The boolean getter uses the is prefix, so JavaBeans introspection reports the property as
     * open_distribution, matching the other getters.
     */
    public boolean isOpen_distribution() {
        return open_distribution;
    }

    public void setOpen_distribution(boolean open_distribution) {
        this.open_distribution = open_distribution;
    }

    public String getShow_inviter() {
        return show_inviter;
    }

    public void setShow_inviter(String show_inviter) {
        this.show_inviter = show_inviter;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public int getAbout_article_id() {
        return about_article_id;
    }

    public void setAbout_article_id(int about_article_id) {
        this.about_article_id = about_article_id;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public int getUser_agreement_id() {
        return user_agreement_id;
    }

    public void setUser_agreement_id(int user_agreement_id) {
        this.user_agreement_id = user_agreement_id;
    }

    public int getPrivacy_policy_id() {
        return privacy_policy_id;
    }

    public void setPrivacy_policy_id(int privacy_policy_id) {
        this.privacy_policy_id = privacy_policy_id;
    }

    public String getShop_beian() {
        return shop_beian;
    }

    public void setShop_beian(String shop_beian) {
        this.shop_beian = shop_beian;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getMember_article_id() {
        return member_article_id;
    }

    public void setMember_article_id(int member_article_id) {
        this.member_article_id = member_article_id;
    }

    public List<String> getRecommend_keys() {
        return recommend_keys;
    }

    public void setRecommend_keys(List<String> recommend_keys) {
        this.recommend_keys = recommend_keys;
    }

    public List<String> getGoods_show_word() {
        return goods_show_word;
    }

    public void setGoods_show_word(List<String> goods_show_word) {
        this.goods_show_word = goods_show_word;
    }
}
