/*
 * Holds a list of activity entries, each with a picture link, a target link, a title and an isWeb
 * flag.
 */
package com.mirotor.antqueen.ui.home.bean;

import java.util.List;

/** Reply model of Config.TONGYONG_HUODONG, filled from the server's JSON by NewHomePageFragment. */
public class TongYongHuoDongBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic_url;
        private String url;
        /**
         * A boxed Integer, so it stays null when the reply omits it, and unboxing it into an int
         * would then throw.
         */
        private Integer isWeb;
        private String title;

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
        }

        public Integer getIsWeb() {
            return isWeb;
        }

        public String getTitle() {
            return title;
        }
    }
}
