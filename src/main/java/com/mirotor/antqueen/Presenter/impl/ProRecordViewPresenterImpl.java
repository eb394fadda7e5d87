/*
 * Presenter that fetches a detailed record by query token and sets up the RecyclerView that shows
 * its entries. The request sends the token with type "1". A reply with status 1 is parsed with
 * fastjson and posted to the default EventBus as an HttpEvent tagged 508. onDestroy drops the view
 * reference, so createRecordQuickList needs to run before it.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.ProRecordViewPresenter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.MaintenanceQuickRecordDetails;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.record.adapter.RecordProDetailsAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProRecordViewPresenterImpl implements ProRecordViewPresenter {

    /**
     * Supplies the Context for the adapter, the layout manager and the divider color. It is null
     * after onDestroy.
     */
    ViewInter mCurrView;

    public ProRecordViewPresenterImpl(ViewInter currView) {
        mCurrView = currView;
    }

    /**
     * Sends the token and type "1" to Config.Search_detail_v4. Any other status, or a
     * JSONException, leaves nothing posted, and failures are ignored.
     */
    @Override
    public void reqRecordDetailsInfo(String queryToken, String userId) {
        VolleyUtil.post(Config.Search_detail_v4)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Logger.d(response);
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("ProRecordViewPresenterI",response);
                            Log.d("ProRecordViewPresenterI","======"+queryToken);
                            // Only status 1 is treated as success. A missing "status" throws, and
                            // the catch logs the message.
                            if (jsonObject.getInt("status") == 1) {
                                MaintenanceQuickRecordDetails quickRecordDetails = JSON.parseObject(response, MaintenanceQuickRecordDetails.class);
                                EventBus.getDefault().post(new HttpEvent<MaintenanceQuickRecordDetails>(quickRecordDetails, 508));
                            }
                        } catch (JSONException e) {
                            Log.d("ProRecordViewPresenterI",e.getMessage());
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("token", queryToken)
                .addParam("type", "1")
                .start();
    }

    /**
     * Attaches a RecordProDetailsAdapter over the given entries, a vertical LinearLayoutManager
     * and an ItemDivider in line_color_normal. The adapter is returned so the caller can refresh
     * it. Each call adds another decoration to the same RecyclerView.
     */
    @Override
    public RecordProDetailsAdapter createRecordQuickList(RecyclerView recyclerView,
                                                         List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> queryTextBeens) {
        RecordProDetailsAdapter detailsAdapter = new RecordProDetailsAdapter(queryTextBeens, mCurrView.getActivityContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCurrView.getActivityContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setAdapter(detailsAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider(0,
                1,
                mCurrView.getActivityContext().getResources().getColor(R.color.line_color_normal)));
        return detailsAdapter;
    }

    /**
     * Clears the view reference, so later calls that need a context will fail.
     */
    @Override
    public void onDestroy() {
        mCurrView = null;
    }

}
