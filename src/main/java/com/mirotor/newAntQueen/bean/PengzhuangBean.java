/*
 * Holds the reply of an insurance middle step: code and a DataBean with the pay amount and user
 * balance as strings, header rows of key/value pairs and agreement links of key/url. Its shapes
 * repeat those in EvaluationPayBean, but the nested classes are separate types, so one cannot be
 * passed where the other is expected.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.APPJSONPUBLIC_INSURANCEMIDDLE, filled from the server's JSON by PengzhuangBuyInsuranceActivity. */
public class PengzhuangBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_money;
        /**
         * Null, not empty, when the key is missing from the reply.
         */
        private List<ResultHeaderBean> result_header;
        private List<AgreementBean> agreement;
        private String user_money;

        public String getPay_money() {
            return pay_money;
        }

        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public String getUser_money() {
            return user_money;
        }

        public static class ResultHeaderBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class AgreementBean {
            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
