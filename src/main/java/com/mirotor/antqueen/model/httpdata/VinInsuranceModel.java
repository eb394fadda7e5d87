/*
 * Holds a VIN insurance detail in two layers. vin, brandImgUrl and vin_details sit at the top, and
 * data holds counts, money totals, a list of dated entries and an agreement object. Every count
 * and total is a String, so sums or comparisons need parsing first. No field has a setter, and
 * each reads null when unset.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.VIN_INSURANCE_DETAIL_CAR_1_4, filled from the server's JSON by InsurancePresenterImpl. */
public class VinInsuranceModel {
    private String vin;
    private String brandImgUrl;
    private String vin_details;
    private DataBean data;

    public String getVin() {
        return vin;
    }

    public String getBrandImgUrl() {
        return brandImgUrl;
    }

    public String getVin_details() {
        return vin_details;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Counts such as claimCount are text, for example "3" rather than 3, and Integer.parseInt
         * throws on a null one.
         */
        private String claimCount;
        private String renewCount;
        private String repairCount;
        private String renewMoney;
        private String repairMoney;
        private String claimMoney;
        private List<InsuranceDataBean> insuranceData;
        /**
         * This is a nested object, not a String, so getAgreement().getInfo() needs agreement to be
         * non-null first.
         */
        private AgreementBean agreement;

        public String getClaimCount() {
            return claimCount;
        }

        public String getRenewCount() {
            return renewCount;
        }

        public String getRepairCount() {
            return repairCount;
        }

        public String getRenewMoney() {
            return renewMoney;
        }

        public String getRepairMoney() {
            return repairMoney;
        }

        public String getClaimMoney() {
            return claimMoney;
        }

        public List<InsuranceDataBean> getInsuranceData() {
            return insuranceData;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        /**
         * One entry of insuranceData, which keeps its own date, money, project and desc as text.
         */
        public static class InsuranceDataBean {
            private String date;
            private String money;
            private String project;
            private String desc;

            public String getDate() {
                return date;
            }

            public String getMoney() {
                return money;
            }

            public String getProject() {
                return project;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class AgreementBean {
            private String info;

            public String getInfo() {
                return info;
            }
        }
    }
}
