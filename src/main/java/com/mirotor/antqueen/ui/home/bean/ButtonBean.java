package com.mirotor.antqueen.ui.home.bean;

public class ButtonBean {
    public static class DataBean {
        public static class ListBean {
            private int isHide;
            private String msg;
            private String type;

            public int getIsHide() {
                return isHide;
            }

            public void setIsHide(int isHide) {
                this.isHide = isHide;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
