/*
 * Gathers the int request and result codes that screens pass to startActivityForResult and
 * setResult, grouped by feature. The values are not unique: several groups reuse 1 and 2, so a
 * code only means something alongside the request it answers.
 */
package com.mirotor.antqueen.ui.common;

public class ActivityReqResCode {

    //发布
    public static final int RESULT_CAR_PHOTO = 1;
    public static final int RESULT_CAR_TIME = 2;
    public static final int RESULT_CAR_PLACE = 3;
    /**
     * Carries the same value 2 as RESULT_CAR_TIME, so the two are told apart only by which request
     * they answer.
     */
    public static final int RESULT_CAR_BRAND = 2;
    public static final int REQUEST_RELEASECAR_PLACE = 1;
    public static final int REQUEST_PRO_PHOTO = 1;
    public static final int REQUEST_PRO_CAMERA = 2;
    public static final int REQUEST_PRO_BRAND = 3;

    public static final int REQUEST_CHANGE_REMARK = 1;
    public static final int RESULT_CHANGE_REMARK = 1;

    //我的询价
    public static final int REQUEST_GOTO_INQUIRY = 2;
    public static final int RESULT_GOTO_INQUIRY = 1;
    //货源
    public static final int REQUEST_GOTO_SOURCE = 4;
    public static final int RESULT_GOTO_SOURCE = 4;

    //意向看车品牌
    public static final int REQUEST_CAR_BRAND = 5;

    //蚂蚁券使用
    public static final int REQUEST_ANT_COUPON = 1;
    public static final int RESULT_ANT_COUPON = 2;

    //快速发布
    public static final int REQUEST_QUICK_PHOTO = 5;
    public static final int REQUEST_QUICK_CAMEAR = 6;
    public static final int REQUEST_QUICK_BRAND = 7;


    // 城市请求结果码
    public static final int CITY_REQEST_CODE = 1;
    public static final int CITY_RESULT_CODE = 1;

    public static final int PACKAGE_REQUEST_CODE = 10086;

    //品牌商多选
    public static final int MORESELECT_REQUST_CODE = 2;
    public static final int MORESELECT_RESULT_CODE = 2;

    //品牌商筛选
    public static final int MOREBRAND_REQUST_CODE = 2;
    public static final int MOREBRAND_RESULT_CODE = 1;


    //供应商筛选
    public static final int SOURCEBRAND_REQUST_CODE = 2;
    public static final int SOURCEBRAND_RESULT_CODE = 8;
}
