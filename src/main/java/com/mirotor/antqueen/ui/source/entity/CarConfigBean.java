/*
 * Holds a car model's configuration reply in nested levels: data, then parameter categories, then
 * name/value pairs. CarConfigAdapter takes the category list as its groups and each category's
 * paramList as their children.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

/** Reply model filled from the server's JSON by MoreConfigActivity, MoreConfigFragment, MoreConfigFragment2. */
public class CarConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any list here can be null if the reply leaves it out; CarConfigAdapter checks for that
         * at both levels when counting.
         */
        private List<CarParamBean> carParam;

        public List<CarParamBean> getCarParam() {
            return carParam;
        }

        public static class CarParamBean {
            private List<ParamListBean> paramList;
            private String name;

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public String getName() {
                return name;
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
