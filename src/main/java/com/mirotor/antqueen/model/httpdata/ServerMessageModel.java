package com.mirotor.antqueen.model.httpdata;

import java.util.List;

public class ServerMessageModel {
    private List<ServerMessageModel.DataBean> data;

    public List<ServerMessageModel.DataBean> getData() {
        return data;
    }

    public void setData(List<ServerMessageModel.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private String id;
        private int kind;
        private String token;
        private String is_read;
        private String datetime;
        private String title;
        private String message;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
