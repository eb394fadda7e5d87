/*
 * Holds the all-cities reply as a list of provinces, each with an id, a name, a count and its
 * cities. Each city also carries its own province id and a checked flag, so a city can be marked
 * and passed on without its province.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.io.Serializable;
import java.util.List;

/** Reply model of Config.GETCITYALL, filled from the server's JSON by ChooseCityActivity, CitySelectActivity. */
public class CityListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int, so it reads 0 when the parser leaves it unset.
             */
            private int count;
            private List<CityBean> city;
            private int prov_id;
            private String prov_name;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityBean> city) {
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

            /**
             * Only cities are Serializable, so a single city can go into an Intent extra but a
             * province entry cannot.
             */
            public static class CityBean implements Serializable {
                private String city_name;
                /**
                 * Defaults to false; setChecked lets a chooser mark a picked city on the bean
                 * itself.
                 */
                private boolean checked;
                /**
                 * Repeats the province id, so a city taken on its own still shows which province
                 * it belongs to.
                 */
                private int prov_id;
                private int city_id;
                /**
                 * Has a getter but no setter, unlike the other city fields.
                 */
                private String plate_prefix;

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public int getProv_id() {
                    return prov_id;
                }

                public void setProv_id(int prov_id) {
                    this.prov_id = prov_id;
                }

                public int getCity_id() {
                    return city_id;
                }

                public void setCity_id(int city_id) {
                    this.city_id = city_id;
                }

                public String getPlate_prefix() {
                    return plate_prefix;
                }
            }
        }
    }
}
