/*
 * Header row for an indexed brand list: it keeps a floating-header label itself and hands the
 * index-bar tag to the inherited setBaseIndexTag. It reports no pinyin conversion and returns null
 * as its target.
 */
package com.mirotor.antqueen.ui.source.entity;

import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;

public class AllBrandHeaderBean extends BaseIndexPinyinBean {

    private String suspensionTag;

    public AllBrandHeaderBean(String suspensionTag,String indexBarTag){
     this.suspensionTag = suspensionTag;
     setBaseIndexTag(indexBarTag);
    }

    public AllBrandHeaderBean(){

    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
