/*
 * Holds a success flag and a list of records, each a flat set of int and String values with plain
 * getters and setters and no other logic. The outer object and each DataBean are filled field by
 * field through setters and read back through getters, and nothing checks or converts a value on
 * the way. Unset fields read false, 0 or null, so a caller cannot tell an unset number from a real
 * zero.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/**
 * 蚂蚁币卷
 */

public class AntTicketModel {

    /**
     * Reads false until setSuccess is called.
     */
    private boolean success;
    /**
     * Stored and returned as the same reference, with no copy, so changes made through a returned
     * list show up here; null until setData runs, and an empty list is kept as given.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance can be built without an AntTicketModel around it; each
     * element of data is one of these.
     */
    public static class DataBean {

        /**
         * The int fields hold whole numbers from -2,147,483,648 to 2,147,483,647; a fraction or a
         * larger value cannot be stored in them.
         */
        private int atime;
        private int etime;
        private int id;
        private String phone;
        private int queryId;
        private int ruleId;
        private int ruleLongtime;
        private int ruleMoney;
        private int ruleStatus;
        private String ruleTitle;
        /**
         * An int rather than a boolean, so any whole value can be held here; a record whose used
         * was never set reads 0.
         */
        private int used;
        private int usedTime;
        private int userId;

        public int getAtime() {
            return atime;
        }

        public void setAtime(int atime) {
            this.atime = atime;
        }

        public int getEtime() {
            return etime;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getQueryId() {
            return queryId;
        }

        public void setQueryId(int queryId) {
            this.queryId = queryId;
        }

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public int getRuleLongtime() {
            return ruleLongtime;
        }

        public void setRuleLongtime(int ruleLongtime) {
            this.ruleLongtime = ruleLongtime;
        }

        public int getRuleMoney() {
            return ruleMoney;
        }

        public void setRuleMoney(int ruleMoney) {
            this.ruleMoney = ruleMoney;
        }

        public int getRuleStatus() {
            return ruleStatus;
        }

        public void setRuleStatus(int ruleStatus) {
            this.ruleStatus = ruleStatus;
        }

        public String getRuleTitle() {
            return ruleTitle;
        }

        public void setRuleTitle(String ruleTitle) {
            this.ruleTitle = ruleTitle;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(int usedTime) {
            this.usedTime = usedTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

}
