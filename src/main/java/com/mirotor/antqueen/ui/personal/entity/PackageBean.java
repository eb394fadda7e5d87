package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class PackageBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> effective;
        private List<DataBean.ListBean> expired;
        private List<DataBean.ListBean> used;

        public List<DataBean.ListBean> getEffective() {
            return effective;
        }

        public void setEffective(List<DataBean.ListBean> effective) {
            this.effective = effective;
        }

        public List<DataBean.ListBean> getExpired() {
            return expired;
        }

        public void setExpired(List<DataBean.ListBean> expired) {
            this.expired = expired;
        }

        public List<DataBean.ListBean> getUsed() {
            return used;
        }

        public void setUsed(List<DataBean.ListBean> used) {
            this.used = used;
        }

        public static class ListBean {
            private int type;
            private String max_money;
            private String text;
            private String start_time;
            private String end_time;
            private String total_num;
            private String used_num;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMax_money() {
                return max_money;
            }

            public void setMax_money(String max_money) {
                this.max_money = max_money;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getUsed_num() {
                return used_num;
            }

            public void setUsed_num(String used_num) {
                this.used_num = used_num;
            }
        }

        public static class EffectiveBean {
        }

        public static class ExpiredBean {
        }

        public static class UsedBean {
        }
    }
}
