/*
 * Holds whether a record exists, a record count and a price kept as text. All three are set at
 * construction and can be changed through setters. The boolean's accessors use the isX and setX
 * naming.
 */
package com.mirotor.antqueen.ui.insurance.entity;

public class InsuranceHaveModel {
    private boolean isHaveRecord;
    private int recordNum;
    private String price;

    public InsuranceHaveModel(boolean isHaveRecord, int recordNum, String price) {
        this.isHaveRecord = isHaveRecord;
        this.recordNum = recordNum;
        this.price = price;
    }

    public boolean isHaveRecord() {
        return isHaveRecord;
    }

    public void setHaveRecord(boolean haveRecord) {
        isHaveRecord = haveRecord;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
