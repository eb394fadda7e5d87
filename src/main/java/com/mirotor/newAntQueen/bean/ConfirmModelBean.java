package com.mirotor.newAntQueen.bean;

import java.util.List;

public class ConfirmModelBean {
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
        private List<DataBean.DiffDataBean> diffData;
        private List<DataBean.ModelListBean> modelList;

        public List<DataBean.DiffDataBean> getDiffData() {
            return diffData;
        }

        public void setDiffData(List<DataBean.DiffDataBean> diffData) {
            this.diffData = diffData;
        }

        public List<DataBean.ModelListBean> getModelList() {
            return modelList;
        }

        public void setModelList(List<DataBean.ModelListBean> modelList) {
            this.modelList = modelList;
        }

        public static class DiffDataBean {
            private String name;
            private List<String> modelList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getModelList() {
                return modelList;
            }

            public void setModelList(List<String> modelList) {
                this.modelList = modelList;
            }
        }

        public static class ModelListBean {
            private String model_id;
            private String model_name;

            public String getModel_id() {
                return model_id;
            }

            public void setModel_id(String model_id) {
                this.model_id = model_id;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }
        }
    }
}
