/*
 * Maps the coin record reply as a root list of DataBean rows, each with name, type, money and time
 * strings.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of http://api.example/car/api/v1/pay/queryAntCoinMsg, filled from the server's JSON by MaYiCoinFragment. */
public class AntCoinRecordModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String type;
        /**
         * money is a String, so adding rows up needs each value parsed; a blank or non-numeric
         * entry fails that parse.
         */
        private String money;
        private String time;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
