/*
 * Mutable claim record filled one field at a time through setters. Each of its thirteen values,
 * including the dates, the claim status and the paid sum, is kept as unparsed text. Any date
 * ordering or arithmetic on the amount must therefore parse the string first, and a field whose
 * setter never ran reads null.
 */
package com.mirotor.antqueen.info;

/** One insurance claim record (policy, company, dates, claim status, amount paid) of the insurance result list. */
public class InsuranceResult {
    private String startdate;
    private String claimdate;
    /**
     * Claim status is stored exactly as given; no value is checked or normalised here.
     */
    private String claimstatus;
    private String cliaimqueryno;
    private String companycode;
    /**
     * Damage, report and case-end dates are separate strings, and nothing checks that they fall in
     * order.
     */
    private String damagedate;
    private String endcasedate;
    private String endddate;
    private String licenseno;
    private String reportdate;
    private String risktype;
    /**
     * Amount paid on the claim, as a string; a caller summing claims must parse it and handle null
     * when setSumpaid was never called.
     */
    private String sumpaid;
    private String policyno;

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setClaimdate(String claimdate) {
        this.claimdate = claimdate;
    }

    public String getClaimstatus() {
        return claimstatus;
    }

    public void setClaimstatus(String claimstatus) {
        this.claimstatus = claimstatus;
    }

    public void setCliaimqueryno(String cliaimqueryno) {
        this.cliaimqueryno = cliaimqueryno;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getDamagedate() {
        return damagedate;
    }

    public void setDamagedate(String damagedate) {
        this.damagedate = damagedate;
    }

    public String getEndcasedate() {
        return endcasedate;
    }

    public void setEndcasedate(String endcasedate) {
        this.endcasedate = endcasedate;
    }

    public void setEndddate(String endddate) {
        this.endddate = endddate;
    }

    public String getLicenseno() {
        return licenseno;
    }

    public void setLicenseno(String licenseno) {
        this.licenseno = licenseno;
    }

    public String getReportdate() {
        return reportdate;
    }

    public void setReportdate(String reportdate) {
        this.reportdate = reportdate;
    }

    public String getRisktype() {
        return risktype;
    }

    public void setRisktype(String risktype) {
        this.risktype = risktype;
    }

    public String getSumpaid() {
        return sumpaid;
    }

    public void setSumpaid(String sumpaid) {
        this.sumpaid = sumpaid;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }
}
