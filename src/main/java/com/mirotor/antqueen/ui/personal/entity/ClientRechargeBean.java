package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class ClientRechargeBean {
    private ClientRechargeBean.DataBean data;

    public ClientRechargeBean.DataBean getData() {
        return data;
    }

    public void setData(ClientRechargeBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ClientRechargeBean.DataBean.ListBean> list;
        private String rechargeTotalPrice;
        private String estimatedIncome;

        public List<ClientRechargeBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ClientRechargeBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getRechargeTotalPrice() {
            return rechargeTotalPrice;
        }

        public void setRechargeTotalPrice(String rechargeTotalPrice) {
            this.rechargeTotalPrice = rechargeTotalPrice;
        }

        public String getEstimatedIncome() {
            return estimatedIncome;
        }

        public void setEstimatedIncome(String estimatedIncome) {
            this.estimatedIncome = estimatedIncome;
        }

        public static class ListBean {
            private String phone;
            private String date;
            private String price;
            private int type;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
