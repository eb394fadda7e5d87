/*
 * Holds a parsed car-model details reply as a tree. At the top sit a code and a DataBean, whose
 * list has one ListBean per model. Each model has named parameter groups (ParamListBeanX), and
 * each group lists name/value pairs (ParamListBean). All values are read through getters except a
 * group's show flag, which toggle flips on the same objects so expand state lives in the tree
 * itself. Parsing the reply again yields fresh objects carrying the server's show value.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.CAR_MODEL_DETAIL_V2, filled from the server's JSON by CarModelDetailsActivity2, CarModelDetailsActivity. */
public class CarModelDetailsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String precision;
        private int carNum;
        private List<ListBean> list;
        private String vin;

        public String getPrecision() {
            return precision;
        }

        public int getCarNum() {
            return carNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getVin() {
            return vin;
        }

        public static class ListBean {
            private List<ParamListBeanX> paramList;
            private String model_name;

            public List<ParamListBeanX> getParamList() {
                return paramList;
            }

            public String getModel_name() {
                return model_name;
            }

            public static class ParamListBeanX {
                private String name;
                /**
                 * Reads false when the reply leaves it unset; after parsing, toggle is the only
                 * code here that changes it.
                 */
                private boolean show;
                private List<ParamListBean> paramList;

                public String getName() {
                    return name;
                }

                public boolean isShow() {
                    return show;
                }

                public List<ParamListBean> getParamList() {
                    return paramList;
                }

                /** Flips whether this parameter group is shown expanded. */
                public void toggle() {
                    // Example: a group parsed with show false reads true after one call and false
                    // again after a second.
                    show = !show;
                }

                public static class ParamListBean {
                    private String value;
                    private String name;

                    public String getValue() {
                        return value;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
