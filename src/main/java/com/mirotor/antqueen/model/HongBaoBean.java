/*
 * Holds the reply under data as four strings, title, content, url and imgUrl, each null when its
 * key is missing.
 */
package com.mirotor.antqueen.model;

/** Reply model of Config.GET_HONG_BAO, filled from the server's JSON by GradePengZhuangRecordActivity. */
public class HongBaoBean {
    /**
     * Null if the reply has no data object, in which case none of the four strings can be read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String url;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
