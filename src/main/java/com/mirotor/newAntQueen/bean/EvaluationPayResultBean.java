/*
 * Carries the reply to an evaluation order or its status query: code and msg at the top, plus a
 * DataBean with a token and a completion time, both strings that stay null when the reply omits
 * them.
 */
package com.mirotor.newAntQueen.bean;

/** Reply model of Config.GUJIA_XIA_DAN_URL_V2, Config.PRECISEVALUATIONQUERY, filled from the server's JSON by EvaluationMiddleActivity, EvaluationPayActivity. */
public class EvaluationPayResultBean {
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
        private String complete_time;
        private String token;

        public String getComplete_time() {
            return complete_time;
        }

        public String getToken() {
            return token;
        }
    }
}
