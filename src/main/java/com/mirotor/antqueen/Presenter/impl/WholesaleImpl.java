/*
 * Loads wholesale car listings, either all of them from pageQuerywholesaleCarNew or the user's own
 * from queryMyWholesale, and reports results through EventBus instead of calling the view. Each
 * list has a reload method that resets the one shared page counter to 1 and a "more" method that
 * requests the next page. A reply with success true is parsed by Gson into WholesModel and posted
 * as an HttpEvent tagged 412/413 for all cars (reload/more) or 422/423 for the user's own list. A
 * false flag or a network error posts MessageEvent 504 or 514. The view is used only to give the
 * adapter its context.
 */
package com.mirotor.antqueen.Presenter.impl;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.WholesaleListPresenter;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.wholesale.adapter.WholesaleAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WholesaleImpl implements WholesaleListPresenter {

    /**
     * Never cleared by this class; createCarWsAdapter reads its activity context.
     */
    ViewInter mCurrView;
    /**
     * Shared by both lists. The two "more" methods advance it at different moments: one after a
     * successful reply, the other before sending.
     */
    private int currPageNum = 1;

    public WholesaleImpl(ViewInter viewInter) {
        mCurrView = viewInter;
    }

    @Override
    public void reqWholesourceData(WholesaleRequest wholesaleRequest) {
        // The request and the currPageNum field both start again at page 1, so a later "more"
        // call asks for page 2.
        currPageNum = 1;
        wholesaleRequest.setCurrPageNum(1);

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/pageQuerywholesaleCarNew")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {

                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            // A missing or non-boolean success key throws JSONException, which is
                            // only printed, so the view gets no event at all.
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                                // 412 marks a reload of the all-cars list; the "more" call uses
                                // 413 for a page to append.
                                EventBus.getDefault().post(new HttpEvent<WholesModel>(wholesModel, 412));
                            }else {
                                Logger.d("请求失败");
                                EventBus.getDefault().post(new MessageEvent(504));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(504));
                    }
                });

        // The parameters are read after setCurrPageNum, so they carry page 1.
        volleyUtil.build().addParamList(wholesaleRequest.getWholesaleParams()).start();

    }

    @Override
    public void reqMoreWholesourceData(WholesaleRequest wholesaleRequest) {
        // Advanced only once the page arrives, so a failed call can be retried for the same page.
        // The one counter is shared by both lists.
        wholesaleRequest.setCurrPageNum(currPageNum + 1);

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/pageQuerywholesaleCarNew")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {
                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                                currPageNum++;
                                EventBus.getDefault().post(new HttpEvent<WholesModel>(wholesModel, 413));
                            }else {
                                Logger.d("请求失败");
                                EventBus.getDefault().post(new MessageEvent(504));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(504));
                    }
                });

        volleyUtil.build().addParamList(wholesaleRequest.getWholesaleParams()).start();

    }

    @Override
    public WholesaleAdapter createCarWsAdapter(List<WholesModel.Data> sourceCars) {
        // A null list yields a null adapter, which callers must check; an empty list still gets
        // one.
        if (sourceCars != null) {
            WholesaleAdapter mCurrWsAdapter = new WholesaleAdapter(sourceCars, mCurrView.getActivityContext());
            return mCurrWsAdapter;
        }else {
            return null;
        }
    }



    @Override
    public void reqMyWholesourceData(WholesaleRequest wholesaleRequest) {
        // As with the full list, the request and the shared counter start again at page 1.
        currPageNum = 1;
        wholesaleRequest.setCurrPageNum(1);

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/queryMyWholesale")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {

                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                                EventBus.getDefault().post(new HttpEvent<WholesModel>(wholesModel, 422));
                            }else {
                                Logger.d("请求失败");
                                // 514 keeps failures of the own list apart from the all-cars 504.
                                EventBus.getDefault().post(new MessageEvent(514));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(514));
                    }
                });

        // The own-list endpoint is given getStarWholesaleParams instead of getWholesaleParams.
        volleyUtil.build().addParamList(wholesaleRequest.getStarWholesaleParams()).start();

    }

    @Override
    public void reqMyMoreWholesourceData(WholesaleRequest wholesaleRequest) {
        // Here the counter moves before sending and stays moved whatever the reply. From 1 it
        // sends page 2, and a failure leaves it at 2, so the next call sends page 3.
        currPageNum++;
        wholesaleRequest.setCurrPageNum(currPageNum);

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/queryMyWholesale")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {
                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                                // 423 marks a page appended to the user's own list, matching 422
                                // for its reload.
                                EventBus.getDefault().post(new HttpEvent<WholesModel>(wholesModel, 423));
                            }else {
                                Logger.d("请求失败");
                                EventBus.getDefault().post(new MessageEvent(514));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(514));
                    }
                });

        volleyUtil.build().addParamList(wholesaleRequest.getStarWholesaleParams()).start();
    }
}
