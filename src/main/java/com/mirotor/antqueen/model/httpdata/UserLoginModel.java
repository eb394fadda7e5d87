/*
 * Holds a login result: user_token and key sit at the top level beside data, which holds id, pid,
 * type and phone Strings. There are no setters, so unset fields read as null.
 */
package com.mirotor.antqueen.model.httpdata;

/** Reply model of Config.VERIFY_LOGIN, filled from the server's JSON by LoginPresenterImpl. */
public class UserLoginModel {
    private DataBean data;
    /**
     * Read this from the top level, not from data.
     */
    private String user_token;
    private String key;

    public DataBean getData() {
        return data;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getKey() {
        return key;
    }

    public static class DataBean {
        private String id;
        private String pid;
        private String type;
        private String phone;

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
    }
}
