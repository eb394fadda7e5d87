/*
 * Holds app-wide switch values fetched from the server in one lazily created shared instance.
 * makeSettings starts three independent POST requests. Each success callback overwrites one or two
 * int fields: weibo and baoxiu come from a response's "code" string, and the two verification
 * switches come from a nested JSON object parsed with Gson. Readers get the field defaults until
 * the matching response arrives. A failed request leaves the previous value in place, because
 * every onFaild is empty.
 */
package com.mirotor.antqueen.ui.main;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static MainManager instance;
    private int weibo;
    private int baoxiu;
    // 行驶证认证开关
    private int drivingLicenseSwitch = 1;
    // 车辆信息认证开关
    private int carInfoSwitch  = 0;

    public int getBaoxiu() {
        return baoxiu;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setBaoxiu(int baoxiu) {
        this.baoxiu = baoxiu;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public int getCarInfoSwitch() {
        return carInfoSwitch;
    }

    public void setCarInfoSwitch(int carInfoSwitch) {
        this.carInfoSwitch = carInfoSwitch;
    }

    public int getDrivingLicenseSwitch() {
        return drivingLicenseSwitch;
    }

    public void setDrivingLicenseSwitch(int drivingLicenseSwitch) {
        this.drivingLicenseSwitch = drivingLicenseSwitch;
    }

    /**
     * The null check and creation run inside a lock on the class, so concurrent first calls create
     * only one instance.
     */
    public static MainManager getInstance() {
        synchronized (MainManager.class) {
            if (instance == null) {
                instance = new MainManager();
            }
        }
        return instance;
    }

    /**
     * The three requests run in no guaranteed order, and this method returns before any of them
     * completes.
     */
    public void makeSettings() {
        wbupload();
        bxupload();
        featuersSwitch();
    }

    /**
     * Posts an empty parameter map and stores the response's "code" as an int, so {"code":"1"}
     * sets weibo to 1.
     */
    private void wbupload() {
        Map<String, String> map = new HashMap<>();
        VolleyUtil.post(Config.WB_UPLOAD)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        JSONObject data;
                        try {
                            data = new JSONObject(response);
                            // optString returns an empty string when "code" is absent, and that
                            // empty string is what parseInt then receives.
                            String code = data.optString("code");
                            weibo = Integer.parseInt(code);
                            Log.e("tag", weibo + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().addParamList(map).start();
    }

    /**
     * Same flow as wbupload against BX_UPLOAD, storing the parsed "code" in baoxiu.
     */
    private void bxupload() {
        Map<String, String> map = new HashMap<>();
        VolleyUtil.post(Config.BX_UPLOAD)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        JSONObject data;
                        try {
                            data = new JSONObject(response);
                            String code = data.optString("code");
                            baoxiu = Integer.parseInt(code);
                            Log.e("tag", baoxiu + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                }).build().addParamList(map).start();
    }

    /**
     * Maps the response to SwitchInfo and reads data.car_info_driving_license_switch.status and
     * data.car_info_switch.status, parsing each numeric string to an int.
     */
    private void featuersSwitch() {
        Map<String, String> map = new HashMap<>();
        VolleyUtil.post(Config.FEATURES_SWITCH)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        Gson gson = new Gson();
                        SwitchInfo switchInfo = gson.fromJson(new String(response), SwitchInfo.class);
                        // 行驶证认证开关
                        drivingLicenseSwitch = Integer.parseInt(switchInfo.getData().getCar_info_driving_license_switch().getStatus());
                        // 车辆信息认证开关
                        carInfoSwitch = Integer.parseInt(switchInfo.getData().getCar_info_switch().getStatus());
                        Log.e("==", "dd");
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                }).build().addParamList(map).start();
    }


    /**
     * Mirrors the top-level response object: msg, code and a nested data object.
     */
    private class SwitchInfo {

        private String msg;
        private String code;

        private SwitchData data;

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }

        public SwitchData getData() {
            return data;
        }

        public void setData(SwitchData data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Gson fills these fields by matching their names to the JSON keys, so renaming a field stops
     * it from being populated.
     */
    private class SwitchData {

        private LicenseSwitch car_info_driving_license_switch;

        private CarInfoSwith car_info_switch;

        public CarInfoSwith getCar_info_switch() {
            return car_info_switch;
        }

        public void setCar_info_switch(CarInfoSwith car_info_switch) {
            this.car_info_switch = car_info_switch;
        }

        public LicenseSwitch getCar_info_driving_license_switch() {
            return car_info_driving_license_switch;
        }

        public void setCar_info_driving_license_switch(LicenseSwitch car_info_driving_license_switch) {
            this.car_info_driving_license_switch = car_info_driving_license_switch;
        }
    }

    // 行驶证认证开关
    private class LicenseSwitch {
        /**
         * Kept as a String because the response carries status as text; featuersSwitch converts it
         * with parseInt.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    // 车辆信息认证开关
    private class CarInfoSwith {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
