package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class GradePengZhuangBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBeanXX {
        public static class IndependentTextBean {
            private int status;
            private String date;
            private String mileage;
            private String type;
            private String project;
            private String materials;
            private String other;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getMaterials() {
                return materials;
            }

            public void setMaterials(String materials) {
                this.materials = materials;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }
        }

        public static class MainDataBean {
            public static class DataBean {
            }
        }

        public static class StateDataBean {
            public static class BodyPartPBean {
            }

            public static class ImportantPBean {
            }

            public static class ExteriorPBean {
            }

            public static class BodyPartBean {
            }

            public static class WaterBean {
            }

            public static class MileageDataBean {
            }

            public static class ExteriorBean {
            }

            public static class RecallBean {
            }

            public static class ImportantBean {
            }

            public static class FireBean {
            }
        }

        public static class InsuranceDataBean {
            public static class DataBeanX {
            }
        }
    }

    public static class DataBean {
        private String is_show_rating;
        private String ruleUrl;
        private String reportUrl;
        private String brandImgUrl;
        private int is_package;
        private InsuranceDataBean insuranceData;
        private MainDataBean mainData;
        private List<IndependentTextBean> independentText;
        private int is_feedback;
        private String isRedEnvelope;
        private AgreementBean agreement;
        private String brand_name;
        private String vin;
        private String date;
        private int carLevel;
        private String ratingLevelImg;
        private String maintenanceSpecialField;
        private State_dataBean state_data;
        private String exteriorImgUrl;
        private CarInfoBean carInfo;

        public String getIs_show_rating() {
            return is_show_rating;
        }

        public void setIs_show_rating(String is_show_rating) {
            this.is_show_rating = is_show_rating;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public InsuranceDataBean getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(InsuranceDataBean insuranceData) {
            this.insuranceData = insuranceData;
        }

        public MainDataBean getMainData() {
            return mainData;
        }

        public void setMainData(MainDataBean mainData) {
            this.mainData = mainData;
        }

        public List<IndependentTextBean> getIndependentText() {
            return independentText;
        }

        public void setIndependentText(List<IndependentTextBean> independentText) {
            this.independentText = independentText;
        }

        public int getIs_feedback() {
            return is_feedback;
        }

        public void setIs_feedback(int is_feedback) {
            this.is_feedback = is_feedback;
        }

        public String getIsRedEnvelope() {
            return isRedEnvelope;
        }

        public void setIsRedEnvelope(String isRedEnvelope) {
            this.isRedEnvelope = isRedEnvelope;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public void setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCarLevel() {
            return carLevel;
        }

        public void setCarLevel(int carLevel) {
            this.carLevel = carLevel;
        }

        public String getRatingLevelImg() {
            return ratingLevelImg;
        }

        public void setRatingLevelImg(String ratingLevelImg) {
            this.ratingLevelImg = ratingLevelImg;
        }

        public String getMaintenanceSpecialField() {
            return maintenanceSpecialField;
        }

        public void setMaintenanceSpecialField(String maintenanceSpecialField) {
            this.maintenanceSpecialField = maintenanceSpecialField;
        }

        public State_dataBean getState_data() {
            return state_data;
        }

        public void setState_data(State_dataBean state_data) {
            this.state_data = state_data;
        }

        public String getExteriorImgUrl() {
            return exteriorImgUrl;
        }

        public void setExteriorImgUrl(String exteriorImgUrl) {
            this.exteriorImgUrl = exteriorImgUrl;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public static class InsuranceDataBean {
            private String data;
            private int status;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public static class DataBean {
            }
        }

        public static class MainDataBean {
            private int status;
            private String data;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }
        }

        public static class IndependentTextBean {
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

        public static class State_dataBean {
            private List<WaterBean> water;
            private List<FireBean> fire;
            private List<RecallBean> recall;
            private String body_part_p;
            private String body_part;
            private List<ImportantBean> important;
            private List<Important_pBean> important_p;
            private String exterior_p;
            private String exterior;
            private List<MileageDataBean> mileageData;

            public List<WaterBean> getWater() {
                return water;
            }

            public void setWater(List<WaterBean> water) {
                this.water = water;
            }

            public List<FireBean> getFire() {
                return fire;
            }

            public void setFire(List<FireBean> fire) {
                this.fire = fire;
            }

            public List<RecallBean> getRecall() {
                return recall;
            }

            public void setRecall(List<RecallBean> recall) {
                this.recall = recall;
            }

            public String getBody_part_p() {
                return body_part_p;
            }

            public void setBody_part_p(String body_part_p) {
                this.body_part_p = body_part_p;
            }

            public String getBody_part() {
                return body_part;
            }

            public void setBody_part(String body_part) {
                this.body_part = body_part;
            }

            public List<ImportantBean> getImportant() {
                return important;
            }

            public void setImportant(List<ImportantBean> important) {
                this.important = important;
            }

            public List<Important_pBean> getImportant_p() {
                return important_p;
            }

            public void setImportant_p(List<Important_pBean> important_p) {
                this.important_p = important_p;
            }

            public String getExterior_p() {
                return exterior_p;
            }

            public void setExterior_p(String exterior_p) {
                this.exterior_p = exterior_p;
            }

            public String getExterior() {
                return exterior;
            }

            public void setExterior(String exterior) {
                this.exterior = exterior;
            }

            public List<MileageDataBean> getMileageData() {
                return mileageData;
            }

            public void setMileageData(List<MileageDataBean> mileageData) {
                this.mileageData = mileageData;
            }

            public static class WaterBean {
            }

            public static class FireBean {
            }

            public static class RecallBean {
            }

            public static class Body_part_pBean {
            }

            public static class ImportantBean {
            }

            public static class Important_pBean {
            }

            public static class Exterior_pBean {
            }

            public static class MileageDataBean {
            }
        }

        public static class CarInfoBean {
            private String carAge;
            private String lastTime;
            private String averageYear;
            private String maxMileage;

            public String getCarAge() {
                return carAge;
            }

            public void setCarAge(String carAge) {
                this.carAge = carAge;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public String getAverageYear() {
                return averageYear;
            }

            public void setAverageYear(String averageYear) {
                this.averageYear = averageYear;
            }

            public String getMaxMileage() {
                return maxMileage;
            }

            public void setMaxMileage(String maxMileage) {
                this.maxMileage = maxMileage;
            }
        }
    }
}
