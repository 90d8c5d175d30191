/*
 * Holds one page of send coupon data: a list of ListBean rows, a total, and three aggregate
 * counts, each with a matching getter and setter. Nothing is computed or checked here; every
 * accessor only reads or writes its own field. Field names stay in snake_case as written.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import java.io.Serializable;
import java.util.List;

public class SendCouponEntity {

    private List<ListBean> list;
    /**
     * All numeric fields are boxed Integer, so any of them can be null when unset. Unboxing a null
     * value into an int in calling code throws NullPointerException.
     */
    private Integer total;
    /**
     * These three counts belong to the whole result, as opposed to the per-row counts inside
     * ListBean.
     */
    private Integer send_nums;
    private Integer used_nums;
    private Integer expire_nums;

    /**
     * Returns the stored list reference itself, so a caller's changes to it show up here.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getSend_nums() {
        return send_nums;
    }

    public void setSend_nums(Integer send_nums) {
        this.send_nums = send_nums;
    }

    public Integer getUsed_nums() {
        return used_nums;
    }

    public void setUsed_nums(Integer used_nums) {
        this.used_nums = used_nums;
    }

    public Integer getExpire_nums() {
        return expire_nums;
    }

    public void setExpire_nums(Integer expire_nums) {
        this.expire_nums = expire_nums;
    }

    /**
     * Rows implement Serializable and the outer class does not, so only single rows can be passed
     * around as Serializable values.
     */
    public static class ListBean implements Serializable {
        private Integer id;
        private Integer shop_id;
        private Integer promotion_id;
        private Integer nums;
        private Integer remaining_nums;
        /**
         * etime is kept as a String, so comparing or formatting it requires parsing by the caller.
         */
        private String etime;
        /**
         * Typed Object, so callers must check the type of the stored value and cast it. It must
         * also hold a Serializable value (or null), or serializing the row fails at runtime.
         */
        private Object image_id;
        private String name;
        private String brief;
        /**
         * face_value and use_amount are Strings, so numeric use needs parsing, which can fail on
         * malformed text.
         */
        private String face_value;
        private String use_amount;
        private String remark;
        private Integer type;
        /**
         * goods_ids, project_ids and card_ids are single Strings; callers must split them into
         * separate values themselves.
         */
        private String goods_ids;
        private String project_ids;
        private String card_ids;
        private String image_url;
        private String use_desc;
        /**
         * Per-row counterparts of the outer send_nums, used_nums and expire_nums, with the same
         * null rule.
         */
        private Integer send_nums;
        private Integer used_nums;
        private Integer expire_nums;

        public Integer getId() {
            return id;
        }

        /**
         * Setters store the argument as given, including null, with no range or consistency
         * checks.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getShop_id() {
            return shop_id;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public Integer getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(Integer promotion_id) {
            this.promotion_id = promotion_id;
        }

        public Integer getNums() {
            return nums;
        }

        public void setNums(Integer nums) {
            this.nums = nums;
        }

        public Integer getRemaining_nums() {
            return remaining_nums;
        }

        public void setRemaining_nums(Integer remaining_nums) {
            this.remaining_nums = remaining_nums;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public Object getImage_id() {
            return image_id;
        }

        public void setImage_id(Object image_id) {
            this.image_id = image_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getFace_value() {
            return face_value;
        }

        public void setFace_value(String face_value) {
            this.face_value = face_value;
        }

        public String getUse_amount() {
            return use_amount;
        }

        public void setUse_amount(String use_amount) {
            this.use_amount = use_amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getGoods_ids() {
            return goods_ids;
        }

        public void setGoods_ids(String goods_ids) {
            this.goods_ids = goods_ids;
        }

        public String getProject_ids() {
            return project_ids;
        }

        public void setProject_ids(String project_ids) {
            this.project_ids = project_ids;
        }

        public String getCard_ids() {
            return card_ids;
        }

        public void setCard_ids(String card_ids) {
            this.card_ids = card_ids;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getUse_desc() {
            return use_desc;
        }

        public void setUse_desc(String use_desc) {
            this.use_desc = use_desc;
        }

        public Integer getSend_nums() {
            return send_nums;
        }

        public void setSend_nums(Integer send_nums) {
            this.send_nums = send_nums;
        }

        public Integer getUsed_nums() {
            return used_nums;
        }

        public void setUsed_nums(Integer used_nums) {
            this.used_nums = used_nums;
        }

        /**
         * Like every getter in this class, returns null if the field was never set.
         */
        public Integer getExpire_nums() {
            return expire_nums;
        }

        public void setExpire_nums(Integer expire_nums) {
            this.expire_nums = expire_nums;
        }
    }
}
