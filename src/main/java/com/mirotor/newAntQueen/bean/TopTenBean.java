/*
 * Holds a list reply of brands, each DataBean giving a name and an image URL; data is null when
 * absent, and code stays 0 when its key is missing.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.VALUATION_TOP_TEN, filled from the server's JSON by ChargeEvaluationDetailsActivity, CarConditionEvaDetailFragment. */
public class TopTenBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String brandName;
        private String imgUrl;

        public String getBrandName() {
            return brandName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
