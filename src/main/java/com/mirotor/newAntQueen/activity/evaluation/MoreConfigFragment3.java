/*
 * Shows configuration parameters in an expandable list inside a fragment. init takes the request
 * URL, starts an asynchronous GET that carries the host activity's token, and installs the list's
 * click and expand listeners. When the response arrives it is parsed into CarConfigBean, its
 * parameter list becomes the adapter's data, and the first group is opened. The expand listener
 * collapses every other group, so expanding one group closes the rest; it reads mList, which is
 * assigned only in the success callback.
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

public class MoreConfigFragment3 extends BaseFragment2 {

    @BindView(R.id.elv_config)
    ExpandableListView mElvConfig;
    private String url;
    private CarConfigBean mCarConfigBean;
    private CarConfigAdapter mCarConfigAdapter;
    private List<CarConfigBean.DataBean.CarParamBean> mList;
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_config2;
    }

    @Override
    protected void init(View view) {

        url = Config.MORE_CONFIG;

        initData();

        mElvConfig.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list run its default expand or collapse when a group
                // header is tapped.
                return false;
            }
        });
        //取消默认的点击子View事件
        mElvConfig.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        //实现展开互斥功能
        mElvConfig.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Loops over the group count taken from mList; expanding group 2 of 4 collapses
                // groups 0, 1 and 3.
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

        // The token comes from casting the host activity to ChargeEvaluationDetailsActivity2, so
        // this fragment must be attached to that activity or a ClassCastException is thrown. get
        // returns a builder whose callback is set before build().start() sends the request.
        VolleyUtil.get(url + "?valuationToken=" + ((ChargeEvaluationDetailsActivity2) getActivity()).getToken()).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

                try {

                    // Any exception while parsing or wiring the adapter, such as a null data
                    // object, is caught and printed, and the list is left without data.
                    mCarConfigBean = JsonUtils.jsonToBean(response, CarConfigBean.class);
                    mList = mCarConfigBean.getData().getCarParam();
                    mCarConfigAdapter = new CarConfigAdapter(mContext, mList);
                    mElvConfig.setAdapter(mCarConfigAdapter);
                    //仅默认展开第一行，其余的需要展开的话在此添加
                    mElvConfig.expandGroup(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().start();
    }
}
