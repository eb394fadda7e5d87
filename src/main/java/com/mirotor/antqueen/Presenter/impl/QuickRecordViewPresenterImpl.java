/*
 * Presenter for a quick record. It fetches the record by token and posts it to the default
 * EventBus in one of two model shapes. It also builds the RecyclerViews for the record's query
 * entries and its independent entries. Which model is posted depends on data.mainData.is_new_img:
 * 0 gives OldWeibaoSussessBean tagged 509, and 1 gives WeibaoSuessMode tagged 507. Both list
 * builders read the context from mCurrView, so they need to run before onDestroy.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.Presenter.QuickRecordViewPresenter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.record.adapter.RecordDuliDataAdapter;
import com.mirotor.antqueen.ui.record.adapter.RecordQuickDetailsAdapter;
import com.mirotor.antqueen.ui.record.bean.OldWeibaoSussessBean;
import com.mirotor.antqueen.ui.record.bean.WeibaoSuessMode;
import com.mirotor.antqueen.ui.view.ItemDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickRecordViewPresenterImpl implements QuickRecordViewPresenter {

    /**
     * Supplies the Context for adapters, layout managers and divider colors. onDestroy sets it to
     * null.
     */
    private ViewInter mCurrView;

    public QuickRecordViewPresenterImpl(ViewInter viewInter) {
        mCurrView = viewInter;
    }

    /**
     * Posts only the token to Config.Search_detail_1_3. Request failures are ignored, and only a
     * reply with code 200 goes on to parsing.
     */
    @Override
    public void reqRecordDetailsInfo(String token, String userId) {
        Log.d("QuickRecordViewPresente", "token======================1111(" + token);
        VolleyUtil.post(Config.Search_detail_1_3).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String reposne) {
                Log.e("QuickRecordViewPresente", "reposne=================" + reposne.toString());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(reposne);
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        // getJSONObject throws a JSONException when "data" or "mainData" is missing,
                        // which this catch handles; nothing is posted.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("mainData");
                        // optInt returns 0 when is_new_img is missing or not a number, so such a
                        // reply is read as the old format and posted with tag 509.
                        int is_new_img = jsonObject2.optInt("is_new_img");
                        if (is_new_img == 0) {
                            OldWeibaoSussessBean oldWeibaoSussessBean = gson.fromJson(reposne, OldWeibaoSussessBean.class);
                            EventBus.getDefault().post(new HttpEvent<OldWeibaoSussessBean>(oldWeibaoSussessBean, 509));

                        } else if (is_new_img == 1) {
                            WeibaoSuessMode weibaoSuessMode = gson.fromJson(reposne, WeibaoSuessMode.class);
                            EventBus.getDefault().post(new HttpEvent<WeibaoSuessMode>(weibaoSuessMode, 507));

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build()
                .addParam("token", token)
                .start();
    }

    /**
     * Sets up the RecyclerView for the record's query entries with a RecordQuickDetailsAdapter, a
     * vertical layout and a one-pixel-style ItemDivider in line_color_normal. The adapter is
     * returned so the caller can update it. Calling this again on the same view stacks another
     * divider decoration.
     */
    @Override
    public RecordQuickDetailsAdapter createRecordQuickList(RecyclerView recyclerView, List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> queryTextBeens) {
        RecordQuickDetailsAdapter detailsAdapter = new RecordQuickDetailsAdapter(queryTextBeens, mCurrView.getActivityContext());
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
     * Builds the independent-entries list the same way as createRecordQuickList, but with a
     * RecordDuliDataAdapter. The adapter's setIsShowNormalDetails flag is turned on before the
     * adapter is returned. The list must not be null, because its size is logged first.
     */
    @Override
    public RecordDuliDataAdapter createRecordDuLiDataList(RecyclerView recyclerView,
            List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> queryIndepenttext) {
        Log.d("QuickRecordViewPresente","queryIndepenttext.size():"+queryIndepenttext.size());
        RecordDuliDataAdapter duliDataAdapter = new RecordDuliDataAdapter(queryIndepenttext, mCurrView.getActivityContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCurrView.getActivityContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setAdapter(duliDataAdapter);
        recyclerView.setLayoutManager(layoutManager);
        duliDataAdapter.setIsShowNormalDetails(true);
        recyclerView.addItemDecoration(new ItemDivider(0,
                1,
                mCurrView.getActivityContext().getResources().getColor(R.color.line_color_normal)));
        return duliDataAdapter;
    }

    /**
     * Drops the view reference. The list builders need the view's context, so they must not be
     * called after this.
     */
    @Override
    public void onDestroy() {
        mCurrView = null;
    }

}
