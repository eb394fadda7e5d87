/*
 * Maps the one-tap login reply: an int code and a DataBean of six strings, user_token, id, pid,
 * type, phone and key.
 */
package com.mirotor.antqueen.model;

/** Reply model of Config.JIGUANG_LOGIN, filled from the server's JSON by IsLoginUtils. */
public class YiJianLoginBean {
    /**
     * Reads 0 when the reply lacks code, so a check on it cannot tell a missing code from a sent
     * 0.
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
        /**
         * All six are strings, including id and pid, so any numeric use needs a parse.
         */
        private String user_token;
        private String id;
        private String pid;
        private String type;
        private String phone;
        private String key;

        public String getUser_token() {
            return user_token;
        }

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getKey() {
            return key;
        }
    }
}
