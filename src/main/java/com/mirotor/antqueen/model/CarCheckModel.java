/*
 * Holds the car check list reply as a list of entries. Each entry has reservation time, plate,
 * user name, address, brand name and brand image URL, its own token and URL, and an int status.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.CAR_CHECK_LIST_1_4_, filled from the server's JSON by CarCheckFragment. */
public class CarCheckModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String reservation_time;
        private String plate;
        private String user_name;
        private String address;
        /**
         * Status is the only int here; left unset it reads 0, unlike the string fields, which read
         * null.
         */
        private int status;
        private String token;
        private String url;
        private String brand_url;
        private String brand;

        public String getReservation_time() {
            return reservation_time;
        }

        public String getPlate() {
            return plate;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAddress() {
            return address;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }

        public String getBrand_url() {
            return brand_url;
        }

        public String getBrand() {
            return brand;
        }
    }
}
