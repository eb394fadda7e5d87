package com.mirotor.antqueen.ui.source.entity;

/** One active filter condition (its text and filter type) shown as a removable tag above the car-source list. */
public class ConditionBean {
    private int type;
    private String condition;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
