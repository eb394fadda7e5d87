package com.mirotor.newAntQueen.bean;

import java.util.List;

public class PengzhuangBean {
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
        private String pay_money;
        private List<PengzhuangBean.DataBean.ResultHeaderBean> result_header;
        private List<AgreementBean> agreement;
        private String user_money;

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public List<PengzhuangBean.DataBean.ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public void setResult_header(List<PengzhuangBean.DataBean.ResultHeaderBean> result_header) {
            this.result_header = result_header;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public static class ResultHeaderBean {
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
            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
