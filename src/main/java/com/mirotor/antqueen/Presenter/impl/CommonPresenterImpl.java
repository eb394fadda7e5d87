/*
 * Fetches the province list, the brand list, a second level by brand_id and a third level by
 * series_id, each through VolleyUtil with a callback. Each parsed result is posted to EventBus
 * under its own code, from 901 to 904. Success means "status" equal to 1, except for brands, where
 * it means "code" equal to 200. The held view is used only for error toasts. onDestory drops the
 * view, so replies that arrive later still post events but show no toast.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.Presenter.CommonPresenter;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.entity.CityBean;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonPresenterImpl implements CommonPresenter {
    /**
     * Cleared in onDestory. The toasts below check it, so a callback arriving after that point
     * shows nothing.
     */
    ViewInter mCurrView;

    public CommonPresenterImpl(ViewInter iViewInter) {
        this.mCurrView = iViewInter;
    }

    @Override
    public void reqCitySelectList() {

        // A status other than 1 is ignored here and onFaild is empty, so a failed province request
        // posts nothing and shows nothing.
        VolleyUtil.post(Config.Provinced).
                setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // getInt throws if "status" is missing or not a number. The catch only
                            // prints the error, so no event is posted.
                            if (object.getInt("status") == 1) {
                                Gson gson = new Gson();
                                CityBean cityEntitiesBack = gson.fromJson(response, CityBean.class);
                                EventBus.getDefault().post(new HttpEvent(cityEntitiesBack, 901));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().start();

    }

    @Override
    public void reqBrandSelectList() {

        VolleyUtil.post(Config.SEARCH_BRAND_MODEL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // The brand endpoint reports success as code 200 and nests its payload
                            // under "data", so only that object is deserialized. The other three
                            // endpoints parse the whole body.
                            if (object.getInt("code") == 200) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                Gson gson = new Gson();
                                BrandEntity brandEntity = gson.fromJson(jsonObject.toString(), BrandEntity.class);
                                EventBus.getDefault().post(new HttpEvent(brandEntity, 902));
                            } else {
                                // Any code other than 200 shows a toast, but a body that fails to
                                // parse goes to the catch and shows nothing.
                                if (mCurrView != null) ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "网络错误");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (mCurrView != null) ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "网络错误");

                    }
                }).build().start();
    }

    @Override
    public void reqBrandTwoLevelList(String brand_id) {

        VolleyUtil.post(Config.Search_TwoLevel)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            if (object.getInt("status") == 1) {
                                Gson gson = new Gson();
                                BrandTwoEntity brandTwoEntity = gson.fromJson(response, BrandTwoEntity.class);
                                EventBus.getDefault().post(new HttpEvent(brandTwoEntity, 903));
                            } else {
                                if (mCurrView != null) ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "网络错误");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (mCurrView != null) ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "网络错误");

                    }
                }).build().addParam("brand_id", brand_id).start();
    }

    @Override
    public void reqBrandThreeLevelList(String series_id) {
        // Follows the same pattern as the second level, keyed by series_id and posted as 904 with
        // a ModelType.
        VolleyUtil.post(Config.Search_ThreeLevel)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            Log.e("qqq",object.toString());
                            if (object.getInt("status")==1) {
                                Gson gson = new Gson();
                                ModelType brandThreeEntity = gson.fromJson(response, ModelType.class);
                                EventBus.getDefault().post(new HttpEvent(brandThreeEntity, 904));
                            } else {
                                if (mCurrView != null) ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "网络错误");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (mCurrView != null) ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "网络错误");

                    }
                }).build().addParam("series_id", series_id).start();
    }

    @Override
    public void onDestory() {
        // Only the toasts stop. Replies still in flight keep posting events, and any subscribers
        // that remain registered receive them.
        mCurrView=null;
    }
}
