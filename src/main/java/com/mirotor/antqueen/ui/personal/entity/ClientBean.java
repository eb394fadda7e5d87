/*
 * Models a client-list reply whose data is a flat list of client rows. sortLetters is the only
 * field with a setter, so it is the one value that callers can fill in or replace after parsing.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.GETMYCLIENTLIST, filled from the server's JSON by MyClientActivity. */
public class ClientBean {
    /**
     * getData returns the list itself, not a copy, so sorting or editing it through getData
     * changes this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String clientId;
        private String sortLetters;
        private String label;
        private String phone;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public String getClientId() {
            return clientId;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getLabel() {
            return label;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
