/*
 * Holds one inquiry as it is built up (photo path or VIN, brand and model, price, chosen coupon,
 * engine number, order and coupon tokens) and turns it into request parameters. getRecordMap is
 * where the fields become server keys; it adds the optional keys only when they carry a value. The
 * object is Parcelable: writeToParcel and the protected Parcel constructor move fifteen fields in
 * matching order, and toString prints a name-value line per field for logging.
 */
package com.mirotor.antqueen.ui.inquiry.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 询价单model
 */

public class InquiryRecordModel implements Parcelable {
    /**
     * Used by Android to rebuild instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<InquiryRecordModel> CREATOR = new Parcelable.Creator<InquiryRecordModel>() {
        @Override
        public InquiryRecordModel createFromParcel(Parcel source) {
            return new InquiryRecordModel(source);
        }

        @Override
        public InquiryRecordModel[] newArray(int size) {
            return new InquiryRecordModel[size];
        }
    };

    /**
     * Type codes meant to be passed as the type; the constructor stores whatever int it gets
     * without checking it against them.
     */
    public static int IMAGE_TYPE = 1;

    public static int TEXT_TYPE = 2;

    /**
     * type
     */
    private int type;

    /**
     * isphoto
     */
    private boolean isPhoto;

    /**
     * compressphotoPath
     */
    private String compressPhotoPath;

    /**
     * vin
     */
    private String vin;

    /**
     * brandId
     */
    private String brandId;

    /**
     * brandName
     */

    private String brandName;

    /**
     * brandModelName
     */

    private String brandModelName;

    /**
     * brandModelTitle
     */
    private String brandModelTitle;

    /**
     * price
     */
    private String price;

    /**
     * ticketId
     */
    private String ticketID;

    /**
     * ruleMoney
     */
    private String ruleMoney;

    /**
     * ruleDesc
     */
    private String ruleDesc;

    /**
     * remark
     */
    private String remark;

    /**
     * isNeedEngine
     */
    private String isNeedEngine;

    /**
     * engineNum
     */
    private String engineNum;

    /**
     * 询价单token
     */
    private String reOrderToken;

    /**
     * 优惠券token
     */
    private String coupon_token;

    /**
     * 代表此品牌 vin 车牌号 发动机号是否必填
     */
    private boolean isMustLicense;
    /**
     * 渠道
     */

    private String channelId;



    /**
     * Sent as is_text by getRecordMap only when it is non-null and non-empty.
     */
    private String is_text;

    /**
     * 描述状态
     */
    private String hint;
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getIs_text() {
        return is_text;
    }

    public void setIs_text(String is_text) {
        this.is_text = is_text;
    }

    public String getReOrderToken() {
        return reOrderToken;
    }

    public void setReOrderToken(String reOrderToken) {
        this.reOrderToken = reOrderToken;
    }

    public String getCoupon_token() {
        return coupon_token;
    }

    public void setCoupon_token(String coupon_token) {
        this.coupon_token = coupon_token;
    }

    public boolean getIsMustLicense() {
        return isMustLicense;
    }

    public void setIsMustLicense(boolean isMustLicense) {
        this.isMustLicense = isMustLicense;
    }

    /**
     * The only public constructor. Every other field starts as null or false until a setter runs.
     */
    public InquiryRecordModel(int type) {
        this.type = type;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandModelName() {
        return brandModelName;
    }

    public void setBrandModelName(String brandModelName) {
        this.brandModelName = brandModelName;
    }

    public String getBrandModelTitle() {
        return brandModelTitle;
    }

    public void setBrandModelTitle(String brandModelTitle) {
        this.brandModelTitle = brandModelTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public String getCompressPhotoPath() {
        return compressPhotoPath;
    }

    public void setCompressPhotoPath(String compressPhotoPath) {
        this.compressPhotoPath = compressPhotoPath;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public String getRuleMoney() {
        return ruleMoney;
    }

    public void setRuleMoney(String ruleMoney) {
        this.ruleMoney = ruleMoney;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsNeedEngine() {
        return isNeedEngine;
    }

    public void setIsNeedEngine(String isNeedEngine) {
        this.isNeedEngine = isNeedEngine;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    /**
     * Builds a new map on each call, so callers may change it without touching this object.
     * brand_id and is_partner are always present, brand_id even when null; every other key appears
     * only under its condition. Example: isPhoto false, vin "ABC", isNeedEngine "1", engineNum
     * "E9" and empty tokens give brand_id, is_partner=2, vin=ABC, vin_code=ABC and engine=E9.
     */
    public Map<String, String> getRecordMap() {
        Map<String, String> recordMap = new HashMap<>();

        recordMap.put("brand_id", brandId);
        // is_partner is "0" for a photo inquiry and "2" otherwise; no other value is produced.
        if (isPhoto) {
            recordMap.put("is_partner", "0");
        } else {
            recordMap.put("is_partner", "2");
        }
        // StringUtils.isNotEmpty skips both null and "", so blank tokens send no key at all.
        if (StringUtils.isNotEmpty(reOrderToken)) {
            recordMap.put("reOrderToken", reOrderToken);
        }
        if (StringUtils.isNotEmpty(coupon_token)) {
            recordMap.put("coupon_token", "" + coupon_token);
        }
        // The same VIN goes under two keys, vin and vin_code, and only for non-photo inquiries;
        // for a photo inquiry any stored vin is left out.
        if (!isPhoto && vin != null) {
            recordMap.put("vin", vin);
            recordMap.put("vin_code", vin);
        }
        if (StringUtils.isNotEmpty(is_text)) {
            recordMap.put("is_text", is_text);
        }
        if (StringUtils.isNotEmpty(channelId)) {
            recordMap.put("channelId", channelId);
        }

        // StringUtils.equals is null-safe, so a null isNeedEngine simply skips this step. When it
        // is "1" and engineNum is null, the concatenation sends the text "null".
        if (StringUtils.equals(isNeedEngine, "1")) {
            recordMap.put("engine", ""+engineNum);
        }

        return recordMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the read order in the Parcel constructor. coupon_token,
     * reOrderToken, is_text, channelId, isMustLicense and hint are not written, so a copy rebuilt
     * from a parcel has them null or false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The boolean is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(isPhoto ? (byte) 1 : (byte) 0);
        dest.writeString(this.compressPhotoPath);
        dest.writeString(this.vin);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandModelName);
        dest.writeString(this.brandModelTitle);
        dest.writeString(this.price);
        dest.writeString(this.ticketID);
        dest.writeString(this.ruleMoney);
        dest.writeString(this.ruleDesc);
        dest.writeString(this.remark);
        dest.writeString(this.isNeedEngine);
        dest.writeString(this.engineNum);
    }

    protected InquiryRecordModel(Parcel in) {
        this.type = in.readInt();
        this.isPhoto = in.readByte() != 0;
        this.compressPhotoPath = in.readString();
        this.vin = in.readString();
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.brandModelName = in.readString();
        this.brandModelTitle = in.readString();
        this.price = in.readString();
        this.ticketID = in.readString();
        this.ruleMoney = in.readString();
        this.ruleDesc = in.readString();
        this.remark = in.readString();
        this.isNeedEngine = in.readString();
        this.engineNum = in.readString();
    }

    /**
     * Gives one name and value per line, separated by three spaces, and null fields print as
     * "null". type, channelId, is_text, isMustLicense and hint are not included.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("isPhoto").append("   ").append(isPhoto).append("\n");
        stringBuilder.append("compressphotoPath").append("   ").append(compressPhotoPath).append("\n");
        stringBuilder.append("vin").append("   ").append(vin).append("\n");
        stringBuilder.append("brandId").append("   ").append(brandId).append("\n");
        stringBuilder.append("brandName").append("   ").append(brandName).append("\n");
        stringBuilder.append("brandModelName").append("   ").append(brandModelName).append("\n");
        stringBuilder.append("brandModelTitle").append("   ").append(brandModelTitle).append("\n");
        stringBuilder.append("price").append("   ").append(price).append("\n");
        stringBuilder.append("ticketId").append("   ").append(ticketID).append("\n");
        stringBuilder.append("ruleMoney").append("   ").append(ruleMoney).append("\n");
        stringBuilder.append("ruleDesc").append("   ").append(ruleDesc).append("\n");
        stringBuilder.append("remark").append("   ").append(remark).append("\n");
        stringBuilder.append("isNeedEngine").append("   ").append(isNeedEngine).append("\n");
        stringBuilder.append("engineNum").append("   ").append(engineNum).append("\n");
        stringBuilder.append("coupon_token").append("   ").append(coupon_token).append("\n");
        stringBuilder.append("reOrderToken").append("   ").append(reOrderToken).append("\n");
        return stringBuilder.toString();
    }

    /**
     * hint is not read by getRecordMap, the parcel or toString; it only holds what a caller sets
     * through setHint.
     */
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
