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
        }
    }
}
