/*
 * Holds a parsed response: top-level strings and an int status, plus a nested DataBean with
 * aggregate counts and amounts, an AgreementBean with a title and text, and a list of
 * InsuranceDataBean entries. Every class is a plain holder whose getters and setters store and
 * return values unchanged, with no validation, so any absent field stays null, or 0 for the int
 * status.
 */
package com.mirotor.newAntQueen.bean;

import com.mirotor.newAntQueen.base.BaseBean;

import java.util.List;

public class CollisionBean extends BaseBean {

    /**
     * vin and vin_details are separate strings; nothing here ties one to the other, so setting one
     * leaves the other unchanged.
     */
    private String vin;

    private String reportUrl;
    /**
     * status is the only primitive among these fields, so it defaults to 0 rather than null when
     * unset, and callers cannot tell an explicit 0 from a missing value.
     */
    private int status;
    /**
     * failInfo and insuranceInfo are plain strings; no structure is parsed or checked here.
     */
    private String failInfo;
    private String insuranceInfo;
    /**
     * Null until set; callers must check it before reading nested counts or the insurance list.
     */
    private DataBean data;
    private String brandImgUrl;

    private String vin_details;

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin_details() {
        return vin_details;
    }

    public void setVin_details(String vin_details) {
        this.vin_details = vin_details;
    }

    public String getBrandImgUrl() {
        return brandImgUrl;
    }

    public void setBrandImgUrl(String brandImgUrl) {
        this.brandImgUrl = brandImgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFailInfo() {
        return failInfo;
    }

    public void setFailInfo(String failInfo) {
        this.failInfo = failInfo;
    }

    public String getInsuranceInfo() {
        return insuranceInfo;
    }

    public void setInsuranceInfo(String insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class so a reflective mapper can create it without an outer instance.
     */
    public static class DataBean {
        private String titleAgreement;

        /**
         * Counts and amounts are strings, not numbers, so summing or comparing them needs parsing
         * that handles null, empty or non-numeric text; compared as text, "10" sorts before "3"
         * because '1' comes before '3'.
         */
        private String claimCount;
        private String renewCount;
        private String repairCount;
        private String claimMoney;
        private String renewMoney;
        private String repairMoney;
        private AgreementBean agreement;
        /**
         * The setter stores the list reference and the getter returns the same object, so a
         * caller's edits change this bean's data; it is null when absent, not empty.
         */
        private List<InsuranceDataBean> insuranceData;

        public String getTitleAgreement() {
            return titleAgreement;
        }

        public void setTitleAgreement(String titleAgreement) {
            this.titleAgreement = titleAgreement;
        }

        public String getClaimCount() {
            return claimCount;
        }

        public void setClaimCount(String claimCount) {
            this.claimCount = claimCount;
        }

        public String getRenewCount() {
            return renewCount;
        }

        public void setRenewCount(String renewCount) {
            this.renewCount = renewCount;
        }

        public String getRepairCount() {
            return repairCount;
        }

        public void setRepairCount(String repairCount) {
            this.repairCount = repairCount;
        }

        public String getRenewMoney() {
            return renewMoney;
        }

        public void setRenewMoney(String renewMoney) {
            this.renewMoney = renewMoney;
        }

        public String getRepairMoney() {
            return repairMoney;
        }

        public void setRepairMoney(String repairMoney) {
            this.repairMoney = repairMoney;
        }

        public String getClaimMoney() {
            return claimMoney;
        }

        public void setClaimMoney(String claimMoney) {
            this.claimMoney = claimMoney;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public void setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
        }

        public List<InsuranceDataBean> getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(List<InsuranceDataBean> insuranceData) {
            this.insuranceData = insuranceData;
        }

        /**
         * Only a title and an info text, both stored verbatim with no markup handling here.
         */
        public static class AgreementBean {
            private String title;
            private String info;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        /**
         * One entry of the insurance list; its amounts are strings like the totals above, and
         * nothing here checks that entries add up to the DataBean totals.
         */
        public static class InsuranceDataBean {
            private String damage_money;
            private String repair_money;
            private String renewal_amount;

            private String other_amount;
            private String description;

            /**
             * date is kept as text, so sorting or formatting entries by date must parse it first.
             */
            private String date;
            private String project;
            private String material;

            /**
             * As in the other classes, these accessors pass values through unchanged, including
             * null.
             */
            public String getDamage_money() {
                return damage_money;
            }

            public void setDamage_money(String damage_money) {
                this.damage_money = damage_money;
            }

            public String getRepair_money() {
                return repair_money;
            }

            public void setRepair_money(String repair_money) {
                this.repair_money = repair_money;
            }

            public String getRenewal_amount() {
                return renewal_amount;
            }

            public void setRenewal_amount(String renewal_amount) {
                this.renewal_amount = renewal_amount;
            }

            public String getOther_amount() {
                return other_amount;
            }

            public void setOther_amount(String other_amount) {
                this.other_amount = other_amount;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
