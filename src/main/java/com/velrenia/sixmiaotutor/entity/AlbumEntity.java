/*
 * Holds one record made of a selection flag, an Integer id, a name, a plain list of image strings
 * and a list of nested beans. Each nested bean pairs an image_id with an image_url and an int add
 * value. Getters and setters only read and write fields. Nothing keeps xiangce_img and
 * xiangce_img_arr in step, so the two lists can differ in length.
 */
package com.velrenia.sixmiaotutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes both lists and their elements, so the nested bean implements
 * Serializable too; an element that could not be serialized would make the write fail.
 */
public class AlbumEntity implements Serializable {
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private boolean select;
    private Integer xiangce_id;

    public Integer getXiangce_id() {
        return xiangce_id;
    }

    public void setXiangce_id(Integer xiangce_id) {
        this.xiangce_id = xiangce_id;
    }

    public String getXiangce_name() {
        return xiangce_name;
    }

    public void setXiangce_name(String xiangce_name) {
        this.xiangce_name = xiangce_name;
    }

    public List<String> getXiangce_img() {
        return xiangce_img;
    }

    public void setXiangce_img(List<String> xiangce_img) {
        this.xiangce_img = xiangce_img;
    }

    public List<XiangceImgArrBean> getXiangce_img_arr() {
        return xiangce_img_arr;
    }

    public void setXiangce_img_arr(List<XiangceImgArrBean> xiangce_img_arr) {
        this.xiangce_img_arr = xiangce_img_arr;
    }

    private String xiangce_name;
    private List<String> xiangce_img;
    private List<XiangceImgArrBean> xiangce_img_arr;

    public static class XiangceImgArrBean implements Serializable {
        public int getAdd() {
            return add;
        }

        public void setAdd(int add) {
            this.add = add;
        }

        private int add;

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        private String image_id;
        private String image_url;
    }
}
