package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class CityListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CityListBean.DataBean.ListBean> list;

        public List<CityListBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CityListBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int count;
            private List<CityListBean.DataBean.ListBean.CityBean> city;
            private int prov_id;
            private String prov_name;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<CityListBean.DataBean.ListBean.CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityListBean.DataBean.ListBean.CityBean> city) {
                this.city = city;
            }

            public int getProv_id() {
                return prov_id;
            }

            public void setProv_id(int prov_id) {
                this.prov_id = prov_id;
            }

            public String getProv_name() {
                return prov_name;
            }

            public void setProv_name(String prov_name) {
                this.prov_name = prov_name;
            }

            public static class CityBean {
            }
        }
    }
}
