/*
 * Holds the reply for an evaluation payment screen as nested plain objects: the top level carries
 * code, msg and one DataBean, which groups the amounts, header and content rows, agreement links,
 * a repeat-order block and a brand block. When the reply is read through JsonUtils.jsonToBean,
 * Gson sets each field from the JSON key of the same name, so renaming a field silently leaves it
 * at its default. There are no setters, so values arrive only through parsing and are read through
 * the getters.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply model of Config.BRAND_ID_1_2, filled from the server's JSON by EvaluationPayActivity, FreeEvaDetailFragment, FreeEvaluationDetailsActivity. */
public class EvaluationPayBean {
    /**
     * Stays 0 when the reply has no code key, so a missing key and a literal 0 look alike.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Money amounts arrive as strings, so any comparison or arithmetic needs parsing, and an
         * absent key leaves null.
         */
        private String pay_money;
        private String user_money;
        /**
         * Either list is null, not empty, when its key is absent, so iterating it needs a null
         * check.
         */
        private List<ResultHeaderBean> result_header;
        private List<ResultContentBean> result_content;
        private List<AgreementBean> agreement;
        private RepeatOrderBean repeat_order;
        private String valuation_discount_price_msg;
        private BrandBean brand;
        private String valuation_original_price;

        public String getPay_money() {
            return pay_money;
        }

        public String getUser_money() {
            return user_money;
        }

        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public List<ResultContentBean> getResult_content() {
            return result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public RepeatOrderBean getRepeat_order() {
            return repeat_order;
        }

        public String getValuation_discount_price_msg() {
            return valuation_discount_price_msg;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public String getValuation_original_price() {
            return valuation_original_price;
        }

        public static class ResultContentBean {
            private String type;
            private String key;
            private String value;

            public String getType() {
                return type;
            }

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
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

        public static class AgreementBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class BrandBean {
            private int status;
            private String hint;

            public int getStatus() {
                return status;
            }

            public String getHint() {
                return hint;
            }
        }

        public static class RepeatOrderBean {
            private int status;
            private String query_token;
            /**
             * The annotation binds the JSON key "msg" to this field, so the field can be renamed
             * freely; dropping the annotation would stop it being filled.
             */
            @SerializedName("msg")
            private String msgX;

            public int getStatus() {
                return status;
            }

            public String getQuery_token() {
                return query_token;
            }

            public String getMsgX() {
                return msgX;
            }
        }
    }
}
