/*
 * Header item for the hot-brand block of an indexed brand list, holding a list of brand entries, a
 * floating-header label and an index-bar tag passed to the inherited setBaseIndexTag. It requests
 * no pinyin conversion, and both the list and the label can be replaced after construction.
 */
package com.mirotor.antqueen.ui.source.entity;

import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class HotBrandHeaderBean extends BaseIndexPinyinBean {

    private List<BrandEntity.BrandListBean> hotBrandList;//数据
    private String suspensionTag;//悬浮栏显示的header


    /**
     * The list is kept by reference, not copied, so later edits by the caller show through
     * getHotBrandList.
     */
    public HotBrandHeaderBean(List<BrandEntity.BrandListBean> hotBrandList, String suspensionTag,String indexBarTag) {
        this.hotBrandList = hotBrandList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    public HotBrandHeaderBean(){

    }

    public List<BrandEntity.BrandListBean> getHotBrandList() {
        return hotBrandList;
    }

    public void setHotBrandList(List<BrandEntity.BrandListBean> hotBrandList) {
        this.hotBrandList = hotBrandList;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    /**
     * Returns the same string as getSuspensionTag, so setSuspensionTag changes both.
     */
    @Override
    public String getTarget() {
        return suspensionTag;
    }
}
