package com.mirotor.antqueen.model.httpdata;

public class AppMessageModel {
    private AppMessageModel.DataBean data;

    public AppMessageModel.DataBean getData() {
        return data;
    }

    public void setData(AppMessageModel.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ActBean act;
        private MsgBean msg;

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public static class ActBean {
            private String title;
            private String stime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }
        }

        public static class MsgBean {
            private String message;
            private String time;
            private int no_read;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getNo_read() {
                return no_read;
            }

            public void setNo_read(int no_read) {
                this.no_read = no_read;
            }
        }
    }
}
