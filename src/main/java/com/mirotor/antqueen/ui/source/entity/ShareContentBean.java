/*
 * Holds the report-info reply as a list of name/value string pairs under data.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

/** Reply model of Config.GETREPORTINFO, filled from the server's JSON by WholesCarDetailActivity, ShopCarDetailActivity, RetailCarDetailActivity. */
public class ShareContentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list. Entries carry no ordering key, so they keep the order
         * in which the list holds them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
