package com.mirotor.antqueen.ui.record.entity;

/** EventBus message sent after a record remark was edited: the row position and the new remark. */
public class ChangeRemarkModel {
    private int position;
    private String remark;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
