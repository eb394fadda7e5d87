package com.mirotor.antqueen.model;

import java.util.List;

public class BoBaoBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        private LeftBean left;
        private RightBean right;

        public LeftBean getLeft() {
            return left;
        }

        public void setLeft(LeftBean left) {
            this.left = left;
        }

        public RightBean getRight() {
            return right;
        }

        public void setRight(RightBean right) {
            this.right = right;
        }

        public static class LeftBean {
            private List<BoBaoBean.DataBeanXX.LeftBean.DataBean> data;
            private int status;

            public List<BoBaoBean.DataBeanXX.LeftBean.DataBean> getData() {
                return data;
            }

            public void setData(List<BoBaoBean.DataBeanXX.LeftBean.DataBean> data) {
                this.data = data;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public static class DataBean {
                private String focus;
                private String msg;

                public String getFocus() {
                    return focus;
                }

                public void setFocus(String focus) {
                    this.focus = focus;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }
            }
        }

        public static class RightBean {
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
