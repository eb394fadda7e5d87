/*
 * Holds one record detail as a tree of plain beans: the top object carries an int status, an
 * insurance_status string and a single ListBean, and ListBean holds the record's values plus
 * nested beans for text entries, a feature group and a feature list. Data goes in through setters,
 * from the top object down, and comes out through getters; nothing here validates, converts or
 * links one field to another. Many values that look numeric or flag-like are kept as String, and
 * the *_json fields hold raw text rather than parsed objects, so callers do any parsing. Unset
 * fields read null or 0.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/**
 * 我的记录里面的询单申请记录详情
 */

public class MaintenanceQuickRecordDetails {

    /**
     * An int, unlike ListBean.status, which is a String; the two are separate values and neither
     * is derived from the other.
     */
    private int status;
    /**
     * Kept as a String, so no fixed set of values is enforced here.
     */
    private String insurance_status;
    /**
     * Holds a single ListBean, not a collection; getList returns null until setList runs, so
     * callers check it before reading any record value.
     */
    private ListBean list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getInsurance_status() {
        return insurance_status;
    }

    public void setInsurance_status(String insurance_status) {
        this.insurance_status = insurance_status;
    }

    /**
     * Static nested, so it can be built on its own. It only stores values, and its getters hand
     * back the stored references with no copies, so changing a returned List changes what this
     * bean holds.
     */
    public static class ListBean {

        /**
         * Unlike its sibling fields, this name starts with an upper-case letter, while its
         * accessors are getAgreement and setAgreement; the field and the accessor-based property
         * name differ only in that first letter.
         */
        private AgreementBean Agreement;
        /**
         * A String here, while the outer status and QueryTextBean.status are ints; compare it as
         * text, for example "1".equals(getStatus()), because == on Strings compares references,
         * not contents.
         */
        private String status;
        private String contents;
        private String brand_name;
        private String brand_id;
        /**
         * is_text, is_new_img, is_partner, is_fire_status and is_water_status are Strings, not
         * booleans, so a value like "0" is not false in Java; callers compare the text, and an
         * unset one reads null.
         */
        private String is_text;
        private String emissions_standards;
        /**
         * km_max, query_price, score and malfunction_num are also Strings; arithmetic on them
         * needs an explicit parse, and Integer.parseInt throws NumberFormatException on null,
         * empty or non-numeric text.
         */
        private String km;
        private String vin_code;
        private String line;
        private String is_new_img;
        private String query_price;
        private String id;
        private String partner_id;
        private String user_id;
        private String score;
        private String remark;
        private String is_partner;
        /**
         * A List<String> that is null until set and kept as the given reference.
         */
        private List<String> explain;
        /**
         * Each of kilm, structure, engine and safety_bag has a *_status and a *_json String; the
         * *_json text is not parsed into the FeatureBean objects below, and nothing here keeps the
         * status, the json text and feature in step.
         */
        private String kilm_status;
        private String kilm_json;
        private String structure_status;
        private String structure_json;
        private String engine_status;
        private String engine_json;
        private String transmission_status;
        /**
         * transmission_status has no *_json partner in this class, unlike kilm, structure, engine
         * and safety_bag, so code that walks those pairs has to handle transmission on its own.
         */
        private String safety_bag_status;
        private String safety_bag_json;
        /**
         * text_contents_json, text_img_json, text_status_json and text_contents are plain Strings
         * kept beside the typed query_text list; none is built from another here.
         */
        private String text_contents_json;
        private String text_img_json;
        private String text_status_json;
        private String text_contents;
        /**
         * bsx_json, hs_json and ps_json are raw Strings too; any structure inside them is parsed
         * by callers.
         */
        private String bsx_json;
        private String hs_json;
        private String ps_json;
        private String first_time;
        /**
         * query_img_json, new_query_img, query_img_native and query_img_small are separate String
         * lists; no code here ties their sizes or order together, so an index valid in one need
         * not be valid in another.
         */
        private List<String> query_img_json;
        private List<QueryTextBean> query_text;
        /**
         * Declared List<?>, so its element type is unknown at compile time: reading an element
         * gives Object and needs a cast or instanceof check, and only null can be added through
         * this type.
         */
        private List<?> query_img;
        /**
         * feature holds five typed sub-beans, while feature_list holds FeatureListBean rows; the
         * two are set independently, so one can be filled while the other is null.
         */
        private FeatureBean feature;
        private List<String> new_query_img;
        private List<FeatureListBean> feature_list;
        private String brand_img_url;
        private List<String> query_img_native;
        private List<String> query_img_small;
        private String copy_data;
        private String engine_num;
        private String fail_info;
        private String is_fire_status;
        private String is_water_status;
        private String km_max;
        private String last_info_time;
        private String malfunction_num;
        /**
         * The only int among ListBean's own fields, while malfunction_num is a String; when unset
         * it reads 0.
         */
        private int malfunction_num_hide;
        private String norecord_info;
        private String reject_info;
        private String vin_details;

        public List<String> getQuery_img_small() {
            return query_img_small;
        }

        public void setQuery_img_small(List<String> query_img_small) {
            this.query_img_small = query_img_small;
        }

        public List<QueryTextBean> getQuery_text() {
            return query_text;
        }

        public void setQuery_text(List<QueryTextBean> query_text) {
            this.query_text = query_text;
        }

        public List<String> getQuery_img_native() {
            return query_img_native;
        }

        public void setQuery_img_native(List<String> query_img_native) {
            this.query_img_native = query_img_native;
        }

        public String getKilm_status() {
            return kilm_status;
        }

        public void setKilm_status(String kilm_status) {
            this.kilm_status = kilm_status;
        }

        public String getStructure_status() {
            return structure_status;
        }

        public void setStructure_status(String structure_status) {
            this.structure_status = structure_status;
        }

        public String getEngine_status() {
            return engine_status;
        }

        public void setEngine_status(String engine_status) {
            this.engine_status = engine_status;
        }

        public String getTransmission_status() {
            return transmission_status;
        }

        public void setTransmission_status(String transmission_status) {
            this.transmission_status = transmission_status;
        }

        public String getSafety_bag_status() {
            return safety_bag_status;
        }

        public void setSafety_bag_status(String safety_bag_status) {
            this.safety_bag_status = safety_bag_status;
        }

        public String getText_status_json() {
            return text_status_json;
        }

        public void setText_status_json(String text_status_json) {
            this.text_status_json = text_status_json;
        }

        public String getKilm_json() {
            return kilm_json;
        }

        public void setKilm_json(String kilm_json) {
            this.kilm_json = kilm_json;
        }

        public String getStructure_json() {
            return structure_json;
        }

        public void setStructure_json(String structure_json) {
            this.structure_json = structure_json;
        }

        public String getEngine_json() {
            return engine_json;
        }

        public void setEngine_json(String engine_json) {
            this.engine_json = engine_json;
        }

        public String getSafety_bag_json() {
            return safety_bag_json;
        }

        public void setSafety_bag_json(String safety_bag_json) {
            this.safety_bag_json = safety_bag_json;
        }

        public FeatureBean getFeature() {
            return feature;
        }

        public void setFeature(FeatureBean feature) {
            this.feature = feature;
        }

        /**
         * With this get/set pair the accessor-based property name is agreement, while the field
         * itself is Agreement.
         */
        public AgreementBean getAgreement() {
            return Agreement;
        }

        public void setAgreement(AgreementBean Agreement) {
            this.Agreement = Agreement;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getQuery_price() {
            return query_price;
        }

        public void setQuery_price(String query_price) {
            this.query_price = query_price;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getEmissions_standards() {
            return emissions_standards;
        }

        public void setEmissions_standards(String emissions_standards) {
            this.emissions_standards = emissions_standards;
        }

        public String getFirst_time() {
            return first_time;
        }

        public void setFirst_time(String first_time) {
            this.first_time = first_time;
        }

        public String getKm() {
            return km;
        }

        public void setKm(String km) {
            this.km = km;
        }

        /**
         * Returns the wildcard list as stored; elements come back as Object.
         */
        public List<?> getQuery_img() {
            return query_img;
        }

        public void setQuery_img(List<?> query_img) {
            this.query_img = query_img;
        }

        /**
         * Returns this entry's String status, not the int status of the enclosing
         * MaintenanceQuickRecordDetails.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getIs_text() {
            return is_text;
        }

        public void setIs_text(String is_text) {
            this.is_text = is_text;
        }

        public String getBsx_json() {
            return bsx_json;
        }

        public void setBsx_json(String bsx_json) {
            this.bsx_json = bsx_json;
        }

        public String getHs_json() {
            return hs_json;
        }

        public void setHs_json(String hs_json) {
            this.hs_json = hs_json;
        }

        public String getPs_json() {
            return ps_json;
        }

        public void setPs_json(String ps_json) {
            this.ps_json = ps_json;
        }

        public String getText_contents() {
            return text_contents;
        }

        public void setText_contents(String text_contents) {
            this.text_contents = text_contents;
        }

        public String getText_img_json() {
            return text_img_json;
        }

        public void setText_img_json(String text_img_json) {
            this.text_img_json = text_img_json;
        }

        public String getText_contents_json() {
            return text_contents_json;
        }

        public void setText_contents_json(String text_contents_json) {
            this.text_contents_json = text_contents_json;
        }

        public String getVin_code() {
            return vin_code;
        }

        public void setVin_code(String vin_code) {
            this.vin_code = vin_code;
        }

        public String getIs_new_img() {
            return is_new_img;
        }

        public void setIs_new_img(String is_new_img) {
            this.is_new_img = is_new_img;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIs_partner() {
            return is_partner;
        }

        public void setIs_partner(String is_partner) {
            this.is_partner = is_partner;
        }

        public List<String> getExplain() {
            return explain;
        }

        public void setExplain(List<String> explain) {
            this.explain = explain;
        }

        public List<String> getQuery_img_json() {
            return query_img_json;
        }

        public void setQuery_img_json(List<String> query_img_json) {
            this.query_img_json = query_img_json;
        }

        public List<String> getNew_query_img() {
            return new_query_img;
        }

        public void setNew_query_img(List<String> new_query_img) {
            this.new_query_img = new_query_img;
        }

        public List<FeatureListBean> getFeature_list() {
            return feature_list;
        }

        public void setFeature_list(List<FeatureListBean> feature_list) {
            this.feature_list = feature_list;
        }

        public String getBrand_img_url() {
            return brand_img_url;
        }

        public void setBrand_img_url(String brand_img_url) {
            this.brand_img_url = brand_img_url;
        }

        public String getCopy_data() {
            return copy_data;
        }

        public void setCopy_data(String copy_data) {
            this.copy_data = copy_data;
        }

        public String getEngine_num() {
            return engine_num;
        }

        public void setEngine_num(String engine_num) {
            this.engine_num = engine_num;
        }

        public String getFail_info() {
            return fail_info;
        }

        public void setFail_info(String fail_info) {
            this.fail_info = fail_info;
        }

        public String getIs_fire_status() {
            return is_fire_status;
        }

        public void setIs_fire_status(String is_fire_status) {
            this.is_fire_status = is_fire_status;
        }

        public String getIs_water_status() {
            return is_water_status;
        }

        public void setIs_water_status(String is_water_status) {
            this.is_water_status = is_water_status;
        }

        public String getKm_max() {
            return km_max;
        }

        public void setKm_max(String km_max) {
            this.km_max = km_max;
        }

        public String getLast_info_time() {
            return last_info_time;
        }

        public void setLast_info_time(String last_info_time) {
            this.last_info_time = last_info_time;
        }

        public String getMalfunction_num() {
            return malfunction_num;
        }

        public void setMalfunction_num(String malfunction_num) {
            this.malfunction_num = malfunction_num;
        }

        /**
         * Returns an int, unlike getMalfunction_num, which returns a String.
         */
        public int getMalfunction_num_hide() {
            return malfunction_num_hide;
        }

        public void setMalfunction_num_hide(int malfunction_num_hide) {
            this.malfunction_num_hide = malfunction_num_hide;
        }

        public String getNorecord_info() {
            return norecord_info;
        }

        public void setNorecord_info(String norecord_info) {
            this.norecord_info = norecord_info;
        }

        public String getReject_info() {
            return reject_info;
        }

        public void setReject_info(String reject_info) {
            this.reject_info = reject_info;
        }

        public String getVin_details() {
            return vin_details;
        }

        public void setVin_details(String vin_details) {
            this.vin_details = vin_details;
        }

        /**
         * Four Strings in two pairs, title with info and word_title with word_content, with no
         * logic; all are null until set, and getAgreement itself returns null if no AgreementBean
         * was set.
         */
        public static class AgreementBean {

            private String title;
            private String info;
            private String word_title;
            private String word_content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getWord_title() {
                return word_title;
            }

            public void setWord_title(String word_title) {
                this.word_title = word_title;
            }

            public String getWord_content() {
                return word_content;
            }

            public void setWord_content(String word_content) {
                this.word_content = word_content;
            }
        }

        /**
         * One entry of query_text; its status is an int although ListBean.status is a String, and
         * imgList is List<?> like query_img, so its elements are read as Object.
         */
        public static class QueryTextBean{
            private String date;
            private String detail;
            private String kilm;
            private String remark;
            private String cailiao;
            private String other;
            /**
             * Kept as given, with no copy; null until setImgList runs.
             */
            private List<?> imgList;
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getKilm() {
                return kilm;
            }

            public void setKilm(String kilm) {
                this.kilm = kilm;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCailiao() {
                return cailiao;
            }

            public void setCailiao(String cailiao) {
                this.cailiao = cailiao;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public List<?> getImgList() {
                return imgList;
            }

            public void setImgList(List<?> imgList) {
                this.imgList = imgList;
            }
        }

        /**
         * Groups five sub-beans, each a distinct class with the same two String fields, info and
         * data; because the types differ, a value from one cannot be set into another slot without
         * copying field by field.
         */
        public static class FeatureBean {

            /**
             * Any of the five can be null if never set, so check before calling getInfo or getData
             * on one.
             */
            private KilmBean kilm;
            private EngineBean engine;
            private TransmissionBean transmission;
            private StructureBean structure;
            private SafetyBagBean safety_bag;

            public KilmBean getKilm() {
                return kilm;
            }

            public void setKilm(KilmBean kilm) {
                this.kilm = kilm;
            }

            public EngineBean getEngine() {
                return engine;
            }

            public void setEngine(EngineBean engine) {
                this.engine = engine;
            }

            public TransmissionBean getTransmission() {
                return transmission;
            }

            public void setTransmission(TransmissionBean transmission) {
                this.transmission = transmission;
            }

            public StructureBean getStructure() {
                return structure;
            }

            public void setStructure(StructureBean structure) {
                this.structure = structure;
            }

            public SafetyBagBean getSafety_bag() {
                return safety_bag;
            }

            public void setSafety_bag(SafetyBagBean safety_bag) {
                this.safety_bag = safety_bag;
            }

            /**
             * Holds info and data as Strings; the four classes after it have exactly the same
             * shape.
             */
            public static class KilmBean {

                private String info;
                private String data;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            /**
             * Same two String fields as KilmBean, kept as its own type so setEngine accepts only
             * this class.
             */
            public static class EngineBean {

                private String info;
                private String data;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            public static class TransmissionBean {

                private String info;
                private String data;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            public static class StructureBean {

                private String info;
                private String data;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }

            /**
             * Type for FeatureBean.safety_bag; that field keeps its underscore, and its accessors
             * are getSafety_bag and setSafety_bag.
             */
            public static class SafetyBagBean {

                private String info;
                private String data;

                public String getInfo() {
                    return info;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public String getData() {
                    return data;
                }

                public void setData(String data) {
                    this.data = data;
                }
            }
        }

        /**
         * One row of feature_list, with title, status, detail and key all held as Strings; status
         * here is text, like ListBean.status.
         */
        public static class FeatureListBean {

            private String title;
            private String status;
            private String detail;
            /**
             * Free text; nothing here keeps key values unique, so two rows in the same list can
             * share a key.
             */
            private String key;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
