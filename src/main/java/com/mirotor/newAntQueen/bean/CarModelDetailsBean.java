package com.mirotor.newAntQueen.bean;

import java.util.List;

public class CarModelDetailsBean {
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
        private String precision;
        private int carNum;
        private List<ListBean> list;
        private String vin;

        public String getPrecision() {
            return precision;
        }

        public void setPrecision(String precision) {
            this.precision = precision;
        }

        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public static class ListBean {
            private List<DataBean.ListBean.ParamListBeanX> paramList;
            private String model_name;

            public List<DataBean.ListBean.ParamListBeanX> getParamList() {
                return paramList;
            }

            public void setParamList(List<DataBean.ListBean.ParamListBeanX> paramList) {
                this.paramList = paramList;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public static class ParamListBeanX {
                private String name;
                private boolean show;
                private List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX.ParamListBean> paramList;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }

                public List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX.ParamListBean> getParamList() {
                    return paramList;
                }

                public void setParamList(List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX.ParamListBean> paramList) {
                    this.paramList = paramList;
                }

                public static class ParamListBean {
                    private String value;
                    private String name;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
