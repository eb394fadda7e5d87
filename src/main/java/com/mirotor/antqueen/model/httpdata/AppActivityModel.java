/*
 * Maps the activity list reply as a root list of DataBean rows, each with url, title, status,
 * type, img, stime and etime as strings.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.APP_ACTIVITY, filled from the server's JSON by ActivityPushActivity. */
public class AppActivityModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String title;
        /**
         * status and type are strings, so checks compare them with equals on the exact value sent.
         */
        private String status;
        private String type;
        private String img;
        /**
         * stime and etime stay raw strings; any ordering by time needs them parsed first.
         */
        private String stime;
        private String etime;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }
    }
}
