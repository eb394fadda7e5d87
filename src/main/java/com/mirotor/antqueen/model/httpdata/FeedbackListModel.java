/*
 * Holds a list of feedback entries directly under data, with no wrapper bean. Each entry keeps its
 * text, image, time, answer and answer time as plain Strings with no setters.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.MY_FEEDBACK_LIST, filled from the server's JSON by MyFeedbackActivity. */
public class FeedbackListModel {
    /**
     * This is null, not an empty list, until something outside the class sets it, so check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String content;
        private String img;
        private String answer;
        private String answer_time;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer_time() {
            return answer_time;
        }
    }
}
