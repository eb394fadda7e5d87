/*
 * Holds a success flag and one DataBean of five int counters, with plain accessors and no logic.
 * The DataBean is stored by reference: getData returns null until setData runs, so callers check
 * it before reading any count.
 */
package com.mirotor.antqueen.model.httpdata;

public class PersonalCarSourceModel {

    /**
     * Reads false until setSuccess is called.
     */
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * All five counters are ints that read 0 when unset, so a zero and an unset value look the
         * same; sign_in being an int means it can hold any whole value, not only 0 or 1.
         */
        private int collected_count;
        private int up_count;
        private int down_count;
        private int sign_in;
        private int sign_day;

        public int getCollected_count() {
            return collected_count;
        }

        public void setCollected_count(int collected_count) {
            this.collected_count = collected_count;
        }

        public int getDown_count() {
            return down_count;
        }

        public void setDown_count(int down_count) {
            this.down_count = down_count;
        }

        public int getSign_day() {
            return sign_day;
        }

        public void setSign_day(int sign_day) {
            this.sign_day = sign_day;
        }

        public int getSign_in() {
            return sign_in;
        }

        public void setSign_in(int sign_in) {
            this.sign_in = sign_in;
        }

        public int getUp_count() {
            return up_count;
        }

        public void setUp_count(int up_count) {
            this.up_count = up_count;
        }
    }
}
