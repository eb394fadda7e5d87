/*
 * Holds a withdrawal-info reply as a wrapper whose one data object carries four text fields, read
 * through getters only.
 */
package com.mirotor.antqueen.ui.personal.entity;

/** Reply model of Config.GETWITHDRAWINFO, filled from the server's JSON by WithDrawActivity. */
public class BankInfoBean {
    /**
     * Has no initializer, setter or constructor, so it stays null unless something writes the
     * private field directly, such as a reflective JSON mapper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankName;
        private String bankCard;
        private String username;
        private String money;

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            return money;
        }
    }
}
