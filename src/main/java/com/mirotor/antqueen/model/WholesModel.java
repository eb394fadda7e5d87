/*
 * Models a list response in which a message, a success value and an error code, all kept as
 * Strings, wrap a list of Data rows. Data mixes values received for a car, such as price, images,
 * VIN and contact numbers, with client-side state such as the selection flag, the sort type and
 * the isShouQI state. The masked phone is derived lazily in getPhoneX from phone and then cached
 * in phoneX. Only Data implements Serializable; the outer wrapper does not.
 */
package com.mirotor.antqueen.model;

import java.io.Serializable;
import java.util.List;

public class WholesModel {
    private String message;
    /**
     * success is text rather than a boolean, so callers compare its string value. It is null until
     * set.
     */
    private String success;
    private List<Data> data;
    private String errorCode;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * A static nested class, so a Data holds no reference to a WholesModel and can be
     * serialized on its own.
     */
    public static class Data implements Serializable {
        public boolean isSel() {
            return isSel;
        }

        /**
         * Plain selection flag that nothing in this class clears. Because it is not transient, it
         * also travels with the object through serialization.
         */
        public void setSel(boolean sel) {
            isSel = sel;
        }

        /**
         * isSel defaults to false, and sortType, isCardealer, record4S and isAudit default to 0,
         * until their setters run.
         */
        private boolean isSel;
        private String brand;
        private String phone;
        private String phoneX;

        public String getChPrice() {
            return chPrice;
        }

        public void setChPrice(String chPrice) {
            this.chPrice = chPrice;
        }

        private String chPrice;

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        private int sortType;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        private String modelName;
        private int dischargeStandard;

        public void setDischargeStandard(int dischargeStandard) {
        }

        public String getDealerType() {
            return dealerType;
        }

        public void setDealerType(String dealerType) {
            this.dealerType = dealerType;
        }

        private String dealerType;
        private String lookFrequency;

        public String getLookFrequency() {
            return lookFrequency;
        }

        public void setLookFrequency(String lookFrequency) {
            this.lookFrequency = lookFrequency;
        }

        private String chDischargeStandard;

        public String getChDischargeStandard() {
            return chDischargeStandard;
        }

        public void setChDischargeStandard(String chDischargeStandard) {
            this.chDischargeStandard = chDischargeStandard;
        }

        public int getIsCardealer() {
            return isCardealer;
        }

        public void setIsCardealer(int isCardealer) {
            this.isCardealer = isCardealer;
        }

        private int isCardealer;

        public int getRecord4S() {
            return record4S;
        }

        public void setRecord4S(int record4s) {
            record4S = record4s;
        }

        private int record4S;

        /**
         * A value set here takes precedence: getPhoneX returns it as is and derives a masked phone
         * only when it is null or empty.
         */
        public void setPhoneX(String phoneX) {
            this.phoneX = phoneX;
        }

        public String getFixedPhone() {
            return fixedPhone;
        }

        public void setFixedPhone(String fixedPhone) {
            this.fixedPhone = fixedPhone;
        }

        private String fixedPhone;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        private String userName;

        public int getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(int isAudit) {
            this.isAudit = isAudit;
        }

        private int isAudit;

        public String getOriRegistTime() {
            return oriRegistTime;
        }

        public void setOriRegistTime(String oriRegistTime) {
            this.oriRegistTime = oriRegistTime;
        }

        /**
         * oriRegistTime and registrationTime are separate fields with their own setters, and
         * neither is derived from the other.
         */
        private String oriRegistTime;
        private String title;
        private String mileage;

        public String getBrand() {
            return brand;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public String getMileage() {
            return mileage;
        }

        public float getPrice() {
            return price;
        }

        public String getCarCity() {
            return carCity;
        }

        public String getCarDesc() {
            return carDesc;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public String getToken() {
            return token;
        }

        public String getVin() {
            return vin;
        }

        /**
         * Returns the stored array itself, so a caller that changes its elements changes this row.
         */
        public String[] getCarImage() {
            return carImage;
        }

        /**
         * price is a float, so a value like 12.3 is held as the nearest float. It is 0 when unset.
         */
        private float price;
        private String carCity;
        private String carDesc;
        private String gmtModified;
        private String portrait;
        private String registrationTime;
        private String token;
        private String vin;
        private String[] carImage;

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setCarImage(String[] carImage) {
            this.carImage = carImage;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }


        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCarCity(String carCity) {
            this.carCity = carCity;
        }

        public void setCarDesc(String carDesc) {
            this.carDesc = carDesc;
        }


        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        // 便于判断是否是收起状态还是展开状态
        private int isShouQI = 0;

        /**
         * isShouQI starts at 0 for every new row, and only setIsShouQI changes it.
         */
        public int getIsShouQI() {
            return isShouQI;
        }

        public void setIsShouQI(int isShouQI) {
            this.isShouQI = isShouQI;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getPhoneX() {
            // The masked form is computed only when phoneX is null or empty and phone has at least
            // 11 characters, and it is then stored in phoneX. Later calls return the cached value
            // even after setPhone changes the number. A shorter phone leaves phoneX as it was,
            // null or empty.
            if((phoneX == null || phoneX.length() == 0) && getPhone() != null && getPhone().length() >= 11){
                phoneX = dosubtext(getPhone());
            }
            return phoneX;
        }

        // 遮盖手机号第4到7位
        private String dosubtext(String tphone){
            // Keeps the first 3 characters, adds four asterisks, then keeps everything from index
            // 7 on; for example, "12345678901" becomes "123****8901", and a 12-character input
            // keeps its last 5. An input shorter than 7 characters would throw
            // StringIndexOutOfBoundsException, which getPhoneX avoids by requiring 11.
            String cc = tphone.substring(0, 3) + "****" + tphone.substring(7);
            return cc;
        }



        public int getDischargeStandard() {
            return dischargeStandard;
        }

    }
}
