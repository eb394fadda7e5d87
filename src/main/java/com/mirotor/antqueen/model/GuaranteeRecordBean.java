/*
 * Maps the guarantee record list reply: code and msg at the root and a list of DataBean rows, one
 * per record, each with car, date, payment and status fields.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.GET_GUARANTEE_LIST, filled from the server's JSON by GuaranteeRecordFragment. */
public class GuaranteeRecordBean {
    private int code;
    /**
     * The root data is a JSON array here, not an object, so it maps straight to a List; null if
     * the reply omits it.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String car_model;
        private String vin;
        private String buy_car_date;
        private String mileage;
        private String pay_money;
        private String create_time;
        /**
         * statusMsg is the text the server sends and status the int beside it; status reads 0 when
         * absent, while statusMsg would be null.
         */
        private String statusMsg;
        private int status;
        private String token;
        /**
         * is_detector is a String, not an int like status, so a check on it must compare strings.
         */
        private String is_detector;

        public String getCar_model() {
            return car_model;
        }

        public String getVin() {
            return vin;
        }

        public String getBuy_car_date() {
            return buy_car_date;
        }

        public String getMileage() {
            return mileage;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getIs_detector() {
            return is_detector;
        }
    }
}
