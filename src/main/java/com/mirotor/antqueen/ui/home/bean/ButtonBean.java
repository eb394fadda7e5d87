package com.mirotor.antqueen.ui.home.bean;

/** Home-page shortcut buttons: each with its label (msg), type (icon and target) and hidden flag. */
public class ButtonBean {
    public static class DataBean {
        public static class ListBean {
            private int isHide;
            private String msg;
            private int type;

            public int getIsHide() {
                return isHide;
            }

            public String getMsg() {
                return msg;
            }

            public int getType() {
                return type;
            }
        }
    }
}
