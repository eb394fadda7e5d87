package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model of Config.CAR_MODEL_DETAIL, filled from the server's JSON by CarIdentificationDetailsActivity, CarModelDetailYangLiActivity, CarModelDetailActivity. */
public class CarModelListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String vin;
        private String precision;
        private String carNum;
        private List<DiffListBean> diffList;

        public List<ListBean> getList() {
            return list;
        }

        public String getVin() {
            return vin;
        }

        public String getPrecision() {
            return precision;
        }

        public String getCarNum() {
            return carNum;
        }

        public List<DiffListBean> getDiffList() {
            return diffList;
        }

        public static class ListBean {
            private List<ParamListBean> paramList;
            private int isSelect;
            private String model_name;
            private String model_id;

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getModel_id() {
                return model_id;
            }

            public static class ParamListBean {
                private String name;
                private List<ParamListBeanX> paramList;

                public String getName() {
                    return name;
                }

                public List<ParamListBeanX> getParamList() {
                    return paramList;
                }

                public static class ParamListBeanX {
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

        public static class DiffListBean {
            private List<ParamListBean> paramList;

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public static class ParamListBean {
                private List<ParamListBeanX> paramList;

                public List<ParamListBeanX> getParamList() {
                    return paramList;
                }

                public static class ParamListBeanX {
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
