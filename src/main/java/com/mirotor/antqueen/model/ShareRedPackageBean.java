/*
 * Holds an int code and a DataBean of four strings: title, content, imgUrl and url.
 */
package com.mirotor.antqueen.model;

/** Reply of the share-red-packet request made after a query order is bought. */
public class ShareRedPackageBean {
    /**
     * A primitive int, so a reply without code reads as 0; check data for null as well before
     * reading its strings.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String imgUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
