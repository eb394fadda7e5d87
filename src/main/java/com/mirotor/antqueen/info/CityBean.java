package com.mirotor.antqueen.info;

import java.util.List;

public class CityBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<CityBean.ResultBean.DataBean> data;

        public List<CityBean.ResultBean.DataBean> getData() {
            return data;
        }

        public void setData(List<CityBean.ResultBean.DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String province;
            private List<CityBean.ResultBean.DataBean.ListBean> list;
            private String lsprefix;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public List<CityBean.ResultBean.DataBean.ListBean> getList() {
                return list;
            }

            public void setList(List<CityBean.ResultBean.DataBean.ListBean> list) {
                this.list = list;
            }

            public String getLsprefix() {
                return lsprefix;
            }

            public void setLsprefix(String lsprefix) {
                this.lsprefix = lsprefix;
            }

            public static class ListBean {
                private String city;
                private String lsnum;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getLsnum() {
                    return lsnum;
                }

                public void setLsnum(String lsnum) {
                    this.lsnum = lsnum;
                }
            }
        }
    }
}
