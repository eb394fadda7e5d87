/*
 * Holds the string IDs used to tag analytics events, grouped by the section banners in the
 * comments into home, sharing, insurance, clicks, function modules and three further feature
 * areas. No logic runs here; callers read the constants directly. Every value is spelled exactly
 * like its field name, so an event string can be traced back to its constant by name alone.
 */
package com.mirotor.antqueen.util;

/**
 * eventID is an inner, non-static class, but its fields are compile-time constants, so they are
 * read as MobclickUtil.eventID.NAME without creating either class. Nineteen IDs are defined, and
 * the numbers in their comments are not used by the code. A new ID is added as another public
 * static final String here, keeping its value identical to its name.
 */
public class MobclickUtil {

    /**
     * 友盟 event ID 统计
     */
    public class eventID {

        /** ---------------------------------------------------首页-------------------------------------------------------*/
        /** 1. 主页-listview-车源一级ID */
        public static final String HOMETAB_CAR_SOURCE = "HOMETAB_CAR_SOURCE";
        /** 收车_全款车_车源二级ID */
        public static final String FRAG_CAR_WHOLE = "FRAG_CAR_WHOLE";
        /** 收车_买车险车_车源二级ID */
        public static final String FRAG_CAR_SOURCE = "FRAG_CAR_SOURCE";
        /** 型号查看车源_成功的 */
        public static final String MODEL_CAR_SOURCE = "MODEL_CAR_SOURCE";

        /** ---------------------------------------------------分享-------------------------------------------------------*/
        /** 2. 发布_主页按钮登陆 */
        public static final String MODEL_CAR_RELEASE = "MODEL_CAR_RELEASE";

        /** ---------------------------------------------------车险 25---------------------------------------------------*/
        /** 车险_存在询价; 统计25月车险的询价次数 */
        public static final String RECORD_INSURANCE_NUM = "RECORD_INSURANCE_NUM";

        /** ---------------------------------------------------点击-------------------------------------------------------*/
        /** 1. 主页-listview-车源二级ID */
        public static final String CARINFO_REPORT_CLICK = "CARINFO_REPORT_CLICK";
        /** 2. 主页-listview-车源立即购买ID */
        public static final String CARINFO_REPORT_BUY = "CARINFO_REPORT_BUY";

        /** ---------------------------------------------------功能模块-------------------------------------------------------*/
        /** 5. 车险询价 */
        public static final String INSURANCE_INQUIRY = "INSURANCE_INQUIRY";
        /** 车险_车险询价_二级ID */
        public static final String INSURANCE_INQUIRY_25 = "INSURANCE_INQUIRY_25";
        /** 型号pro_一级ID */
        public static final String MODEL_INSURANCE = "MODEL_INSURANCE";

        /** ---------------------------------------------------代办-------------------------------------------------------*/
        /** 8. 维保_二级ID(图片认证) */
        public static final String WEIBAO_IMG_TYPE = "WEIBAO_IMG_TYPE";
        /** 9. 维保_二级ID(文本认证) */
        public static final String WEIBAO_TEXT_TYPE = "WEIBAO_TEXT_TYPE";
        /** 10. 车型查询_内容车源 */
        public static final String TAB_CAR_WEIBAO = "TAB_CAR_WEIBAO";
        /** 车型查询_二级ID_维保 */
        public static final String MODEL_WEIBAO = "MODEL_WEIBAO";
        /** 维保认证_二级ID_输入车架号 */
        public static final String WEIBAO_INPUT_VIN = "WEIBAO_INPUT_VIN";
        /** 维保认证_二级ID_图片上传 */
        public static final String WEIBAO_PHOTO_UPLOAD = "WEIBAO_PHOTO_UPLOAD";

        /** ---------------------------------------------------车管家-------------------------------------------------------*/
        /** 6. 型号_车评_一级ID */
        public static final String MODEL_VALUATION = "MODEL_VALUATION";

        /** ---------------------------------------------------违章办理-------------------------------------------------------*/
        /** 7. 违章办理_一级ID */
        public static final String MODEL_WEIZHANG = "MODEL_WEIZHANG";
    }
}
