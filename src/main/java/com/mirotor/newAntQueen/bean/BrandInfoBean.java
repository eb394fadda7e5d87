/*
 * Holds a parsed response whose data object is a DataBean of string fields, read and written
 * through plain getters and setters with no validation or conversion.
 */
package com.mirotor.newAntQueen.bean;

import com.mirotor.newAntQueen.base.BaseBean;

public class BrandInfoBean extends BaseBean {

    /**
     * Null until set or filled by a parser; callers reading getData() must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an outer BrandInfoBean instance, as a
     * reflective JSON mapper needs.
     */
    public static class DataBean {
        /**
         * Flags such as is_plate, is_text, is_engine and is_username are kept as strings, not
         * booleans, so callers compare text rather than test a truth value; a missing flag stays
         * null.
         */
        private String is_plate;
        private String userTypes;

        /**
         * id and query_price are strings too, so any numeric use must parse them and cope with
         * null or malformed text.
         */
        private String id;
        private String name;
        private String query_price;
        private String status;
        private String hint;
        private String is_text;
        private String is_engine;
        /**
         * Field names mix snake_case and camelCase; a name-based JSON mapper matches keys exactly
         * as written, so renaming a field changes which key fills it.
         */
        private String is_username;
        private String upload_status;
        private String upload_msg;
        private String mandatory_selection_status;
        /**
         * Like every field here, stays null when the source has no matching key.
         */
        private String reorderQueryStatus;

        /**
         * Each getter returns the stored value as-is, including null, and each setter overwrites
         * it without checks.
         */
        public String getIs_plate() {
            return is_plate;
        }

        public void setIs_plate(String is_plate) {
            this.is_plate = is_plate;
        }

        public String getUserTypes() {
            return userTypes;
        }

        public void setUserTypes(String userTypes) {
            this.userTypes = userTypes;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuery_price() {
            return query_price;
        }

        public void setQuery_price(String query_price) {
            this.query_price = query_price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getIs_text() {
            return is_text;
        }

        public void setIs_text(String is_text) {
            this.is_text = is_text;
        }

        public String getIs_engine() {
            return is_engine;
        }

        public void setIs_engine(String is_engine) {
            this.is_engine = is_engine;
        }

        public String getIs_username() {
            return is_username;
        }

        public void setIs_username(String is_username) {
            this.is_username = is_username;
        }

        public String getUpload_status() {
            return upload_status;
        }

        public void setUpload_status(String upload_status) {
            this.upload_status = upload_status;
        }

        public String getUpload_msg() {
            return upload_msg;
        }

        public void setUpload_msg(String upload_msg) {
            this.upload_msg = upload_msg;
        }

        public String getMandatory_selection_status() {
            return mandatory_selection_status;
        }

        public void setMandatory_selection_status(String mandatory_selection_status) {
            this.mandatory_selection_status = mandatory_selection_status;
        }

        public String getReorderQueryStatus() {
            return reorderQueryStatus;
        }

        public void setReorderQueryStatus(String reorderQueryStatus) {
            this.reorderQueryStatus = reorderQueryStatus;
        }
    }
}
