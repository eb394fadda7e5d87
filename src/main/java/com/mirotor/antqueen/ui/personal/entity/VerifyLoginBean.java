package com.mirotor.antqueen.ui.personal.entity;

public class VerifyLoginBean {
    private VerifyLoginBean.DataBean data;
    private int code;
    private String msg;

    public VerifyLoginBean.DataBean getData() {
        return data;
    }

    public void setData(VerifyLoginBean.DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private String updatePwdToken;
        private String id;
        private String token;
        private String name;
        private String pid;
        private String type;
        private String phone;

        public String getUpdatePwdToken() {
            return updatePwdToken;
        }

        public void setUpdatePwdToken(String updatePwdToken) {
            this.updatePwdToken = updatePwdToken;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
