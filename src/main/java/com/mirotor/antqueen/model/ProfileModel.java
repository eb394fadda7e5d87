/*
 * Holds a user's profile as plain String properties, each read and written only through its own
 * getter and setter with no checks, conversion or defaults, so every field stays null until it is
 * set. Nothing ties the fields together or requires an order of calls. The class is not
 * Serializable, unlike several neighbouring models.
 */
package com.mirotor.antqueen.model;

public class ProfileModel {

    public String getPstatus1() {
        return pstatus1;
    }

    public void setPstatus1(String pstatus1) {
        this.pstatus1 = pstatus1;
    }

    /**
     * pstatus, pstatus0 and pstatus1 are separate values, and nothing in this class links them, so
     * setting one leaves the other two unchanged.
     */
    private String pstatus;
    private String pstatus0;
    private String pstatus1;

    public String getPstatus() {
        return pstatus;
    }

    public void setPstatus(String pstatus) {
        this.pstatus = pstatus;
    }

    public String getPstatus0() {
        return pstatus0;
    }

    public void setPstatus0(String pstatus0) {
        this.pstatus0 = pstatus0;
    }


    /**
     * avatar and avatar_native are two independent fields, so setting one never updates the other.
     */
    private String avatar_native;
    private String cardealer;

    public String getCardealer() {
        return cardealer;
    }

    public void setCardealer(String cardealer) {
        this.cardealer = cardealer;
    }

    public String getRecommend_count() {
        return recommend_count;
    }

    public void setRecommend_count(String recommend_count) {
        this.recommend_count = recommend_count;
    }

    /**
     * Counts and amounts such as recommend_count, user_money and all_num are stored as text. A
     * caller that needs a number must parse it and handle null or non-numeric values itself.
     */
    private String recommend_count;

    public String getAdd_recommend_read() {
        return add_recommend_read;
    }

    public void setAdd_recommend_read(String add_recommend_read) {
        this.add_recommend_read = add_recommend_read;
    }

    private String add_recommend_read;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String user_money;
    private String my_recommend_code;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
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

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    private String avatar;
    private String all_num;

    public String getAvatar_native() {
        return avatar_native;
    }

    public void setAvatar_native(String avatar_native) {
        this.avatar_native = avatar_native;
    }
}
