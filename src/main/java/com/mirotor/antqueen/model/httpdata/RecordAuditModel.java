/*
 * Holds one audit result under data: an order number, brand and vin details, a date, two info
 * texts, and two int flags, isRefund and orderStatus. There are no setters, so the fields keep
 * what was filled in; the ints read as 0 when absent and the Strings as null.
 */
package com.mirotor.antqueen.model.httpdata;

/** Reply model of Config.MAINTENANCE_GRADE, filled from the server's JSON by AuditActivity. */
public class RecordAuditModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private int isRefund;
        private String brand_name;
        private String vin;
        private String brandImgUrl;
        private String date;
        private String maintenanceInfo;
        /**
         * failInfo and maintenanceInfo are separate Strings, and either one may be null when it
         * was not filled.
         */
        private String failInfo;
        private int orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getVin() {
            return vin;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public String getDate() {
            return date;
        }

        public String getMaintenanceInfo() {
            return maintenanceInfo;
        }

        public String getFailInfo() {
            return failInfo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
