/*
 * Shows a car's configuration parameters as an expandable list grouped by category. It reads a
 * token and an int type from the Intent, and the type picks one of three endpoints. A GET request
 * with the token then fetches the JSON. On success the parsed groups feed a CarConfigAdapter, and
 * the first group is expanded. The expand listener keeps only one group open at a time, and child
 * taps are consumed.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.source.adpter.CarConfigAdapter;
import com.mirotor.antqueen.ui.source.entity.CarConfigBean;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.List;

public class MoreConfigActivity extends BaseActivity {


    @BindView(R.id.elv_config)
    ExpandableListView mElvConfig;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    private String mUsedCarToken;
    private CarConfigBean mCarConfigBean;
    private CarConfigAdapter mCarConfigAdapter;
    /**
     * Defaults to 0; only 1, 2 or 3 from the Intent select an endpoint in initView.
     */
    private int type;
    private String url;
    private List<CarConfigBean.DataBean.CarParamBean> mList;

    @Override
    public int getLayout() {
        return R.layout.activity_more_config;
    }

    @Override
    public void initView() {
        mUsedCarToken = getIntent().getStringExtra("usedCarToken");
        // The fallback is the field's current value, which is 0 at this point.
        type = getIntent().getIntExtra("type", type);
        mTvTitles.setText("参数配置");
        switch (type) {
            case 2:
                url = Config.GETCARMODELDETAILS2;
                break;
            case 1:
                url = Config.GETCARMODELDETAILS1;
                break;
            case 3:
                url = Config.GETCARMODELDETAILS3;
                break;
        }
        // The request is started before the list listeners are attached.
        initData();
        mElvConfig.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false lets the list do its default expand or collapse on group taps.
                return false;
            }
        });
        mElvConfig.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Returning true marks child taps as handled, so tapping a parameter row does
                // nothing.
                return true;
            }
        });
        mElvConfig.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                //第i个被展开了，除了i，其他的都合上，
                for (int j = 0; j < mList.size(); j++) {//这里j<mList.size()就是判断有多少大项就循环几次
                    if (i == j)
                        continue; //判断如果是被按下的就不用合上了
                    mElvConfig.collapseGroup(j);//合上其他项
                }
            }
        });
        mElvConfig.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
            }
        });
    }

    private void initData() {
        // The token is appended as a query parameter to the endpoint chosen in initView.
        VolleyUtil.get(url + "?token=" + mUsedCarToken).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    mCarConfigBean = JsonUtils.jsonToBean(s, CarConfigBean.class);
                    // A null body, bean or data throws here and lands in the catch block.
                    mList = mCarConfigBean.getData().getCarParam();
                    mCarConfigAdapter = new CarConfigAdapter(mContext, mList);
                    mElvConfig.setAdapter(mCarConfigAdapter);
                    // Expanding group 0 fires the expand listener, which collapses any other
                    // group.
                    mElvConfig.expandGroup(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast appears only if the failure came before the adapter was created. A
                    // failure in setAdapter or expandGroup is only printed.
                    if (mCarConfigAdapter == null) {
                        Toast.makeText(mContext, "参数配置加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFaild(VolleyError volleyError) {
                // A request failure shows the same message as a parse failure before the adapter
                // exists.
                Toast.makeText(mContext, "参数配置加载失败", Toast.LENGTH_SHORT).show();

            }
        }).build().start();
    }

    @Override
    public void onConsumerCreate() {

    }

    /**
     * Bound to the back button only; closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
