package com.mirotor.antqueen.model;

import java.util.List;

public class BoBaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBeanXX {
        public static class LeftBean {
            public static class DataBean {
            }
        }
    }

    public static class DataBean {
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
