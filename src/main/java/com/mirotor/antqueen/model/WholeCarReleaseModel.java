/*
 * Collects what a user enters to publish a car listing, validates it, and turns it into request
 * parameters. Setters fill the fields, and setRegistrationTime normalises the date as it stores
 * it, while photoEntrys holds the chosen photos and their upload state. isCanRelease runs the VIN,
 * photo and field checks and shows a Toast for the first problem it finds. getParamsAsMap then
 * builds the string map to send, packing the photo keys into one JSON array string, and it uses
 * whatever fields are set whether or not isCanRelease ran first.
 */
package com.mirotor.antqueen.model;

import android.content.Context;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.logic.common.CommonConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

/**
 * 车源发布Model
 */

public class WholeCarReleaseModel {
    private String provinceName;
    private String uid;
    private String brand;//品牌
    private String carCity;//城市
    private String carDesc;//车辆描述
    private String carImage;//车源图片
    private String mileage;//行驶里程
    private String price;//车辆价格
    private String registrationTime;//车源注册时间
    private String title;//车辆标题
    private String vin;
    /**
     * 本地添加的图片基类源
     */
    private List<PhotoEntry> photoEntrys = new ArrayList<>();

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public WholeCarReleaseModel() {
    }

    public String getBrand() {
        return brand;
    }

    public String getCarCity() {
        return carCity;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public String getCarImage() {
        return carImage;
    }

    public String getMileage() {
        return mileage;
    }

    public String getPrice() {
        return price;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getVin() {
        return vin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }


    public void setCarCity(String carCity) {
        this.carCity = carCity;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegistrationTime(String registrationTime) {
        if (StringUtils.isNotBlank(registrationTime)) {
            // Turns a year-month label into year-month-day by pinning the day to the first, e.g.
            // "2015年3月" becomes "2015-3-01". The month is not zero-padded. A blank input stores ""
            // so the blank check in checkParam rejects it.
            String newTime = registrationTime.replace("年", "-").replace("月", "");
            this.registrationTime = newTime + "-01";
        } else {
            this.registrationTime = "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * show up here. Passing null makes checkPhoto and getPhotoPathString throw a
     * NullPointerException.
     */
    public void setPhotoEntrys(List<PhotoEntry> photoEntryList) {
        photoEntrys = photoEntryList;
    }

    public List<PhotoEntry> getPhotoEntrys() {
        return photoEntrys;
    }

    public String getPhotoPathString() {
        // Builds a JSON array of each photo's getOosPhotoKey value in list order, then strips
        // every backslash and newline from its text; for example, keys a and b give ["a","b"]. An
        // empty list gives "[]", which is not an empty string, so getParamsAsMap always sends
        // carImage.
        JSONArray jsonArray = new JSONArray();
        int count = photoEntrys.size();
        for (int i = 0; i < count; i++) {
            String path = photoEntrys.get(i).getOosPhotoKey();
            jsonArray.put(path);
        }
        String personInfos = jsonArray.toString().replace("\\", "").replace("\n", "").replace("\n", "");
        if (personInfos == null) {
            personInfos = "";
        }
        return personInfos;
    }

    /**
     * 判断图片是不是已经全部上传成功,即至少有一张图片,并且所有图片都是已经上传的模式
     *
     * @return boolean
     */
    private boolean checkPhoto(Context context) {
        // Fails on an empty list, and otherwise fails on the first entry whose isUpload is false,
        // reporting its 1-based position; for example, index 2 is shown as photo 3. Only one Toast
        // appears per call.
        if (photoEntrys.size() != 0) {
            for (int i = 0; i < photoEntrys.size(); ++i) {
                if (!photoEntrys.get(i).isUpload()) {
                    Toast.makeText(context, "您的" + "第 " + (i + 1) + " 张图片没有上传", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            Toast.makeText(context, "请至少上传一张车辆照片", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 判断车源上传所有条件是否具备
     *
     * @param context 当前上下文
     * @return 是否可以上传
     */
    public boolean isCanRelease(Context context) {
        // The && chain short-circuits, so the checks run in the order VIN, photos, fields and stop
        // at the first failure, and the user sees at most one Toast per call.
        return checkVin(context) && checkPhoto(context) && checkParam(context);
    }

    /**
     * 检查VIN码是否为空和正确
     *
     * @param context 当前上下文
     */
    private boolean checkVin(Context context) {
        boolean flag = false;
        // A blank VIN passes, so the VIN is optional. A non-blank VIN passes only with at least 16
        // characters; for example, 15 characters fails with a Toast and 17 passes.
        if (!StringUtils.isBlank(vin)) {
            if (vin.length() < 16) {
                Toast.makeText(context, "请输入正确的VIN码", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 检查车源除VIN码和车辆图片之后的其他必要条件是否具备
     *
     * @param context 当前上下文
     * @return 是否全部满足
     */
    private boolean checkParam(Context context) {
        boolean flag = false;
        // Fields are checked in this fixed order and only the first blank one is reported. title,
        // provinceName and vin are not checked here.
        if (StringUtils.isBlank(registrationTime)) {
            Toast.makeText(context, "输选择初次上牌时间", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(brand)) {
            Toast.makeText(context, "输选择品牌型号", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(mileage)) {
            Toast.makeText(context, "输入行驶里程", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(carCity)) {
            Toast.makeText(context, "输选择车辆所在地", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(price)) {
            Toast.makeText(context, "请输入快速批发价", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(carDesc)) {
            Toast.makeText(context, "请输入车辆描述", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 得到车源上传参数的map
     *
     * @return 上传参数
     */

    public Map<String, String> getParamsAsMap(Context context) {

        Map<String, String> param = new HashMap<>();
        // vin, price, brand, registrationTime and title use isNotEmpty, so a whitespace-only value
        // is still sent. carDesc, mileage, provinceName and carCity use isBlank, so a
        // whitespace-only value is dropped.
        if (StringUtils.isNotEmpty(vin)) {
            param.put("vin", vin);
        }

        if (StringUtils.isNotEmpty(price)) {
            param.put("price", price);
        }
        // uid comes from CommonConstant.getUserID on every call, not from the uid field, which
        // this method never reads.
        param.put("uid", CommonConstant.getUserID(context));
        if (StringUtils.isNotEmpty(brand)) {
            param.put("brand", brand);
        }

        if (!StringUtils.isBlank(carDesc)) {
            param.put("carDesc", carDesc);
        }
        if (StringUtils.isNotEmpty(registrationTime)) {
            param.put("registrationTime", registrationTime);
        }
        if (StringUtils.isNotEmpty(title)) {
            param.put("title", title);
        }
        if (!StringUtils.isBlank(mileage)) {
            param.put("mileage", mileage);
        }
        if (!StringUtils.isBlank(provinceName)) {
            param.put("provinceName", provinceName);
        }
        if (!StringUtils.isBlank(carCity)) {
            param.put("carCity", carCity);
        }

        // getPhotoPathString rebuilds the array from the current list for both the check and the
        // value.
        if (StringUtils.isNotEmpty(getPhotoPathString())) {
            param.put("carImage", getPhotoPathString());
        }
        // Logs the whole parameter map, uid included, at debug level through Logger.
        Logger.d(param);
        return param;
    }


}
