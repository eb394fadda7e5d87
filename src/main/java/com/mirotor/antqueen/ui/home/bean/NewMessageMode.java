/*
 * Holds the home page reply. It has two show flags, a list of header entries and a list of content
 * entries. Each entry carries a type, a message and a label; header entries add tag texts and a
 * tag link, and content entries add a link and a share flag. Only isShowStarDealer has a setter,
 * so it is the one value the app can change after the reply is read.
 */
package com.mirotor.antqueen.ui.home.bean;

import java.util.List;

/** Reply model of Config.NEW_HOME_MESSAGE, filled from the server's JSON by NewHomePageFragment. */
public class NewMessageMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isShowCarData;
        private int isShowStarDealer;
        /**
         * Stays null if the reply never set it, like content below, so callers must check before
         * iterating.
         */
        private List<HeaderContentBean> header_content;
        private List<ContentBean> content;

        public int getIsShowCarData() {
            return isShowCarData;
        }

        public int getIsShowStarDealer() {
            return isShowStarDealer;
        }

        /**
         * Lets a screen override the star dealer flag locally after parsing, without asking the
         * server again.
         */
        public void setIsShowStarDealer(int isShowStarDealer) {
            this.isShowStarDealer = isShowStarDealer;
        }

        public List<HeaderContentBean> getHeader_content() {
            return header_content;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private int type;
            private String msg;
            private String label;
            private String url;
            /**
             * A plain int rather than a boolean; its meaning rests on whatever values the reply
             * sends, and it reads 0 when absent.
             */
            private int is_share;

            public int getType() {
                return type;
            }

            public String getMsg() {
                return msg;
            }

            public String getLabel() {
                return label;
            }

            public String getUrl() {
                return url;
            }

            public int getIs_share() {
                return is_share;
            }
        }

        public static class HeaderContentBean {
            private String tagLeft;
            private String tagRight;
            private String tagUrl;
            private int type;
            private String msg;
            private String label;

            public String getTagLeft() {
                return tagLeft;
            }

            public String getTagRight() {
                return tagRight;
            }

            public String getTagUrl() {
                return tagUrl;
            }

            public int getType() {
                return type;
            }

            public String getMsg() {
                return msg;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
