package com.mirotor.antqueen.model.httpdata;

public class RecordInquiringModel {
    private RecordInquiringModel.DataBean data;

    public RecordInquiringModel.DataBean getData() {
        return data;
    }

    public void setData(RecordInquiringModel.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int is_img;
        private String vin;
        private String brand_img;
        private String img_url;
        private String brand_text;
        private String query_price;
        private int ticket_price;

        public int getIs_img() {
            return is_img;
        }

        public void setIs_img(int is_img) {
            this.is_img = is_img;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getBrand_text() {
            return brand_text;
        }

        public void setBrand_text(String brand_text) {
            this.brand_text = brand_text;
        }

        public String getQuery_price() {
            return query_price;
        }

        public void setQuery_price(String query_price) {
            this.query_price = query_price;
        }

        public int getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(int ticket_price) {
            this.ticket_price = ticket_price;
        }
    }
}
