/*
 * Describes one province together with its list of cities, where each city carries names, a prefix
 * string and several integer length and flag values. Both the province and the nested CitiesEntity
 * implement Serializable, so a whole province, cities included, can be written to a stream or
 * passed where a Serializable is required. Values come in only through setters and leave through
 * getters with no validation. The int fields default to 0 and the rest to null until set.
 */
package com.mirotor.antqueen.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel implements Serializable {
    private int ProvinceID;
    private String ProvinceName;
    private String ProvincePrefix;
    /**
     * Serializing a province also serializes this list, so every element must be serializable,
     * which CitiesEntity is. A null list is stored and returned as null.
     */
    private List<CitiesEntity> Cities;

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public void setProvincePrefix(String ProvincePrefix) {
        this.ProvincePrefix = ProvincePrefix;
    }

    public void setCities(List<CitiesEntity> Cities) {
        this.Cities = Cities;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getProvincePrefix() {
        return ProvincePrefix;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this province.
     */
    public List<CitiesEntity> getCities() {
        return Cities;
    }

    /**
     * Declared static, so a city holds no reference to an enclosing province and can be serialized
     * on its own.
     */
    public static class CitiesEntity implements Serializable {
        private int CityID;
        private String CityName;
        private String Name;
        private String CarNumberPrefix;
        private int CarCodeLen;
        private int CarEngineLen;
        private int CarOwnerLen;
        private int ProxyEnable;

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCarNumberPrefix(String CarNumberPrefix) {
            this.CarNumberPrefix = CarNumberPrefix;
        }

        public void setCarCodeLen(int CarCodeLen) {
            this.CarCodeLen = CarCodeLen;
        }

        public void setCarEngineLen(int CarEngineLen) {
            this.CarEngineLen = CarEngineLen;
        }

        public void setCarOwnerLen(int CarOwnerLen) {
            this.CarOwnerLen = CarOwnerLen;
        }

        public void setProxyEnable(int ProxyEnable) {
            this.ProxyEnable = ProxyEnable;
        }

        public int getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public String getName() {
            return Name;
        }

        public String getCarNumberPrefix() {
            return CarNumberPrefix;
        }

        public int getCarCodeLen() {
            return CarCodeLen;
        }

        public int getCarEngineLen() {
            return CarEngineLen;
        }

        public int getCarOwnerLen() {
            return CarOwnerLen;
        }

        public int getProxyEnable() {
            return ProxyEnable;
        }
    }
}
