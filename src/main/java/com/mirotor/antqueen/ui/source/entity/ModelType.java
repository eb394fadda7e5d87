/*
 * Holds the model list of the third-level search reply. Each model has a short and a full name, an
 * id, an earliest registration year, a new-car price and a discharge standard, all stored as
 * strings.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.io.Serializable;
import java.util.List;

/** Reply model of Config.Search_ThreeLevel, filled from the server's JSON by SelectModelsActivity, CommonPresenterImpl. */
public class ModelType {
    private List<ModelListBean> model_list;

    public List<ModelListBean> getModel_list() {
        return model_list;
    }

    /**
     * Serializable, so a chosen model can be passed in an Intent extra or a Bundle. With getters
     * only and no setters, the parser fills the fields directly.
     */
    public static class ModelListBean implements Serializable {
        private String short_name;
        private String model_name;
        private String model_id;
        private String min_reg_year;
        /**
         * Text in units of ten thousand, for example "12.58", which RelaseWholesaleActivity shows
         * as "12.58万".
         */
        private String model_price;
        private String discharge_standard;

        public String getShort_name() {
            return short_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getMin_reg_year() {
            return min_reg_year;
        }

        public String getModel_price() {
            return model_price;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }
    }
}
