/*
 * Loads pages of car listings and an advert banner for a list screen, and hands the results back
 * through EventBus instead of calling the view. There are two list kinds: all cars, posted to
 * queryToppingCar with getSourceParams, and the user's own list, posted to getCarSourcesByUserId
 * with getStarSourceParams. Each kind has a reload method that resets the shared page counter to 1
 * and a "more" method that moves it forward. A reply whose success flag is true is parsed by Gson
 * into CarOptionModel and posted as an HttpEvent tagged 402/403 (all cars, reload/more) or 432/433
 * (own list). A false flag or a network error posts MessageEvent 501 or 531.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.SourceListPresenter;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionBannerItem;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.source.adpter.CarSourceAdapter;
import com.mirotor.antqueen.util.Utility;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SourceListPresenterImpl implements SourceListPresenter {

    /**
     * The view that supplies the activity context for adapters and banner images.
     */
    ViewInter mCurrView;
    /**
     * One page counter shared by both list kinds; it is reset in reqCarSourceData and
     * reqMYCarSourceData, so after some "more" calls on one list, paging of the other continues
     * from the same number until that list is reloaded.
     */
    private int currPageNum = 1;

    public SourceListPresenterImpl(ViewInter viewInter) {
        mCurrView = viewInter;
    }

    @Override
    public void reqCarSourceData(CarSourceRequest carSourceFilter) {
        // Reloading the list starts again from page 1.
        currPageNum = 1;
        carSourceFilter.setPageNum(currPageNum);
        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/queryToppingCar")
                        .setCallBack(new CallBack(){

                            @Override
                            public void onSuccess(String response) {

                                JSONObject result = null;
                                try {
                                    result = new JSONObject(response);
                                    // getBoolean throws JSONException if success is missing or is
                                    // not a boolean. The catch below only prints the trace, so
                                    // neither a data event nor a 501 reaches the view.
                                    boolean isSuccess = result.getBoolean("success");
                                    if (isSuccess){
                                        Gson gson = new Gson();
                                        CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);
                                        // 402 marks a reload of the all-cars list; the "more" call
                                        // uses 403 for the same model type.
                                        EventBus.getDefault().post(new HttpEvent<CarOptionModel>(carSourceModel, 402));
                                    }else {
                                        Logger.d("请求失败");
                                        EventBus.getDefault().post(new MessageEvent(501));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onFaild(VolleyError errorMsg) {
                                EventBus.getDefault().post(new MessageEvent(501));
                            }
                        });

        // getSourceParams is read here, after setPageNum, so the page just set is part of the
        // request.
        volleyUtil.build().addParamList(carSourceFilter.getSourceParams()).start();

    }

    @Override
    public void reqMoreCarSourceData(CarSourceRequest carSourceFilter) {
        // Incremented before sending and rolled back on a network failure, so the next call asks
        // for the same page again.
        currPageNum++;
        carSourceFilter.setPageNum(currPageNum);
        // Captured so the failure handler can tell whether the counter has moved since this
        // request was sent.
        final int requestedPage = currPageNum;

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {
                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);
                                EventBus.getDefault().post(new HttpEvent<CarOptionModel>(carSourceModel, 403));
                            }else {
                                EventBus.getDefault().post(new MessageEvent(501));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        // Rolls back only if no reload or later "more" call has changed the
                        // counter. With page 3 requested and the counter still at 3, it drops to
                        // 2; if a reload has meanwhile set it to 1, it is left alone.
                        if (currPageNum == requestedPage) {
                            currPageNum--;
                        }
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                });

        volleyUtil.build().addParamList(carSourceFilter.getSourceParams()).start();

    }

    @Override
    public void reqCarSourceAdBanner() {

        // The banner request sends no parameters, and a network failure is ignored, so the banner
        // simply stays absent.
        NetRequest.Builder volleyUtil = VolleyUtil.post(Config.CarOptionBannerImage).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {

                JSONObject jsonObject ;
                try {
                    jsonObject = new JSONObject(result);
                    // getString throws if cheyuan_url is missing, which ends in the catch with no
                    // event. A blank value also posts nothing, so event 303 means an image URL is
                    // present.
                    String msg = jsonObject.getString("cheyuan_url");
                    if (StringUtils.isNotBlank(msg)) {
                        Gson gson = new Gson();
                        CarOptionBannerItem carOptionBannerItem = gson.fromJson(result, CarOptionBannerItem.class);
                        EventBus.getDefault().post(new HttpEvent<CarOptionBannerItem>(carOptionBannerItem, 303));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError errorMsg) {

            }
        });
        volleyUtil.build().start();

    }

    @Override
    public void setCarSourceAdBanner(final Banner aDBanner, final CarOptionBannerItem carOptionBannerItem) {

        // 设置广告栏属性
        aDBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        aDBanner.setDelayTime(2000);
        aDBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Logger.d(position);
            }
        });
        // The banner is given the item object itself rather than a URL, which is why the image
        // loader below casts path back to CarOptionBannerItem.
        List<CarOptionBannerItem> bannerImages = new ArrayList<>();
        bannerImages.add(carOptionBannerItem);
        aDBanner.setImages(bannerImages);
        aDBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.d("SourceListPresenterImpl","---车源==="+carOptionBannerItem.getCheyuan_type());
                // Clicks with an empty or null type do nothing. Otherwise the type, picture URL
                // and title go to Utility.setType, together with the private userinfo preferences.
                if (StringUtils.isNotEmpty(carOptionBannerItem.getCheyuan_type())){
                    Utility.setType(carOptionBannerItem.getCheyuan_type(),
                            aDBanner.getContext(),
                            carOptionBannerItem.getCheyuan_picUrl(),
                            carOptionBannerItem.getCheyuan_title(),
                            aDBanner.getContext().getSharedPreferences("userinfo",
                                    Context.MODE_PRIVATE));
                }
            }
        });
        aDBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                CarOptionBannerItem loaderBannerImage = (CarOptionBannerItem) path;

                // Glide is bound to the view's activity context rather than to the context the
                // banner passes in.
                Glide.with(mCurrView.getActivityContext())
                        .load(loaderBannerImage.getCheyuan_url())
                        .into(imageView);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        aDBanner.start();
    }

    @Override
    public CarSourceAdapter createCarSourceAdapter(List<CarOptionModel.DataBean> sourceCars) {
        // A null list yields a null adapter, so callers must check the result; an empty list still
        // gets an adapter.
        if (sourceCars != null) {
            CarSourceAdapter mCurrCarSrcAdapter = new CarSourceAdapter(sourceCars, mCurrView.getActivityContext());
            return mCurrCarSrcAdapter;
        }else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Only drops the view reference. Requests already started keep running, and their
        // callbacks never read mCurrView, so they still post their events.
        mCurrView = null;
    }

    @Override
    public void reqMYCarSourceData(CarSourceRequest carSourceFilter) {

        // Shares currPageNum with the all-cars methods, so loading this list also resets their
        // paging to page 1.
        currPageNum = 1;
        carSourceFilter.setPageNum(currPageNum);

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/getCarSourcesByUserId")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {


                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);
                                EventBus.getDefault().post(new HttpEvent<CarOptionModel>(carSourceModel, 432));
                            }else {
                                Logger.d("请求失败");
                                // Failures for this list use 531 rather than 501, which keeps them
                                // apart from the all-cars list.
                                EventBus.getDefault().post(new MessageEvent(531));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(531));
                    }
                });

        volleyUtil.build().addParamList(carSourceFilter.getStarSourceParams()).start();

    }

    @Override
    public void reqMYMoreCarSourceData(CarSourceRequest carSourceFilter) {
        // Advances before sending and is not moved back on a network error or a false success
        // flag. After a reload sets 1, the first call here asks for page 2 and the second for page
        // 3.
        currPageNum++;
        carSourceFilter.setPageNum(currPageNum);

        NetRequest.Builder volleyUtil = VolleyUtil.post("http://cars.example/car/api/v1/car/getCarSourcesByUserId")
                .setCallBack(new CallBack(){

                    @Override
                    public void onSuccess(String response) {
                        JSONObject result = null;
                        try {
                            result = new JSONObject(response);
                            boolean isSuccess = result.getBoolean("success");
                            if (isSuccess){
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);
                                // 433 marks an appended page of the user's own list, matching 432
                                // for its reload.
                                EventBus.getDefault().post(new HttpEvent<CarOptionModel>(carSourceModel, 433));
                            }else {
                                EventBus.getDefault().post(new MessageEvent(531));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        EventBus.getDefault().post(new MessageEvent(531));
                    }
                });

        volleyUtil.build().addParamList(carSourceFilter.getStarSourceParams()).start();
    }
}
