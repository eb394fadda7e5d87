package com.mirotor.antqueen.model.httpdata;

import java.util.List;

public class VinInsuranceModel {
    private String vin;
    private String brandImgUrl;
    private String vin_details;
    private DataBean data;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrandImgUrl() {
        return brandImgUrl;
    }

    public void setBrandImgUrl(String brandImgUrl) {
        this.brandImgUrl = brandImgUrl;
    }

    public String getVin_details() {
        return vin_details;
    }

    public void setVin_details(String vin_details) {
        this.vin_details = vin_details;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String claimCount;
        private String renewCount;
        private String repairCount;
        private String renewMoney;
        private String repairMoney;
        private String claimMoney;
        private List<InsuranceDataBean> insuranceData;
        private AgreementBean agreement;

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

        public List<InsuranceDataBean> getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(List<InsuranceDataBean> insuranceData) {
            this.insuranceData = insuranceData;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public void setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
        }

        public static class InsuranceDataBean {
            private String date;
            private String money;
            private String project;
            private String desc;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public static class AgreementBean {
            private String info;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
