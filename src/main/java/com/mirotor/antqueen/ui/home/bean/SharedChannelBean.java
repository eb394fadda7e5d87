/*
 * Carries a shared-channel reply: the car's vin, brand name and brand link, a self description,
 * and a list of channels with ids, names and a select flag. Every nested level implements
 * Serializable so the whole tree can be serialized together. A nested class that did not implement
 * it would make that serialization fail.
 */
package com.mirotor.antqueen.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/** Reply model of Config.SHARED_CHANNEL_LIST, filled from the server's JSON by CarConditionActivity, CarConditionFragment, IntegratedActivity. */
public class SharedChannelBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ChannelBean> channel;
        private String brandName;
        private String vin;
        private String brandUrl;
        private SelfBean self;

        public List<ChannelBean> getChannel() {
            return channel;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getVin() {
            return vin;
        }

        public String getBrandUrl() {
            return brandUrl;
        }

        public SelfBean getSelf() {
            return self;
        }

        public static class ChannelBean implements Serializable {
            private String channelId;
            /**
             * The only mutable field in the tree. It stays false unless the reply sets it, and
             * setSelect lets a screen mark channels as chosen on this object.
             */
            private boolean select;
            private String channelName;

            public String getChannelId() {
                return channelId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getChannelName() {
                return channelName;
            }
        }

        public static class SelfBean implements Serializable {
            private String desc;

            public String getDesc() {
                return desc;
            }
        }
    }
}
