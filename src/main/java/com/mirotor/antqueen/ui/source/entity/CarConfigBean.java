package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class CarConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarConfigBean.DataBean.CarParamBean> carParam;

        public List<CarConfigBean.DataBean.CarParamBean> getCarParam() {
            return carParam;
        }

        public void setCarParam(List<CarConfigBean.DataBean.CarParamBean> carParam) {
            this.carParam = carParam;
        }

        public static class CarParamBean {
            private List<DataBean.CarParamBean.ParamListBean> paramList;
            private String name;

            public List<DataBean.CarParamBean.ParamListBean> getParamList() {
                return paramList;
            }

            public void setParamList(List<DataBean.CarParamBean.ParamListBean> paramList) {
                this.paramList = paramList;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class ParamListBean {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
