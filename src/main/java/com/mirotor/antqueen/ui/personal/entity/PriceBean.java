/*
 * Holds a price response: an int code and message around a data object with the user's money as
 * text and two parallel price groups, one for sticky and one for refresh. Each group carries a
 * base price, a current price, a proportion, a message and a multiple, all as Strings, so any
 * arithmetic needs the caller to parse them first. Only getters and setters exist; the unset int
 * field reads 0 and all other fields read null.
 */
package com.mirotor.antqueen.ui.personal.entity;

public class PriceBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Money is kept as a String; parsing it, and handling a null or non-numeric value, is left
         * to the caller.
         */
        private String user_money;
        private StickyBean sticky;
        private RefreshBean refresh;

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public StickyBean getSticky() {
            return sticky;
        }

        public void setSticky(StickyBean sticky) {
            this.sticky = sticky;
        }

        public RefreshBean getRefresh() {
            return refresh;
        }

        public void setRefresh(RefreshBean refresh) {
            this.refresh = refresh;
        }

        /**
         * Sticky price group; its price keys carry a sticky prefix, while proportion, msg and
         * multiple share their names with the refresh group.
         */
        public static class StickyBean {

            /**
             * Base and current price sit side by side; the class neither compares them nor
             * computes one from the other.
             */
            private String stickyPrice;
            private String stickyCurrentPrice;
            private String proportion;
            private String msg;
            private String multiple;

            public String getStickyPrice() {
                return stickyPrice;
            }

            public void setStickyPrice(String stickyPrice) {
                this.stickyPrice = stickyPrice;
            }

            public String getStickyCurrentPrice() {
                return stickyCurrentPrice;
            }

            public void setStickyCurrentPrice(String stickyCurrentPrice) {
                this.stickyCurrentPrice = stickyCurrentPrice;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }
        }

        /**
         * Refresh price group with the same five String fields as the sticky group, but the two
         * classes share no common type, so code that handles both must read each one separately.
         */
        public static class RefreshBean {

            private String refreshPrice;
            private String refreshCurrentPrice;
            /**
             * Proportion and multiple are text here; no range or format is checked.
             */
            private String proportion;
            private String msg;
            private String multiple;

            public String getRefreshPrice() {
                return refreshPrice;
            }

            public void setRefreshPrice(String refreshPrice) {
                this.refreshPrice = refreshPrice;
            }

            public String getRefreshCurrentPrice() {
                return refreshCurrentPrice;
            }

            public void setRefreshCurrentPrice(String refreshCurrentPrice) {
                this.refreshCurrentPrice = refreshCurrentPrice;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getMultiple() {
                return multiple;
            }

            public void setMultiple(String multiple) {
                this.multiple = multiple;
            }
        }
    }
}
