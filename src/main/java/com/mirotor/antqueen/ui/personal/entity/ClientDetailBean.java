/*
 * Models one client's detail reply as a wrapper whose data object holds eight text fields,
 * including both label and labelAll, read through getters only.
 */
package com.mirotor.antqueen.ui.personal.entity;

/** Reply model of Config.GETMYCLIENTDETAILS, filled from the server's JSON by MyClientDetailActivity. */
public class ClientDetailBean {
    /**
     * The field is null until assigned, since it has no initializer or setter, so check getData
     * before reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String phone;
        /**
         * Dates and times are kept as raw strings, so any formatting or comparison needs the
         * caller to parse them first.
         */
        private String lastRechargeDay;
        private String lastConsumptionDay;
        private String registerTime;
        private String avatar;
        private String label;
        private String labelAll;

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getLastRechargeDay() {
            return lastRechargeDay;
        }

        public String getLastConsumptionDay() {
            return lastConsumptionDay;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelAll() {
            return labelAll;
        }
    }
}
