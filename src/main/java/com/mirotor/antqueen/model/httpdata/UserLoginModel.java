package com.mirotor.antqueen.model.httpdata;

public class UserLoginModel {
    private UserLoginModel.DataBean data;
    private String user_token;
    private String key;

    public UserLoginModel.DataBean getData() {
        return data;
    }

    public void setData(UserLoginModel.DataBean data) {
        this.data = data;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class DataBean {
        private String id;
        private String pid;
        private String type;
        private String phone;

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
    }
}
