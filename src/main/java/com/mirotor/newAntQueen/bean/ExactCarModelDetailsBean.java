package com.mirotor.newAntQueen.bean;

import java.util.List;

public class ExactCarModelDetailsBean {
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
        private List<ExactCarModelDetailsBean.DataBean.ListBean> list;
        private String imgUrl;
        private String vin;
        private String modelName;
        private String modelPrice;

        public List<ExactCarModelDetailsBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ExactCarModelDetailsBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(String modelPrice) {
            this.modelPrice = modelPrice;
        }

        public static class ListBean {
            private List<ExactCarModelDetailsBean.DataBean.ListBean.ParamListBean> paramList;

            public List<ExactCarModelDetailsBean.DataBean.ListBean.ParamListBean> getParamList() {
                return paramList;
            }

            public void setParamList(List<ExactCarModelDetailsBean.DataBean.ListBean.ParamListBean> paramList) {
                this.paramList = paramList;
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
