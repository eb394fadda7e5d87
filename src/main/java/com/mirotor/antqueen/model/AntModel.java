/*
 * Wraps a ticket-list reply: getData() gives one DataBean per ticket, each with id, rule title and
 * description, money, end time and count, all read-only strings. With no setters, values come only
 * from reflective filling.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.myTicket_V3, filled from the server's JSON by SelectAntStampActivity. */
public class AntModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ticket_id;
        private String rule_desc;
        private String money;
        private String end_time;
        private String rule_title;
        /**
         * Count kept as text, not an int.
         */
        private String num;

        public String getTicket_id() {
            return ticket_id;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public String getMoney() {
            return money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRule_title() {
            return rule_title;
        }

        public String getNum() {
            return num;
        }
    }
}
