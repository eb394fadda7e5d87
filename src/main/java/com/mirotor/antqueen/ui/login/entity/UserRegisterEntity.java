/*
 * Holds the phone number, password and verification codes entered during user registration, and
 * can be passed between Android components as a Parcelable. Parcel reading and writing use one
 * fixed field order, and getRegisterMap builds the request parameters from the non-blank fields.
 */
package com.mirotor.antqueen.ui.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @classname 用户注册实体类
 */

public class UserRegisterEntity implements Parcelable {
    private String phone;
    private String password;
    private String verifyCode;
    private String trueVerifyCode;


    /**
     * Reads the four strings in the order writeToParcel wrote them: phone, password, verifyCode,
     * trueVerifyCode. Changing one order without the other swaps values between fields.
     */
    protected UserRegisterEntity(Parcel in) {
        phone = in.readString();
        password = in.readString();
        verifyCode = in.readString();
        trueVerifyCode = in.readString();
    }

    public UserRegisterEntity() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getTrueVerifyCode() {
        return trueVerifyCode;
    }

    public void setTrueVerifyCode(String trueVerifyCode) {
        this.trueVerifyCode = trueVerifyCode;
    }

    /**
     * Adds a field only when StringUtils.isNotBlank accepts it, so null, empty or whitespace-only
     * values leave their key out entirely. For example, a phone of "   " and a password of "abc"
     * give a map with only "password". The verify code is sent under the key "verify", and
     * trueVerifyCode is never put in the map.
     */
    public Map<String, String> getRegisterMap() {
        Map<String, String> registerMap = new HashMap<>();
        if (StringUtils.isNotBlank(phone)) {
            registerMap.put("phone", phone);
        }
        if (StringUtils.isNotBlank(password)) {
            registerMap.put("password", password);
        }
        if (StringUtils.isNotBlank(verifyCode)) {
            registerMap.put("verify", verifyCode);
        }
        return registerMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor's read order.
        parcel.writeString(phone);
        parcel.writeString(password);
        parcel.writeString(verifyCode);
        parcel.writeString(trueVerifyCode);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserRegisterEntity> CREATOR = new Parcelable.Creator<UserRegisterEntity>() {
        @Override
        public UserRegisterEntity createFromParcel(Parcel in) {
            return new UserRegisterEntity(in);
        }

        @Override
        public UserRegisterEntity[] newArray(int size) {
            return new UserRegisterEntity[size];
        }
    };
}
