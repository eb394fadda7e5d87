package com.mirotor.antqueen.ui.view.IndexBar.bean;

/**
 * An entry of a letter-indexed list. {@link #getTarget()} is the text whose pinyin gives the index
 * letter ({@code baseIndexTag}); entries with {@link #isNeedToPinyin()} false (headers) set their
 * tag themselves. {@link #getSuspensionTag()} is the section title drawn above the entry.
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;
    private String baseIndexPinyin;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
