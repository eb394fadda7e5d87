/*
 * Nests the reply three levels deep: a result, a list of province entries, and a list of cities
 * for each province. Callers walk getResult().getData(), then each entry's getList(). Nothing here
 * sets defaults, so any level reads null when it was not filled.
 */
package com.mirotor.antqueen.info;

import java.util.List;

/** Reply model of Config.CarInformation, filled from the server's JSON by ListViewSelectActivity. */
public class CityBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null, not empty, when no data list was filled, so callers check before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String province;
            private List<ListBean> list;
            private String lsprefix;

            public String getProvince() {
                return province;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getLsprefix() {
                return lsprefix;
            }

            public static class ListBean {
                private String city;
                private String lsnum;

                public String getCity() {
                    return city;
                }

                public String getLsnum() {
                    return lsnum;
                }
            }
        }
    }
}
