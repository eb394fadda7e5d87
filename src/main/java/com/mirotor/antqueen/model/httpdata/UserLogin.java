/*
 * Holds a login result: top-level status, msg, key and user_id next to a nested DataBean with the
 * account values. Each getter returns its field as last set and each setter stores its argument as
 * given, so unset reference fields read as null and status reads as 0. Its DataBean shares many
 * field names with UserDetailInfoModel.DataBean but not every type, so the two cannot be swapped
 * for each other.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

public class UserLogin {

    private DataBean data;
    private String key;
    private String user_id;
    /**
     * An int here while UserDetailInfoModel keeps its code as a String, so the two are checked
     * differently; 0 is both the default and a value a setter can store, so 0 alone does not show
     * whether it was set.
     */
    private int status;
    /**
     * is_online and is_insurance are Strings, not booleans or ints, so checks on them compare
     * text.
     */
    private String is_online;
    private String others__;
    private String is_insurance;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getOthers__() {
        return others__;
    }

    public void setOthers__(String others__) {
        this.others__ = others__;
    }

    public String getIs_insurance() {
        return is_insurance;
    }

    public void setIs_insurance(String is_insurance) {
        this.is_insurance = is_insurance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested and built on its own; it has no name, nickname or vip_type fields, unlike
     * UserDetailInfoModel.DataBean, so those values cannot be carried by this model.
     */
    public static class DataBean {

        private String id;
        private String phone;
        /**
         * A double here, so a missing value reads as 0.0 and cannot be told apart from a real 0.0;
         * the detail model stores the same name as a String.
         */
        private double user_money;
        private String my_recommend_code;
        private String avatar;
        private String add_recommend_read;
        private String cardealer;
        private String pid;
        private String pstatus1;
        private String pstatus0;
        /**
         * An int with no initializer, giving 0 until set, the same start value the detail model
         * sets explicitly.
         */
        private int pstatus;
        private String recommend_count;
        private String all_num;
        private String avatar_native;
        /**
         * Element type is left open, so each element needs a cast or instanceof check when read;
         * setCardealerList accepts a list of any element type.
         */
        private List<?> cardealerList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getUser_money() {
            return user_money;
        }

        public void setUser_money(double user_money) {
            this.user_money = user_money;
        }

        public String getMy_recommend_code() {
            return my_recommend_code;
        }

        public void setMy_recommend_code(String my_recommend_code) {
            this.my_recommend_code = my_recommend_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAdd_recommend_read() {
            return add_recommend_read;
        }

        public void setAdd_recommend_read(String add_recommend_read) {
            this.add_recommend_read = add_recommend_read;
        }

        public String getCardealer() {
            return cardealer;
        }

        public void setCardealer(String cardealer) {
            this.cardealer = cardealer;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPstatus1() {
            return pstatus1;
        }

        public void setPstatus1(String pstatus1) {
            this.pstatus1 = pstatus1;
        }

        public String getPstatus0() {
            return pstatus0;
        }

        public void setPstatus0(String pstatus0) {
            this.pstatus0 = pstatus0;
        }

        public int getPstatus() {
            return pstatus;
        }

        public void setPstatus(int pstatus) {
            this.pstatus = pstatus;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public void setRecommend_count(String recommend_count) {
            this.recommend_count = recommend_count;
        }

        public String getAll_num() {
            return all_num;
        }

        public void setAll_num(String all_num) {
            this.all_num = all_num;
        }

        public String getAvatar_native() {
            return avatar_native;
        }

        public void setAvatar_native(String avatar_native) {
            this.avatar_native = avatar_native;
        }

        /**
         * Returns the stored list reference, so changes made through it affect this DataBean.
         */
        public List<?> getCardealerList() {
            return cardealerList;
        }

        public void setCardealerList(List<?> cardealerList) {
            this.cardealerList = cardealerList;
        }
    }
}
