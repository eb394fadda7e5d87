/*
 * Holds the car series of a brand from the second-level search reply, each with its name, id and
 * group name.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.io.Serializable;
import java.util.List;

/** Reply model of Config.Search_TwoLevel, filled from the server's JSON by CommonPresenterImpl. */
public class BrandTwoEntity {
    private List<SeriesListBean> series_list;

    public List<SeriesListBean> getSeries_list() {
        return series_list;
    }

    /**
     * Serializable, so a chosen series can travel in an Intent extra or a Bundle. Only the name
     * and id have setters; the group name can only be read.
     */
    public static class SeriesListBean implements Serializable {
        private String series_name;
        private String series_id;
        private String series_group_name;

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_group_name() {
            return series_group_name;
        }
    }
}
