/*
 * Maps the tracking reply: the root carries code, msg and DataBean, which holds the order token,
 * is_detector, vin and a list of ListBean steps, each with status, msg, reason and timestamp.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.EXTENDEDWARRANTY_GETTRACKORDER, filled from the server's JSON by TrackingOrderActivity. */
public class TrackingOrderBean {
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String orderToken;
        private String is_detector;
        private String vin;
        /**
         * Each ListBean keeps the position it had in the JSON array; this class does not sort by
         * timestamp.
         */
        private List<ListBean> list;

        public String getOrderToken() {
            return orderToken;
        }

        public String getIs_detector() {
            return is_detector;
        }

        public String getVin() {
            return vin;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int status;
            private String msg;
            private String reason;
            /**
             * A long, so a value above 2147483647 is kept whole; it reads 0 when the key is
             * missing.
             */
            private long timestamp;

            public int getStatus() {
                return status;
            }

            public String getMsg() {
                return msg;
            }

            public String getReason() {
                return reason;
            }

            public long getTimestamp() {
                return timestamp;
            }
        }
    }
}
