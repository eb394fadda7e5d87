package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class ShareContentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ShareContentBean.DataBean.ListBean> list;

        public List<ShareContentBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ShareContentBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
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
