/*
 * Holds a car model list reply: code plus a list of DataBean rows, each with a model's name, VIN,
 * date, image, pay amount, token and several integer markers. The list is null when data is
 * absent, and otherwise keeps the order of the reply.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.CAR_MODEL, filled from the server's JSON by CarModelListFragment. */
public class NewCarModelListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String model_name;
        private String vin;
        private String date;
        /**
         * The five int fields each default to 0 when their key is missing, so 0 cannot tell an
         * absent key from a sent 0; pay_money, by contrast, is a string.
         */
        private int status;
        private int type;
        private int is_free;
        private String pay_money;
        private String imgUrl;
        private int isSelect;
        private int modelNum;
        private String token;

        public String getModel_name() {
            return model_name;
        }

        public String getVin() {
            return vin;
        }

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getIs_free() {
            return is_free;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getImgUrl() {
            return imgUrl;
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
    }
}
