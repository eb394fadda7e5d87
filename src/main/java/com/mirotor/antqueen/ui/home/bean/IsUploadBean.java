package com.mirotor.antqueen.ui.home.bean;

/** Reply model of Config.GETISUPLOADIMG, filled from the server's JSON by Scan1ScanActivity, GetVinActivity. */
public class IsUploadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
