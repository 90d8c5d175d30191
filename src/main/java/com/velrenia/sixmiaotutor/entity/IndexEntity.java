/*
 * Holds the home screen's data in three parts: banner images, a shortcut grid and one notice. Each
 * part is set through its setter and read back through its getter as the same reference, with no
 * copying or checks. BannerBean, NavbarBean and MessageBean are static nested classes, so each can
 * be built without an outer instance.
 */
package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * The home screen's data (info.tutorIndex).
 */
public class IndexEntity {
    /**
     * Banners in list order. This is null until setBanner is called, and the getter hands out this
     * list itself, so a caller's changes to it show here too.
     */
    private List<BannerBean> banner;
    /**
     * The shortcut grid of the home screen.
     */
    private List<NavbarBean> navbar;
    /**
     * The latest notice; null when there is none, and the notice bar is then hidden.
     */
    private MessageBean message;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavbarBean> getNavbar() {
        return navbar;
    }

    public void setNavbar(List<NavbarBean> navbar) {
        this.navbar = navbar;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class BannerBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class NavbarBean {
        private String name;
        private String img;
        /**
         * What a tap does, as text: "1" with type 11 or "6" scan, "7" study, "8" poster, "9"
         * materials.
         */
        private String val;
        /**
         * Read together with val. An unset type stays 0, which matches none of the values named
         * above, such as 11.
         */
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class MessageBean {
        /**
         * The notice text. getContent returns null if it was never set, even when the MessageBean
         * itself exists.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
