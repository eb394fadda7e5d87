package com.mirotor.antqueen.model;

public class YiJianLoginBean {
    private int code;
    private YiJianLoginBean.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public YiJianLoginBean.DataBean getData() {
        return data;
    }

    public void setData(YiJianLoginBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_token;
        private String id;
        private String pid;
        private String type;
        private String phone;
        private String key;

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
