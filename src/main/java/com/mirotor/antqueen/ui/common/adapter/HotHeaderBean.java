/*
 * Acts as an index-bar entry holding one HotCityEntity. It has two separate tags: a suspension tag
 * returned by getSuspensionTag and an index-bar tag handed to the base class. getTarget returns
 * null and isNeedToPinyin returns false. The setters return this so calls can be chained.
 */
package com.mirotor.antqueen.ui.common.adapter;

import com.mirotor.antqueen.ui.common.entity.HotCityEntity;
import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;

public class HotHeaderBean extends BaseIndexPinyinBean {
    private HotCityEntity cityEntity;
    private String suspensionTag;  // 悬停显示

    public HotHeaderBean() {
    }

    public HotHeaderBean(HotCityEntity cityList, String tag,String indexBarTag) {
        this.cityEntity = cityList;
        this.suspensionTag = tag;
        // The index-bar tag is stored by the base class and kept apart from suspensionTag.
        setBaseIndexTag(indexBarTag);
    }

    public HotCityEntity getHotLocationEntity() {
        return cityEntity;
    }

    public HotHeaderBean setHotLocationEntity(HotCityEntity cityList) {
        this.cityEntity = cityList;
        return this;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public HotHeaderBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

}
