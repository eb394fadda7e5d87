package com.mirotor.antqueen.model;

import java.util.List;

public class FeedBackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        private String vin;
        private String feedbackRewardMsg;
        private List<String> url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getFeedbackRewardMsg() {
            return feedbackRewardMsg;
        }

        public void setFeedbackRewardMsg(String feedbackRewardMsg) {
            this.feedbackRewardMsg = feedbackRewardMsg;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
