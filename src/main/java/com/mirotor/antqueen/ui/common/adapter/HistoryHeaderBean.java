/*
 * Acts as an index-bar entry that carries a list of history cities under one suspension tag.
 * isNeedToPinyin returns false, and getTarget and getSuspensionTag both return the same tag
 * string.
 */
package com.mirotor.antqueen.ui.common.adapter;

import com.mirotor.antqueen.ui.common.entity.CityBean;
import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class HistoryHeaderBean extends BaseIndexPinyinBean {
    private List<CityBean.CityListBean> historyCityList;
    private String suspensionTag;  // 悬停显示

    public HistoryHeaderBean(List<CityBean.CityListBean> HistoryHeaderList,String suspensionTag) {

        this.historyCityList = HistoryHeaderList;
        this.suspensionTag = suspensionTag;

    }

    public List<CityBean.CityListBean> getHistoryCityList() {
        return historyCityList;
    }

    public void setHistoryCityList(List<CityBean.CityListBean> historyCityList) {
        this.historyCityList = historyCityList;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    /**
     * Leaves the city list and the tag null until the setters are called.
     */
    public HistoryHeaderBean() {
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getTarget() {
        return suspensionTag;
    }


}
