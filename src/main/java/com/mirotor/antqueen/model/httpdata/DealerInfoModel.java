/*
 * Holds one dealer record under data: a name, an area and a list of image strings. Nothing in the
 * class writes these fields, so any value never filled in reads as null.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.ArrayList;
import java.util.List;

/** Reply model of Config.CAR_DEARLER_INFO, filled from the server's JSON by DealerInfoActivity. */
public class DealerInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<String> dealer_img;
        private String dealer_name;
        private String dealer_area;

        public ArrayList<String> getDealer_img() {
            return dealer_img;
        }

        public String getDealer_name() {
            return dealer_name;
        }

        public String getDealer_area() {
            return dealer_area;
        }
    }
}
