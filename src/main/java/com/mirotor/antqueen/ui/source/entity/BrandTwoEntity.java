package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class BrandTwoEntity {
    private List<BrandTwoEntity.SeriesListBean> series_list;

    public List<BrandTwoEntity.SeriesListBean> getSeries_list() {
        return series_list;
    }

    public void setSeries_list(List<BrandTwoEntity.SeriesListBean> series_list) {
        this.series_list = series_list;
    }

    public static class SeriesListBean {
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

        public void setSeries_group_name(String series_group_name) {
            this.series_group_name = series_group_name;
        }
    }
}
