package com.mirotor.antqueen.model;

import java.util.List;

public class GuaranteeOderBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Result_headerBean> result_header;
        private List<Result_contentBean> result_content;
        private List<AgreementBean> agreement;
        private List<Result_middleBean> result_middle;
        private String user_money;
        private int pay_money_status;
        private String pay_money;
        private String original_price;
        private String preferential_price;

        public List<Result_headerBean> getResult_header() {
            return result_header;
        }

        public void setResult_header(List<Result_headerBean> result_header) {
            this.result_header = result_header;
        }

        public List<Result_contentBean> getResult_content() {
            return result_content;
        }

        public void setResult_content(List<Result_contentBean> result_content) {
            this.result_content = result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public List<Result_middleBean> getResult_middle() {
            return result_middle;
        }

        public void setResult_middle(List<Result_middleBean> result_middle) {
            this.result_middle = result_middle;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public int getPay_money_status() {
            return pay_money_status;
        }

        public void setPay_money_status(int pay_money_status) {
            this.pay_money_status = pay_money_status;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public void setPreferential_price(String preferential_price) {
            this.preferential_price = preferential_price;
        }

        public static class Result_headerBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class Result_contentBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class AgreementBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class Result_middleBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
