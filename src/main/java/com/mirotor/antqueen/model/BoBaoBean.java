/*
 * Splits the home broadcast reply into a left and a right part. The left part carries a status and
 * a list of messages, each with a focus string and a message; the right part carries only a
 * status. Callers reach the messages through getData().getLeft().getData(), and any step reads
 * null when it was not filled.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.HOME_BOBAO, filled from the server's JSON by NewHomePageFragment. */
public class BoBaoBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private LeftBean left;
        private RightBean right;

        public LeftBean getLeft() {
            return left;
        }

        public RightBean getRight() {
            return right;
        }

        public static class LeftBean {
            private List<DataBean> data;
            /**
             * An int, so an unset status reads 0 rather than null.
             */
            private int status;

            public List<DataBean> getData() {
                return data;
            }

            public int getStatus() {
                return status;
            }

            public static class DataBean {
                private String focus;
                private String msg;

                public String getFocus() {
                    return focus;
                }

                public String getMsg() {
                    return msg;
                }
            }
        }

        public static class RightBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
