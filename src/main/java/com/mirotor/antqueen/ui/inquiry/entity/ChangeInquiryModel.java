/*
 * Carries ten string fields (activity code, image URL, brand id and name, query price, isPartner,
 * isEngine, faDongJi, remark and isText) as a Parcelable, so an instance can be put into an Intent
 * or Bundle. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.mirotor.antqueen.ui.inquiry.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeInquiryModel implements Parcelable {
	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getQueryPrice() {
		return queryPrice;
	}

	public void setQueryPrice(String queryPrice) {
		this.queryPrice = queryPrice;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getIsPartner() {
		return isPartner;
	}

	public void setIsPartner(String isPartner) {
		this.isPartner = isPartner;
	}

	public String getIsEngine() {
		return isEngine;
	}

	public void setIsEngine(String isEngine) {
		this.isEngine = isEngine;
	}

	public String getFaDongJi() {
		return faDongJi;
	}

	public void setFaDongJi(String faDongJi) {
		this.faDongJi = faDongJi;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}



	public String getIsText() {
		return isText;
	}

	public void setIsText(String isText) {
		this.isText = isText;
	}

	private String	activityCode;



	private String imgUrl;

	private String brandId;

	private String queryPrice;

	private String brandName;

	private String isPartner;

	private String isEngine;

	private String faDongJi;

	private String remark;

	private String isText;









	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.activityCode);
		dest.writeString(this.imgUrl);
		dest.writeString(this.brandId);
		dest.writeString(this.queryPrice);
		dest.writeString(this.brandName);
		dest.writeString(this.isPartner);
		dest.writeString(this.isEngine);
		dest.writeString(this.faDongJi);
		dest.writeString(this.remark);
		dest.writeString(this.isText);
	}

	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public ChangeInquiryModel() {
	}

	protected ChangeInquiryModel(Parcel in) {
		this.activityCode = in.readString();
		this.imgUrl = in.readString();
		this.brandId = in.readString();
		this.queryPrice = in.readString();
		this.brandName = in.readString();
		this.isPartner = in.readString();
		this.isEngine = in.readString();
		this.faDongJi = in.readString();
		this.remark = in.readString();
		this.isText = in.readString();
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances and arrays when
	 * it reads a parcel.
	 */
	public static final Parcelable.Creator<ChangeInquiryModel> CREATOR = new Parcelable.Creator<ChangeInquiryModel>() {
		@Override
		public ChangeInquiryModel createFromParcel(Parcel source) {
			return new ChangeInquiryModel(source);
		}

		@Override
		public ChangeInquiryModel[] newArray(int size) {
			return new ChangeInquiryModel[size];
		}
	};
}
