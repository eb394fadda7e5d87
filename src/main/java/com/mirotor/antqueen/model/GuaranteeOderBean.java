/*
 * Models one guarantee order reply: an int code plus DataBean, which groups three key/value lists
 * for the header, middle and content sections, an agreement list, and the balance and price
 * figures. All money values are strings, pay_money_status is an int, and nothing has a setter, so
 * the object is read-only once mapped.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.GET_GUARANTEE_MIDDLE, filled from the server's JSON by BuyGuaranteeActivity. */
public class GuaranteeOderBean {
    /**
     * A primitive int, so a reply without code reads as 0, which cannot be told apart from a code
     * of 0 sent by the server.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ResultHeaderBean, ResultMiddleBean and ResultContentBean have the same two string
         * fields, key and value, so code that renders one list can render the others the same way;
         * each list is null when its array is absent.
         */
        private List<ResultHeaderBean> result_header;
        private List<ResultContentBean> result_content;
        private List<AgreementBean> agreement;
        private List<ResultMiddleBean> result_middle;
        /**
         * These amounts are strings, so comparing user_money with pay_money needs both parsed
         * first; an empty or non-numeric value fails that parse.
         */
        private String user_money;
        private int pay_money_status;
        private String pay_money;
        private String original_price;
        private String preferential_price;

        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public List<ResultContentBean> getResult_content() {
            return result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public List<ResultMiddleBean> getResult_middle() {
            return result_middle;
        }

        public String getUser_money() {
            return user_money;
        }

        public int getPay_money_status() {
            return pay_money_status;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public static class AgreementBean {
            private String url;

            public String getUrl() {
                return url;
            }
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

        public static class ResultContentBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ResultMiddleBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
