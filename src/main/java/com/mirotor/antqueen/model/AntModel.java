package com.mirotor.antqueen.model;

import java.util.List;

public class AntModel {
    private List<AntModel.DataBean> data;

    public List<AntModel.DataBean> getData() {
        return data;
    }

    public void setData(List<AntModel.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ticket_id;
        private String rule_desc;
        private String money;
        private String end_time;
        private String rule_title;
        private String num;

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public void setRule_desc(String rule_desc) {
            this.rule_desc = rule_desc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getRule_title() {
            return rule_title;
        }

        public void setRule_title(String rule_title) {
            this.rule_title = rule_title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
