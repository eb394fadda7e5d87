/*
 * Maps the banner reply as root, then DataBean, then a list of BannerBean entries, each with a
 * link url, title, picture url, type and is_share.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.BannerImage, filled from the server's JSON by NewHomePageFragment. */
public class LunBoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the banner key is missing; entries keep the order of the JSON array.
         */
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {
            private String url;
            private String title;
            private String picUrl;
            private String type;
            /**
             * An int, unlike the string fields beside it, so a missing is_share reads as 0.
             */
            private int is_share;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getType() {
                return type;
            }

            public int getIs_share() {
                return is_share;
            }
        }
    }
}
