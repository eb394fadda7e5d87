/*
 * Holds the brand lists of the brand search reply: the full list and the hot list, which share one
 * item type. Each item carries the brand's name, id, logo image and initial. It also gives its
 * name as the target for pinyin indexing.
 */
package com.mirotor.antqueen.ui.source.entity;

import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;
import java.io.Serializable;
import java.util.List;

/** Reply model of Config.SEARCH_BRAND_MODEL, filled from the server's JSON by CommonPresenterImpl. */
public class BrandEntity {
    private List<BrandListBean> brand_list;
    /**
     * Either list stays null if the reply leaves it out; HotBrandAdapter counts a null list as
     * empty.
     */
    private List<BrandListBean> hot_list;

    public List<BrandListBean> getBrand_list() {
        return brand_list;
    }

    public List<BrandListBean> getHot_list() {
        return hot_list;
    }

    /**
     * Serializable, so a chosen brand can be put into an Intent extra or a Bundle.
     */
    public static class BrandListBean extends BaseIndexPinyinBean implements Serializable {
        private String brand_name;
        private String brand_id;
        private String image;
        private String initial;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getImage() {
            return image;
        }

        public String getInitial() {
            return initial;
        }

        /** The index bar sorts and groups brands by the pinyin of the brand name. */
        @Override
        public String getTarget() {
            return brand_name;
        }
    }
}
