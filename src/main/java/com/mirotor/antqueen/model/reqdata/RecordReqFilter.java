/*
 * Collects query options for a record request and turns them into a fresh string map on each call.
 * getFilterMap and getFillterWeiMap emit the same page_num and optional keys, and differ only in
 * the identity key: user_id in the first, user_token in the second. Optional fields are copied
 * only when not blank, while page_num and the identity key are always present.
 */
package com.mirotor.antqueen.model.reqdata;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RecordReqFilter extends BaseFilter {

    private String useToken;//user_token
    private String userId;
    /**
     * Starts at 1 and is sent as is; nothing checks its range, so 0 or -5 becomes "0" or "-5" in
     * the map.
     */
    private int pageNum = 1;
    private String remark;//remark
    private String status;//status
    private String isText;//is_text
    private String isReaded;//is_read
    private String yearTime;//year_time
    private String monthTime;//month_time

    public String getUseToken() {
        return useToken;
    }

    public void setUseToken(String useToken) {
        this.useToken = useToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsText() {
        return isText;
    }

    public void setIsText(String isText) {
        this.isText = isText;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getYearTime() {
        return yearTime;
    }

    public void setYearTime(String yearTime) {
        this.yearTime = yearTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    @Override
    public Map<String, String> getFilterMap() {
        Map<String, String> filterMap = new HashMap<>();

        // Always present; pageNum 3 becomes "3".
        filterMap.put("page_num", Integer.toString(pageNum));

        // isNotBlank skips null, "" and whitespace such as "  ", so a blank value leaves the key
        // out entirely instead of sending it empty. For example remark "  ", status "2", userId
        // "u1" and the rest null give {page_num=1, status=2, user_id=u1}.
        if (StringUtils.isNotBlank(remark)) {
            filterMap.put("remark", remark);
        }
        if (StringUtils.isNotBlank(status)) {
            filterMap.put("status", status);
        }
        if (StringUtils.isNotBlank(isText)) {
            filterMap.put("is_text", isText);
        }

        if (StringUtils.isNotBlank(isReaded)) {
            filterMap.put("is_read", isReaded);
        }
        if (StringUtils.isNotBlank(yearTime)) {
            filterMap.put("year_time", yearTime);
        }
        if (StringUtils.isNotBlank(monthTime)) {
            filterMap.put("month_time", monthTime);
        }

        // Added unconditionally, so the key exists even when userId is null, with a null value
        // that HashMap accepts.
        filterMap.put("user_id", userId);

        return filterMap;
    }

    @Override
    public Map<String, String> getFillterWeiMap() {
        Map<String, String> filterMap = new HashMap<>();

        // Same page_num and optional keys as getFilterMap; a new optional key added to one builder
        // is not picked up by the other.
        filterMap.put("page_num", Integer.toString(pageNum));

        if (StringUtils.isNotBlank(remark)) {
            filterMap.put("remark", remark);
        }
        if (StringUtils.isNotBlank(status)) {
            filterMap.put("status", status);
        }
        if (StringUtils.isNotBlank(isText)) {
            filterMap.put("is_text", isText);
        }

        if (StringUtils.isNotBlank(isReaded)) {
            filterMap.put("is_read", isReaded);
        }
        if (StringUtils.isNotBlank(yearTime)) {
            filterMap.put("year_time", yearTime);
        }
        if (StringUtils.isNotBlank(monthTime)) {
            filterMap.put("month_time", monthTime);
        }
        // Puts user_token in place of user_id, so this map never holds user_id; a null useToken
        // still yields the key with a null value.
        filterMap.put("user_token", useToken);
        return filterMap;
    }
}
