/*
 * Holds the reply to a login check: a code and a message at the top level. Inside data are the
 * user's id, token, name, pid, type and phone, plus a password-change token. Both levels are
 * Serializable, so the reply can be serialized as a whole.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.io.Serializable;

/** Reply model of Config.VERIFYLOGIN, filled from the server's JSON by GetVercodeActivity. */
public class VerifyLoginBean implements Serializable {
    private DataBean data;
    /**
     * An int that reads 0 when the reply has no code, so a missing code looks the same as a code
     * of 0.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private String updatePwdToken;
        private String id;
        private String token;
        private String name;
        private String pid;
        private String type;
        private String phone;

        public String getUpdatePwdToken() {
            return updatePwdToken;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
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

        /**
         * The one settable field, so a caller can fill in or replace the phone after parsing.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
