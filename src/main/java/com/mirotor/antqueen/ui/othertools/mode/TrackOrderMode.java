/*
 * JSON model of a tracked order: data carries the order's tel, status and order_id plus a list of
 * progress entries. Each entry has its own status, a content text and a time string. There are
 * getters only, so missing keys leave null or 0.
 */
package com.mirotor.antqueen.ui.othertools.mode;

import java.util.List;

/** Reply model of Config.CAR_TRACK_ORDER_1_4_, filled from the server's JSON by TrackOrdersActivity. */
public class TrackOrderMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;
        private int status;
        private String order_id;
        private List<ListBean> list;

        public String getTel() {
            return tel;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_id() {
            return order_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One progress entry; its status is separate from the order-level status.
         */
        public static class ListBean {
            private int status;
            private String content;
            private String time;

            public int getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
