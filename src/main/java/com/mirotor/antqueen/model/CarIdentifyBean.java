/*
 * Holds the car identify reply as a list of entries, each with VIN, model name, date, payment
 * amount, token and four ints: status, isSelect, modelNum and is_free. Only model_name has a
 * setter, so callers can replace the model name after parsing while the other fields keep what was
 * filled.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.CAR_IDENTIFY, filled from the server's JSON by CarIdentifyFragment, GuaranteeRecordFragment. */
public class CarIdentifyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String vin;
        private String model_name;
        /**
         * Int flags like this read 0 when unset.
         */
        private int isSelect;
        private int modelNum;
        private String token;
        private int is_free;
        /**
         * Amount as text, unlike the int fields beside it.
         */
        private String pay_money;
        private String date;

        public int getStatus() {
            return status;
        }

        public String getVin() {
            return vin;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public int getModelNum() {
            return modelNum;
        }

        public String getToken() {
            return token;
        }

        public int getIs_free() {
            return is_free;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getDate() {
            return date;
        }
    }
}
