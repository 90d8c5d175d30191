package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The tutor's own info as info.tutorInfo answers it; info.editInfo and shop.clockIn answer with the
 * same type. Travels in a JumpParameter, so it and CertificateBean are Serializable. The primitive
 * fields read 0 or false when the server leaves them out.
 */
public class StoreInfoEntity implements Serializable {
    /**
     * Primitive, so it reads 0 until the server sends it. It goes into an Intent extra as an int.
     */
    private int user_id;
    private String nickname;
    private String avatar;
    private String real_name;
    private String mobile;
    /**
     * Whether a password has been set, not the password itself. Read through getPassword().
     */
    private boolean password;
    private String signature;
    /**
     * 2 shows as male; any other value, 0 included, as female.
     */
    private int sex;
    /**
     * Kept as text. Callers append the unit themselves.
     */
    private String height;
    /**
     * Ids of the chosen list items (metier, income, education, marriage). The *_str fields carry
     * the matching labels.
     */
    private int metier;
    private String metier_str;
    private int income;
    private String income_str;
    private int education;
    private String education_str;
    private int marriage;
    private String marriage_str;
    private int area_id;
    /**
     * Area names joined by spaces, province first, e.g. "浙江省 杭州市 西湖区".
     */
    private String area;
    /**
     * Money as text; parse it before any arithmetic.
     */
    private String balance;
    /**
     * Name of the resident shop. Empty or null when the tutor has none.
     */
    private String shop_name;
    /**
     * Business hours as "HH:mm-HH:mm".
     */
    private String business_time;
    /**
     * Working mode: 1 is on, anything else off.
     */
    private int status;
    private String qr_image_url;
    /**
     * Null means no certificate has been uploaded. The list travels in a JumpParameter, so it must
     * be a serializable List (Gson builds an ArrayList).
     */
    private List<CertificateBean> certificate;
    private int cert_cnt;
    /**
     * Real-name check: 1 not verified, 2 verified.
     */
    private int cert_status;
    private String id_card;
    private String id_card_image_url;
    private String id_card_image_back_url;
    /**
     * Star level as text; callers convert it with toInt.
     */
    private String star;
    private int grade_cnt;
    /**
     * Image URL of the level badge.
     */
    private String badge;
    /**
     * Clock-in step 0 to 4: 0 none, 1 entering the shop, 2 applying, 3 leaving the shop, 4 done.
     */
    private int clock_status;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean getPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getMetier() {
        return metier;
    }

    public void setMetier(int metier) {
        this.metier = metier;
    }

    public String getMetier_str() {
        return metier_str;
    }

    public void setMetier_str(String metier_str) {
        this.metier_str = metier_str;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public String getIncome_str() {
        return income_str;
    }

    public void setIncome_str(String income_str) {
        this.income_str = income_str;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducation_str() {
        return education_str;
    }

    public void setEducation_str(String education_str) {
        this.education_str = education_str;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public String getMarriage_str() {
        return marriage_str;
    }

    public void setMarriage_str(String marriage_str) {
        this.marriage_str = marriage_str;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQr_image_url() {
        return qr_image_url;
    }

    public void setQr_image_url(String qr_image_url) {
        this.qr_image_url = qr_image_url;
    }

    public List<CertificateBean> getCertificate() {
        return certificate;
    }

    public void setCertificate(List<CertificateBean> certificate) {
        this.certificate = certificate;
    }

    public int getCert_cnt() {
        return cert_cnt;
    }

    public void setCert_cnt(int cert_cnt) {
        this.cert_cnt = cert_cnt;
    }

    public int getCert_status() {
        return cert_status;
    }

    public void setCert_status(int cert_status) {
        this.cert_status = cert_status;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_image_url() {
        return id_card_image_url;
    }

    public void setId_card_image_url(String id_card_image_url) {
        this.id_card_image_url = id_card_image_url;
    }

    public String getId_card_image_back_url() {
        return id_card_image_back_url;
    }

    public void setId_card_image_back_url(String id_card_image_back_url) {
        this.id_card_image_back_url = id_card_image_back_url;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getGrade_cnt() {
        return grade_cnt;
    }

    public void setGrade_cnt(int grade_cnt) {
        this.grade_cnt = grade_cnt;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public int getClock_status() {
        return clock_status;
    }

    public void setClock_status(int clock_status) {
        this.clock_status = clock_status;
    }

    public static class CertificateBean implements Serializable {
        private String name;
        private String image_url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
