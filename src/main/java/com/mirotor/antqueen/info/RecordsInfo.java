package com.mirotor.antqueen.info;

import java.util.List;

/** A month group of the legacy record list: year, month and the records in it. */
public class RecordsInfo {
    private List<RecordInfo> list;
    private String year;
    private String month;

    public List<RecordInfo> getList() {
        return list;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }
}
