package com.velrenia.sixmiaotutor.entity;

import java.util.List;

/**
 * Article list of info.getArticleList: the agreements the app links to.
 */
public class AgreeEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Boxed; goes into the article page URL.
         */
        private Integer id;
        private String title;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
