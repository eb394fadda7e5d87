package com.mirotor.newAntQueen.bean;

/** Reply model of Config.EVALUATION_RECORD_URL_V2, filled from the server's JSON by ValuationFragment, FreeEvaFragment. */
public class ValuationBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
