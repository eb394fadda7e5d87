/*
 * Carries a car-source search between Android components as a Parcelable and builds the form
 * parameters for two queries. getSourceParams sends every numeric range, every string filter that
 * is not blank and fixed paging fields. getStarSourceParams sends only paging and uid. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must be
 * changed together. uid and currPageNum are not written to the parcel, so a rebuilt instance has
 * them at 0 and 1.
 */
package com.mirotor.antqueen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CarSourceRequest implements Parcelable {

    /**
     * Each numeric range defaults to 0 through Float.MAX_VALUE, covering every non-negative value;
     * no setter checks that a minimum is at most its maximum.
     */
    private float minPrice = 0f;
    private float maxPrice = Float.MAX_VALUE;
    private float min_kilometers = 0f;
    private float max_kilometers = Float.MAX_VALUE;
    private float min_age = 0f;
    private float max_age = Float.MAX_VALUE;
    private float min_displacement = 0f;
    private float max_displacement = Float.MAX_VALUE;
    private String brand;
    private String vehicle;
    /**
     * The default "全国" is the one position value that getSourceParams leaves out of the request.
     */
    private String position = "全国";
    private String city;
    /**
     * type, transmission and color default to "不限", which is not blank, so they are sent as that
     * text unless set to a blank value.
     */
    private String type = "不限";
    /**
     * Sent under the key record, not under its field name; 0 by default.
     */
    private int containRecordStatus = 0;
    private String transmission = "不限";
    //车身颜色
    private String color = "不限";
    private int uid;
    /**
     * Sent under the key sort; an empty default means sort is sent as "".
     */
    private String orderType = "";
    /**
     * Reached through getPageNum and setPageNum and sent as pageNum; starts at 1.
     */
    private int currPageNum = 1;
    private String searchKey;

    /**
     * Builds a new map each call; pageSize is always "10" whatever the other fields hold.
     */
    public Map<String, String> getSourceParams() {
        Map<String, String> sourceParams = new HashMap<String, String>();
        sourceParams.put("pageSize", "10");
        // String.valueOf on a float gives text such as "0.0" for the default minimum,
        // "3.4028235E38" for the default maximum and "5.0" after setMinPrice(5).
        sourceParams.put("minPrice", String.valueOf(minPrice));
        sourceParams.put("maxPrice", String.valueOf(maxPrice));
        sourceParams.put("min_kilometers", String.valueOf(min_kilometers));
        sourceParams.put("max_kilometers", String.valueOf(max_kilometers));
        sourceParams.put("min_age", String.valueOf(min_age));
        sourceParams.put("max_age", String.valueOf(max_age));
        sourceParams.put("min_displacement", String.valueOf(min_displacement));
        sourceParams.put("max_displacement", String.valueOf(max_displacement));
        // StringUtils.isBlank is true for null, empty and whitespace-only strings, so such filters
        // are left out of the map.
        if (!StringUtils.isBlank(transmission))
            sourceParams.put("transmission", transmission);
        if (!StringUtils.isBlank(brand))
            sourceParams.put("brand", brand);
        if (!StringUtils.isBlank(vehicle))
            sourceParams.put("vehicle", vehicle);
        // Any non-blank position other than "全国" is sent under the key position.
        if (!StringUtils.isBlank(position) && !position.equals("全国"))
            sourceParams.put("position", position);
        if (!StringUtils.isBlank(city))
            sourceParams.put("city", city);
        if (!StringUtils.isBlank(type))
            sourceParams.put("type", type);
        // Integer.toString never yields a blank string, so record is always sent, "0" by default.
        if (!StringUtils.isBlank(Integer.toString(containRecordStatus)))
            sourceParams.put("record", Integer.toString(containRecordStatus));
        if (!StringUtils.isBlank(color))
            sourceParams.put("color", color);
        // The sort key is always present: a blank orderType such as "  " is sent as "".
        if (!StringUtils.isBlank(orderType))
            sourceParams.put("sort", orderType);
        else
            sourceParams.put("sort", "");
        if (!StringUtils.isBlank(searchKey))
            sourceParams.put("searchKey", searchKey);
        sourceParams.put("pageNum", "" + currPageNum);
        return sourceParams;
    }

    /**
     * Ignores every filter and puts three keys; for example, with uid 7 on page 2 the result is
     * {pageNum="2", pageSize="10", uid="7"}.
     */
    public Map<String, String> getStarSourceParams() {
        Map<String, String> sourceParams = new HashMap<String, String>();
        sourceParams.put("pageNum", "" + currPageNum);
        sourceParams.put("pageSize", "10");
        sourceParams.put("uid", "" + getUid());
        return sourceParams;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getMin_kilometers() {
        return min_kilometers;
    }

    public void setMin_kilometers(float min_kilometers) {
        this.min_kilometers = min_kilometers;
    }

    public float getMax_kilometers() {
        return max_kilometers;
    }

    public void setMax_kilometers(float max_kilometers) {
        this.max_kilometers = max_kilometers;
    }

    public float getMin_displacement() {
        return min_displacement;
    }

    public void setMin_displacement(float min_displacement) {
        this.min_displacement = min_displacement;
    }

    public float getMax_displacement() {
        return max_displacement;
    }

    public void setMax_displacement(float max_displacement) {
        this.max_displacement = max_displacement;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getContainRecordStatus() {
        return containRecordStatus;
    }

    public void setContainRecordStatus(int containRecordStatus) {
        this.containRecordStatus = containRecordStatus;
    }

    public float getMin_age() {
        return min_age;
    }

    public void setMin_age(float min_age) {
        this.min_age = min_age;
    }

    public float getMax_age() {
        return max_age;
    }

    public void setMax_age(float max_age) {
        this.max_age = max_age;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getPageNum() {
        return currPageNum;
    }

    public void setPageNum(int currPageNum) {
        this.currPageNum = currPageNum;
    }

    /**
     * Leaves every field at its declared default.
     */
    public CarSourceRequest() {
    }

    /**
     * Reads eight floats, five strings, one int and then four strings, the same order
     * writeToParcel uses; if the orders differ, values land in the wrong fields. uid and
     * currPageNum keep their initial values 0 and 1, because field initializers run before this
     * body.
     */
    protected CarSourceRequest(Parcel in) {
        minPrice = in.readFloat();
        maxPrice = in.readFloat();
        min_kilometers = in.readFloat();
        max_kilometers = in.readFloat();
        min_age = in.readFloat();
        max_age = in.readFloat();
        min_displacement = in.readFloat();
        max_displacement = in.readFloat();
        brand = in.readString();
        vehicle = in.readString();
        position = in.readString();
        city = in.readString();
        type = in.readString();
        containRecordStatus = in.readInt();
        transmission = in.readString();
        color = in.readString();
        orderType = in.readString();
        searchKey = in.readString();
    }

    /**
     * The static CREATOR that Android uses to rebuild instances from a Parcel; newArray returns an
     * array of the given size with all entries null.
     */
    public static final Creator<CarSourceRequest> CREATOR = new Creator<CarSourceRequest>() {
        @Override
        public CarSourceRequest createFromParcel(Parcel in) {
            return new CarSourceRequest(in);
        }

        @Override
        public CarSourceRequest[] newArray(int size) {
            return new CarSourceRequest[size];
        }
    };

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are written as null and read back as null by the Parcel constructor; flags is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(minPrice);
        dest.writeFloat(maxPrice);
        dest.writeFloat(min_kilometers);
        dest.writeFloat(max_kilometers);
        dest.writeFloat(min_age);
        dest.writeFloat(max_age);
        dest.writeFloat(min_displacement);
        dest.writeFloat(max_displacement);
        dest.writeString(brand);
        dest.writeString(vehicle);
        dest.writeString(position);
        dest.writeString(city);
        dest.writeString(type);
        dest.writeInt(containRecordStatus);
        dest.writeString(transmission);
        dest.writeString(color);
        dest.writeString(orderType);
        dest.writeString(searchKey);
    }
}
