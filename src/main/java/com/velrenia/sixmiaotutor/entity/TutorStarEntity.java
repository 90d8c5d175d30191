/*
 * Holds three nested snapshots for a star level, info, now_info and next_star, each with its own
 * star, amount and service_bili values plus extra fields. The beans share field names but not all
 * types. duration and average_duration are doubles in NowInfoBean, but Integer and String in
 * NextStarBean. cert is one string in NowInfoBean and a list of strings in NextStarBean, so
 * comparing current values with next values needs conversion.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

public class TutorStarEntity {
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public NowInfoBean getNow_info() {
        return now_info;
    }

    public void setNow_info(NowInfoBean now_info) {
        this.now_info = now_info;
    }

    public NextStarBean getNext_star() {
        return next_star;
    }

    public void setNext_star(NextStarBean next_star) {
        this.next_star = next_star;
    }

    /**
     * Each of the three beans is null until its setter runs, so a chained call such as
     * getNow_info().getStar() needs a null check first.
     */
    private InfoBean info;
    private NowInfoBean now_info;
    private NextStarBean next_star;

    /**
     * InfoBean carries star, amount and service_bili like the other two beans, plus prize and
     * avatar, which neither of the others has.
     */
    public static class InfoBean {
        private Integer star;
        /**
         * amount and service_bili are strings in all three beans; comparing "100" with "99" as
         * text puts "100" first, so parse them before comparing levels.
         */
        private String amount;
        private String service_bili;
        private Integer prize;
        private String avatar;

        public Integer getStar() {
            return star;
        }

        public void setStar(Integer star) {
            this.star = star;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getService_bili() {
            return service_bili;
        }

        public void setService_bili(String service_bili) {
            this.service_bili = service_bili;
        }

        public Integer getPrize() {
            return prize;
        }

        public void setPrize(Integer prize) {
            this.prize = prize;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * NowInfoBean mixes boxed and primitive numbers: star, card_nums and city_id may be null,
     * while duration and average_duration read 0.0 when unset.
     */
    public static class NowInfoBean {

        private Integer star;
        private String amount;
        private String service_bili;
        private Integer card_nums;
        /**
         * duration is a double here, so a value like 2.5 is kept; copying it into NextStarBean's
         * Integer duration loses the fraction, since (int) 2.5 gives 2.
         */
        private double duration;
        private double average_duration;
        private String cert;
        private Integer city_id;

        public Integer getStar() {
            return star;
        }

        public void setStar(Integer star) {
            this.star = star;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getService_bili() {
            return service_bili;
        }

        public void setService_bili(String service_bili) {
            this.service_bili = service_bili;
        }

        public Integer getCard_nums() {
            return card_nums;
        }

        public void setCard_nums(Integer card_nums) {
            this.card_nums = card_nums;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public double getAverage_duration() {
            return average_duration;
        }

        public void setAverage_duration(double average_duration) {
            this.average_duration = average_duration;
        }

        public String getCert() {
            return cert;
        }

        public void setCert(String cert) {
            this.cert = cert;
        }

        public Integer getCity_id() {
            return city_id;
        }

        public void setCity_id(Integer city_id) {
            this.city_id = city_id;
        }
    }

    public static class NextStarBean {

        private Integer star;
        private String amount;
        private Integer card_nums;
        /**
         * average_duration is a String here but a double in NowInfoBean, so comparing 1.5 now
         * against "2" next needs Double.parseDouble on this side first.
         */
        private String average_duration;
        private String service_bili;
        /**
         * cert is a list of strings here but one String in NowInfoBean, so the two values cannot
         * be compared with equals directly.
         */
        private List<String> cert;
        private Integer duration;
        private String up_desc;

        public Integer getStar() {
            return star;
        }

        public void setStar(Integer star) {
            this.star = star;
        }


        public String getService_bili() {
            return service_bili;
        }

        public void setService_bili(String service_bili) {
            this.service_bili = service_bili;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Integer getCard_nums() {
            return card_nums;
        }

        public void setCard_nums(Integer card_nums) {
            this.card_nums = card_nums;
        }

        public String getAverage_duration() {
            return average_duration;
        }

        public void setAverage_duration(String average_duration) {
            this.average_duration = average_duration;
        }

        public List<String> getCert() {
            return cert;
        }

        public void setCert(List<String> cert) {
            this.cert = cert;
        }

        public String getUp_desc() {
            return up_desc;
        }

        public void setUp_desc(String up_desc) {
            this.up_desc = up_desc;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }
    }
}
