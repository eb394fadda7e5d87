/*
 * Maps one order status reply: the root holds DataBean with the order's token, id, brand and
 * several status values.
 */
package com.mirotor.antqueen.model;

/** Reply model of Config.ORDER_ONE_STATUS, filled from the server's JSON by BuyRecordActivity. */
public class OneOrderType {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String packageStatus;
        /**
         * status, is_package and isNewPage are ints and read 0 when missing, while packageStatus,
         * is_text and img_type are strings and read null, so checks on the two groups differ.
         */
        private int status;
        private int is_package;
        private String is_text;
        private String img_type;
        private String brand_id;
        /**
         * id is a String here, so comparing it with a numeric id needs a parse or a toString.
         */
        private String id;
        private int isNewPage;
        private String brand_name;

        public String getToken() {
            return token;
        }

        public String getPackageStatus() {
            return packageStatus;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getIs_text() {
            return is_text;
        }

        public String getImg_type() {
            return img_type;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getId() {
            return id;
        }

        public int getIsNewPage() {
            return isNewPage;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
