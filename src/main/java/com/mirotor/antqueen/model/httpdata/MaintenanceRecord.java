/*
 * Wraps the rows of a record list under data.list. Unlike the insurance rows, each ListBean mixes
 * types: is_package, status, isShowButton, is_show_rating, packageStatus, isNewPage and
 * orderStatus are ints, while the prices, ids and is_read stay Strings. A missing int reads as 0
 * and a missing String as null, so a 0 flag can't be told apart from an absent one. Only
 * is_show_rating and is_read have setters, and every other field is read-only once filled.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.DATALIST, filled from the server's JSON by PersonalMaintenanceFragment, RecordPresenterImpl. */
public class MaintenanceRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Rows are reached as getData().getList().get(i), and data or list may be null if never
         * set.
         */
        public static class ListBean {
            private String date;
            private String vin_details;
            private String totalPrice;
            private String remark;
            private int is_package;
            private int status;
            private String insuranceReorder;
            private int isShowButton;
            private int is_show_rating;
            private int packageStatus;
            /**
             * maintenancePrice, insurance_price and totalPrice are text, not numbers, so adding
             * them needs parsing first, and Float.parseFloat throws on a null one.
             */
            private String maintenancePrice;
            private String insurance_price;
            private String img_url;
            private String vin;
            private String is_read;
            private String id;
            private String token;
            private String is_text;
            private String img_type;
            private String brand_id;
            private int isNewPage;
            private String brand_name;
            private int orderStatus;

            public String getDate() {
                return date;
            }

            public String getVin_details() {
                return vin_details;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getRemark() {
                return remark;
            }

            public int getIs_package() {
                return is_package;
            }

            public int getStatus() {
                return status;
            }

            public String getInsuranceReorder() {
                return insuranceReorder;
            }

            public int getIsShowButton() {
                return isShowButton;
            }

            public int getIs_show_rating() {
                return is_show_rating;
            }

            /**
             * This is one of the two setters, and it lets is_show_rating change on a row that is
             * already built.
             */
            public void setIs_show_rating(int is_show_rating) {
                this.is_show_rating = is_show_rating;
            }

            public int getPackageStatus() {
                return packageStatus;
            }

            public String getMaintenancePrice() {
                return maintenancePrice;
            }

            public String getInsurance_price() {
                return insurance_price;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getVin() {
                return vin;
            }

            public String getIs_read() {
                return is_read;
            }

            /**
             * is_read is a String here, unlike the int flags above, so checks against it are text
             * comparisons.
             */
            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public String getId() {
                return id;
            }

            public String getToken() {
                return token;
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

            public int getIsNewPage() {
                return isNewPage;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
