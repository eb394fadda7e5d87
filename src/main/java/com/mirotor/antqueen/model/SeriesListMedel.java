/*
 * Carries one car series entry as four String values (id, name, group name and update time), set
 * and read through plain accessors with no validation. It implements Serializable but declares no
 * serialVersionUID, so the default one, derived from the class shape, changes whenever its fields
 * or methods change.
 */
package com.mirotor.antqueen.model;

import java.io.Serializable;

/**
 * 车系列表
 */
public class SeriesListMedel implements Serializable {
    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setSeries_group_name(String series_group_name) {
        this.series_group_name = series_group_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSeries_group_name() {
        return series_group_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    private String series_id;
    private String series_name;
    private String series_group_name;
    private String update_time;
}
