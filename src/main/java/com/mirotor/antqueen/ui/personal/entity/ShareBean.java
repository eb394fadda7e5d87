package com.mirotor.antqueen.ui.personal.entity;

/** Reply model of Config.GETSHAREDPOSTERURL, filled from the server's JSON by ShareActivity. */
public class ShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
