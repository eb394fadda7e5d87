/*
 * Models a package-list reply as an int code and a data object that sorts packages into three
 * lists, effective, expired and used. All three lists share the ListBean row type.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.USERPACKAGELIST, filled from the server's JSON by MaYiPackageFragment. */
public class PackageBean {
    /**
     * Reads 0 when the reply has no code, as any unset int does.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each of the three lists is returned uncopied and may be null, so check each one before
         * iterating.
         */
        private List<ListBean> effective;
        private List<ListBean> expired;
        private List<ListBean> used;

        public List<ListBean> getEffective() {
            return effective;
        }

        public List<ListBean> getExpired() {
            return expired;
        }

        public List<ListBean> getUsed() {
            return used;
        }

        public static class ListBean {
            /**
             * type is an int, while the limits and counts below are text, so total_num and
             * used_num need parsing before any remaining count can be computed.
             */
            private int type;
            private String max_money;
            private String text;
            private String start_time;
            private String end_time;
            private String total_num;
            private String used_num;

            public int getType() {
                return type;
            }

            public String getMax_money() {
                return max_money;
            }

            public String getText() {
                return text;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getUsed_num() {
                return used_num;
            }
        }

        public static class EffectiveBean {
        }
    }
}
