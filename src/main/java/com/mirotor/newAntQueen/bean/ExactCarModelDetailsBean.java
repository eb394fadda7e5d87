/*
 * Describes one car model in detail: DataBean holds the model's name, price, VIN and image, plus a
 * list of groups, each a list of name/value parameter rows. The field names double as the JSON
 * keys, so they are camelCase here unlike the snake_case of neighbouring beans.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.CAR_MODEL_DETAIL_V2, filled from the server's JSON by ExactCarModelDetailsActivity. */
public class ExactCarModelDetailsBean {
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
         * Two levels of lists: outer entries group parameters, and inner ParamListBean rows hold
         * the name and value shown. Either level is null rather than empty when its key is absent.
         */
        private List<ListBean> list;
        private String imgUrl;
        private String vin;
        private String modelName;
        private String modelPrice;

        public List<ListBean> getList() {
            return list;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVin() {
            return vin;
        }

        public String getModelName() {
            return modelName;
        }

        public String getModelPrice() {
            return modelPrice;
        }

        public static class ListBean {
            private List<ParamListBean> paramList;

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public static class ParamListBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
