/*
 * Presenter that loads the user's profile and garage data with Volley and parses successful
 * replies with Gson. Each parsed model is posted to the default EventBus in an HttpEvent, tagged
 * 108 for the profile and 109 for the garage. Subscribers read the results from there, not from a
 * return value. Failed requests and unsuccessful replies post nothing.
 */
package com.mirotor.antqueen.Presenter.impl;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.Presenter.PersonalPresenter;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.PersonalCarSourceModel;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.base.ViewInter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * Supplies the Context that CommonConstant uses to read the stored user id and token.
     */
    private ViewInter mCurrView;

    public PersonalPresenterImpl(ViewInter currView) {
        mCurrView = currView;
    }

    @Override
    public void toSeviceMudule() {

    }

    /**
     * Posts to Config.ShowProfile with the user_id and user_token read through CommonConstant from
     * the view's context.
     */
    @Override
    public void reqUserInfo(String userid) {
        VolleyUtil.post(Config.ShowProfile)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {

                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);

                            // Only code 1 leads to parsing and posting. A missing "code" throws
                            // JSONException, which is printed, and nothing is posted.
                            if (object.getInt("code") == 1) {
                                Gson gson = new Gson();
                                // The whole reply, not just a nested part, is mapped onto
                                // UserDetailInfoModel.
                                UserDetailInfoModel userInfoModel = gson.fromJson(response, UserDetailInfoModel.class);
                                EventBus.getDefault().post(new HttpEvent<UserDetailInfoModel>(userInfoModel, 108));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("user_id", CommonConstant.getUserID(mCurrView.getActivityContext()))
                .addParam("user_token", CommonConstant.getUserToken(mCurrView.getActivityContext()))
                .start();
    }

    /**
     * Posts the given user id to a fixed garage query address. The reply is parsed only when its
     * "success" field is true.
     */
    @Override
    public void reqUserGarageInfo(String userid) {
        VolleyUtil.post("http://car.autoservice.example/car/api/v1/car/query_mine_message")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response);
                            // A missing "success" field throws JSONException, which the catch
                            // below prints, so nothing is posted.
                            boolean isSuccess = object.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                PersonalCarSourceModel userInfoModel = gson.fromJson(response, PersonalCarSourceModel.class);
                                EventBus.getDefault().post(new HttpEvent<PersonalCarSourceModel>(userInfoModel, 109));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("user_id", userid)
                .start();
    }
}
