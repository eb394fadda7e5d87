/*
 * Holds one inquiry under data: vin, brand and image strings, an is_img int flag and two prices
 * stored as floats. As floats, query_price and ticket_price default to 0.0 when absent and carry
 * binary rounding; for example, 0.1f is stored as a value slightly above 0.1.
 */
package com.mirotor.antqueen.model.httpdata;

/** Reply model of Config.RECORD_INQUIRING, filled from the server's JSON by RecordInquiringActivity. */
public class RecordInquiringModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_img;
        private String vin;
        private String brand_img;
        private String img_url;
        private String brand_text;
        private float query_price;
        private float ticket_price;

        public int getIs_img() {
            return is_img;
        }

        public String getVin() {
            return vin;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getBrand_text() {
            return brand_text;
        }

        public float getQuery_price() {
            return query_price;
        }

        public float getTicket_price() {
            return ticket_price;
        }
    }
}
