package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class CarModelListBean {
    private CarModelListBean.DataBean data;

    public CarModelListBean.DataBean getData() {
        return data;
    }

    public void setData(CarModelListBean.DataBean data) {
        this.data = data;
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getPrecision() {
            return precision;
        }

        public void setPrecision(String precision) {
            this.precision = precision;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public List<DiffListBean> getDiffList() {
            return diffList;
        }

        public void setDiffList(List<DiffListBean> diffList) {
            this.diffList = diffList;
        }

        public static class ListBean {
            private List<ParamListBean> paramList;
            private int isSelect;
            private String model_name;
            private String model_id;

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public void setParamList(List<ParamListBean> paramList) {
                this.paramList = paramList;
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

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getModel_id() {
                return model_id;
            }

            public void setModel_id(String model_id) {
                this.model_id = model_id;
            }

            public static class ParamListBean {
                private String name;
                private List<ParamListBeanX> paramList;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ParamListBeanX> getParamList() {
                    return paramList;
                }

                public void setParamList(List<ParamListBeanX> paramList) {
                    this.paramList = paramList;
                }

                public static class ParamListBeanX {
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

        public static class DiffListBean {
            private List<ParamListBean> paramList;

            public List<ParamListBean> getParamList() {
                return paramList;
            }

            public void setParamList(List<ParamListBean> paramList) {
                this.paramList = paramList;
            }

            public static class ParamListBean {
                private List<ParamListBeanX> paramList;

                public List<ParamListBeanX> getParamList() {
                    return paramList;
                }

                public void setParamList(List<ParamListBeanX> paramList) {
                    this.paramList = paramList;
                }

                public static class ParamListBeanX {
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
