/*
 * Collects the filters of a garage collection query and turns them into a request parameter map.
 * Status and sort start with defaults, brand and vehicle text start null, and a fixed special word
 * goes into every map.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReqGarageEntity {
    private final String specialWord = "user_id查找";
    private String status = "3";
    private String sort = "默认排序";
    private String brand;
    private String vehicleStr;

    public ReqGarageEntity() {
    }

    public ReqGarageEntity(String status, String sort, String brand, String vehicleStr) {
        this.status = status;
        this.sort = sort;
        this.brand = brand;
        this.vehicleStr = vehicleStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVehicleStr() {
        return vehicleStr;
    }

    public void setVehicleStr(String vehicleStr) {
        this.vehicleStr = vehicleStr;
    }

    /**
     * special_word and status are always put, even a null status from the four-argument
     * constructor; sort, brand and vehicle text go in only when StringUtils.isNotBlank passes, so
     * null, empty and whitespace-only values are dropped. Example: the no-argument constructor
     * with brand set to a single space gives special_word, status 3 and the default sort, with no
     * brand key.
     */
    public Map<String, String> getReqCollectionMap() {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("special_word", specialWord);
        reqMap.put("status", status);
        if (StringUtils.isNotBlank(sort)) {
            reqMap.put("sort", sort);
        }
        if (StringUtils.isNotBlank(brand)) {
            reqMap.put("brand", brand);
        }
        if (StringUtils.isNotBlank(vehicleStr)) {
            reqMap.put("verhicle", vehicleStr);
        }
        return reqMap;
    }

}
