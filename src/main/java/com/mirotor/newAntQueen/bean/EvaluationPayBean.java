package com.mirotor.newAntQueen.bean;

import java.util.List;

public class EvaluationPayBean {
    private int code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private String pay_money;
        private String user_money;
        private List<DataBean.ResultHeaderBean> result_header;
        private List<DataBean.ResultContentBean> result_content;
        private List<AgreementBean> agreement;
        private Repeat_orderBean repeat_order;
        private String valuation_discount_price_msg;
        private BrandBean brand;
        private String valuation_original_price;

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public List<DataBean.ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public void setResult_header(List<DataBean.ResultHeaderBean> result_header) {
            this.result_header = result_header;
        }

        public List<DataBean.ResultContentBean> getResult_content() {
            return result_content;
        }

        public void setResult_content(List<DataBean.ResultContentBean> result_content) {
            this.result_content = result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public Repeat_orderBean getRepeat_order() {
            return repeat_order;
        }

        public void setRepeat_order(Repeat_orderBean repeat_order) {
            this.repeat_order = repeat_order;
        }

        public String getValuation_discount_price_msg() {
            return valuation_discount_price_msg;
        }

        public void setValuation_discount_price_msg(String valuation_discount_price_msg) {
            this.valuation_discount_price_msg = valuation_discount_price_msg;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public String getValuation_original_price() {
            return valuation_original_price;
        }

        public void setValuation_original_price(String valuation_original_price) {
            this.valuation_original_price = valuation_original_price;
        }

        public static class ResultContentBean {
            private String type;
            private String key;
            private String value;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class Repeat_orderBean {
            private int status;
            private String query_token;
            private String msgX;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getQuery_token() {
                return query_token;
            }

            public void setQuery_token(String query_token) {
                this.query_token = query_token;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }
        }

        public static class BrandBean {
            private int status;
            private String hint;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }
        }
    }
}
