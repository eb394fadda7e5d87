/*
 * Fetches a car's configuration list and shows it in an expandable list that keeps at most one
 * group open. init sets the URL and fires the request, then attaches the list listeners. On
 * success the response is parsed into CarConfigBean, its car-parameter groups feed a
 * CarConfigAdapter, and group 0 is expanded. The token for the request is read from the host
 * activity, which must be an AccurateEvaDetailActivity.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.source.adpter.CarConfigAdapter;
import com.mirotor.antqueen.ui.source.entity.CarConfigBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.List;

public class MoreConfigFragment2 extends BaseFragment2 {
    private String url;
    @BindView(R.id.elv_config)
    ExpandableListView mElvConfig;

    private CarConfigAdapter mCarConfigAdapter;
    private CarConfigBean mCarConfigBean;

    private List<CarConfigBean.DataBean.CarParamBean> mList;
    private int type;

    @Override
    protected void init(View view) {
        url = Config.MORE_CONFIG;
        initData();
        mElvConfig.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false keeps the list's default behaviour, so a group tap expands or
                // collapses that group.
                return false;
            }
        });

        mElvConfig.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true consumes child taps, so selecting a row triggers nothing more.
                return true;
            }
        });

        // keep only one group expanded at a time
        mElvConfig.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Groups only exist after the adapter is set, and mList is filled before that, so
                // mList is non-null here. For example, opening group 1 of 3 collapses groups 0 and
                // 2.
                for (int i = 0; i < mList.size(); i++) {
                    if (groupPosition != i) {
                        mElvConfig.collapseGroup(i);
                    }
                }
            }
        });


        mElvConfig.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
    }

    private void initData() {
        // Hosting this fragment in any other activity makes the cast throw ClassCastException. A
        // token "abc" produces MORE_CONFIG?valuationToken=abc, and a null token becomes the text
        // "null".
        VolleyUtil.get(url + "?valuationToken=" + (
                (AccurateEvaDetailActivity) getActivity()).getToken()).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                try {
                    mCarConfigBean = JsonUtils.jsonToBean(response, CarConfigBean.class);
                    mList = mCarConfigBean.getData().getCarParam();
                    mCarConfigAdapter = new CarConfigAdapter(mContext, mList);
                    mElvConfig.setAdapter(mCarConfigAdapter);
                    mElvConfig.expandGroup(0);
                } catch (Exception e) {
                    // A parse failure, or a null data object, is only logged, and the adapter may
                    // never be set. onFaild likewise leaves the list empty.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_config2;
    }
}
