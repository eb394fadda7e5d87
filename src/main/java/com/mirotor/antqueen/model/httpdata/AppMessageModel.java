/*
 * Maps the message summary reply: DataBean holds an ActBean with a title and stime and a MsgBean
 * with message, time and a no_read count.
 */
package com.mirotor.antqueen.model.httpdata;

/** Reply model of Config.APP_MESSAGE, filled from the server's JSON by MessageActivity. */
public class AppMessageModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either act or msg is null when its key is missing, so each needs its own null check
         * before reading.
         */
        private ActBean act;
        private MsgBean msg;

        public ActBean getAct() {
            return act;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public static class ActBean {
            private String title;
            private String stime;

            public String getTitle() {
                return title;
            }

            public String getStime() {
                return stime;
            }
        }

        public static class MsgBean {
            private String message;
            private String time;
            /**
             * An int, so a missing no_read reads as 0, the same value as a reply that sends 0.
             */
            private int no_read;

            public String getMessage() {
                return message;
            }

            public String getTime() {
                return time;
            }

            public int getNo_read() {
                return no_read;
            }
        }
    }
}
