package com.mirotor.antqueen.ui.record.bean;

/** Reply model of Config.VIN_INSURANCE_DETAIL_CAR_V2, filled from the server's JSON by InsuranceRecordFragment, PersonalInsuranceFragment. */
public class SpecialQueryBean {
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
