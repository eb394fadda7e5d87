/*
 * Holds server messages as a list directly under data, with no wrapper bean. Each entry keeps
 * type, id, token, read state, time, title and text as Strings, plus one int, kind. is_read alone
 * has a setter, so it is the only field that can change after filling.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.SERVER_MESSAGE, filled from the server's JSON by ServerPushActivity. */
public class ServerMessageModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String id;
        /**
         * kind is an int that defaults to 0, while type is a String, and the two are separate
         * fields.
         */
        private int kind;
        private String token;
        private String is_read;
        private String datetime;
        private String title;
        private String message;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public int getKind() {
            return kind;
        }

        public String getToken() {
            return token;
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

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
