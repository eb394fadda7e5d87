/*
 * Models a clue-list reply that has an int status code beside the data object. The data object's
 * list holds clue rows of contact, content, location and time text.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.MYCLUELIST, filled from the server's JSON by MyClueFragment. */
public class MyClueListBean {
    /**
     * A primitive int, so a reply without a code reads 0, and callers cannot tell that from an
     * explicit 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reached as getData().getList(), and both links may be null when never assigned.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String token;
            private String contact_phone;
            private String content;
            private String car_city;
            private String mileage;
            private String discharge_standard;
            /**
             * The timestamp is kept as raw text, with no parsing here.
             */
            private String created_at;

            public String getToken() {
                return token;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public String getContent() {
                return content;
            }

            public String getCar_city() {
                return car_city;
            }

            public String getMileage() {
                return mileage;
            }

            public String getDischarge_standard() {
                return discharge_standard;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
