package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * The downloadable files of a material post.
 */
public class SourceDetailEntity {
    /**
     * The files of a material post that can be downloaded.
     */
    private List<DownArrBean> down_arr;

    public List<DownArrBean> getDown_arr() {
        return down_arr;
    }

    public void setDown_arr(List<DownArrBean> down_arr) {
        this.down_arr = down_arr;
    }

    public static class DownArrBean {
        private String url;
        /**
         * 2 video, otherwise image.
         */
        private int type;
        /**
         * Local choice mark, not from the server.
         */
        private boolean select;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
