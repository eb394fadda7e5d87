/*
 * Wraps the feedback submit reply: the root holds DataBean, which echoes content and vin and
 * carries a reward message and a list of url strings.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.GET_ORDER_FEED_BACK_SUBMIT, filled from the server's JSON by ProblemFeedbackActivity. */
public class FeedBackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String vin;
        private String feedbackRewardMsg;
        /**
         * Null when the reply omits url; otherwise each entry is one string from the JSON array,
         * in reply order.
         */
        private List<String> url;

        public String getContent() {
            return content;
        }

        public String getVin() {
            return vin;
        }

        public String getFeedbackRewardMsg() {
            return feedbackRewardMsg;
        }

        public List<String> getUrl() {
            return url;
        }
    }
}
