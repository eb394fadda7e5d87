/*
 * Wraps a list of insurance record rows under data.list, and each ListBean keeps every value as a
 * String, flags and counts included. Apart from setIs_read, no code here assigns a field, so
 * values come from outside the class and anything never filled in reads as null. Reaching a row
 * takes data, then list, then the index, and each of those steps can be null.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.INSURANCELIST, filled from the server's JSON by InsuranceRecordFragment, PersonalInsuranceFragment, RecordPresenterImpl. */
public class InsuranceRecord {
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
         * Because every field is a String, is_vin, is_read, status and claim_count have to be
         * compared or parsed as text, and a missing value gives null rather than 0.
         */
        public static class ListBean {
            private String type;
            private String token;
            private String vin;
            private String is_vin;
            private String id;
            private String policy_num;
            private String price;
            private String date;
            private String imgUrl;
            private String modelName;
            private String status;
            private String is_read;
            private String claim_count;

            public String getType() {
                return type;
            }

            public String getToken() {
                return token;
            }

            public String getVin() {
                return vin;
            }

            public String getIs_vin() {
                return is_vin;
            }

            public String getId() {
                return id;
            }

            public String getPolicy_num() {
                return policy_num;
            }

            public String getPrice() {
                return price;
            }

            public String getDate() {
                return date;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getModelName() {
                return modelName;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_read() {
                return is_read;
            }

            /**
             * This is the only setter, so is_read is the one field that can change on a row after
             * it is filled.
             */
            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public String getClaim_count() {
                return claim_count;
            }
        }
    }
}
