/*
 * Holds a response envelope of an int status code, a message and one nested data object, and
 * exposes every field through plain getters and setters with no checks or conversion. The nested
 * object carries dealer details: a name and company, a city name and id, a numeric type with a
 * text form, several image fields, an image type and a review message. Nothing here fills any
 * field in, so until a setter runs the int fields read 0 and every other field reads null.
 */
package com.mirotor.antqueen.ui.personal.entity;

public class AuchenInfoBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested data object; being static, it can be created without an enclosing envelope instance.
     */
    public static class DataBean {

        private String cardealer;
        private String dealerName;
        private String cityName;
        /**
         * The city id is held as a String, not a number, so callers compare it as text.
         */
        private String cityId;
        private String businessImg;
        private String storefrontImg;
        private String dealerTypeMsg;
        private String dealerCompany;
        private String idCardImg;
        /**
         * Numeric dealer type; dealerTypeMsg holds a separate text value that this class never
         * derives from or checks against it.
         */
        private int dealerType;
        /**
         * The image type is a String as well, and no link to the image fields is enforced here.
         */
        private String imgType;
        private String dealerReviewMsg;

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        public String getCardealer() {
            return cardealer;
        }

        public void setCardealer(String cardealer) {
            this.cardealer = cardealer;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getDealerCompany() {
            return dealerCompany;
        }

        public void setDealerCompany(String dealerCompany) {
            this.dealerCompany = dealerCompany;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public int getDealerType() {
            return dealerType;
        }

        public void setDealerType(int dealerType) {
            this.dealerType = dealerType;
        }

        public String getDealerTypeMsg() {
            return dealerTypeMsg;
        }

        public void setDealerTypeMsg(String dealerTypeMsg) {
            this.dealerTypeMsg = dealerTypeMsg;
        }

        public String getIdCardImg() {
            return idCardImg;
        }

        public void setIdCardImg(String idCardImg) {
            this.idCardImg = idCardImg;
        }

        public String getBusinessImg() {
            return businessImg;
        }

        public void setBusinessImg(String businessImg) {
            this.businessImg = businessImg;
        }

        public String getStorefrontImg() {
            return storefrontImg;
        }

        public void setStorefrontImg(String storefrontImg) {
            this.storefrontImg = storefrontImg;
        }

        public String getDealerReviewMsg() {
            return dealerReviewMsg;
        }

        public void setDealerReviewMsg(String dealerReviewMsg) {
            this.dealerReviewMsg = dealerReviewMsg;
        }
    }
}
