package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * A page of the material posts the tutor can share.
 */
public class FaQuanEntity {
    /**
     * May be null when there is nothing to show.
     */
    private List<ListBean> list;
    /**
     * Number of posts in all pages.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        private String logo;
        private String title;
        private String ctime;
        /**
         * The text of the post, also what copy puts on the clipboard.
         */
        private String brief;
        /**
         * 1 images, 2 video, 3 text only.
         */
        private int quan_type;
        /**
         * Image URLs, or for a video post the video URL first.
         */
        private List<String> cover_arr;
        private String video_cover;
        /**
         * 1 when pinned.
         */
        private int top;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public int getQuan_type() {
            return quan_type;
        }

        public void setQuan_type(int quan_type) {
            this.quan_type = quan_type;
        }

        public List<String> getCover_arr() {
            return cover_arr;
        }

        public void setCover_arr(List<String> cover_arr) {
            this.cover_arr = cover_arr;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }
}
