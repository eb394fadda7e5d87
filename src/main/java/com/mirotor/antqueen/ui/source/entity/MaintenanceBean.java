package com.mirotor.antqueen.ui.source.entity;

/** Reply model of Config.BUYCARCONDITIONDETAIL, filled from the server's JSON by WholesCarDetailActivity, RetailCarDetailActivity. */
public class MaintenanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
