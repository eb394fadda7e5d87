/*
 * Holds one VIN history record as eight String fields, each with a getter and a setter, no
 * validation and no defaults beyond null. Unlike several sibling models, it does not implement
 * Serializable.
 */
package com.mirotor.antqueen.model;

public class VinHistoryModel {

    public String getXSMC_E() {
        return XSMC_E;
    }

    public void setXSMC_E(String XSMC_E) {
        this.XSMC_E = XSMC_E;
    }

    public String getXSMC_s() {
        return XSMC_s;
    }

    public void setXSMC_s(String XSMC_s) {
        this.XSMC_s = XSMC_s;
    }

    private String id;
    private String vin;
    private String PP;
    private String NK;
    private String CX;
    private String XSMC;
    /**
     * XSMC, XSMC_s and XSMC_E are three independent fields, so setting one leaves the other two
     * untouched. The accessors for the _s and _E variants keep their exact casing.
     */
    private String XSMC_s;
    private String XSMC_E;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPP() {
        return PP;
    }

    public void setPP(String PP) {
        this.PP = PP;
    }

    public String getNK() {
        return NK;
    }

    public void setNK(String NK) {
        this.NK = NK;
    }

    public String getCX() {
        return CX;
    }

    public void setCX(String CX) {
        this.CX = CX;
    }

    public String getXSMC() {
        return XSMC;
    }

    public void setXSMC(String XSMC) {
        this.XSMC = XSMC;
    }
}
