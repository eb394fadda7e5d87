/*
 * Shows a dealer's certification details. initView issues a GET to Config.GETINFO, parses the
 * reply into AuchenInfoBean and passes its data to setData. setData fills the name, company, type
 * and city labels and shows or hides the document card rows. Because setData writes to the bound
 * views, they must be bound before the response is handled. The back arrow just finishes the
 * activity.
 */
package com.mirotor.antqueen.ui.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.entity.AuchenInfoBean;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

public class AutheningActivity extends BaseActivity {


    /**
     * These fields are package-private so the generated binder in this package can assign them;
     * they are null again after unbind.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rl_id_card)
    RelativeLayout mRlIdCard;
    @BindView(R.id.rl_shop_card)
    RelativeLayout mRlShopCard;
    @BindView(R.id.rl_tittle_card)
    RelativeLayout mRlTittleCard;

    @Override
    public int getLayout() {
        return R.layout.activity_authening;
    }


    @Override
    public void onConsumerCreate() {

    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        VolleyUtil.get(Config.GETINFO)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        AuchenInfoBean auchenInfoBean = JsonUtils.jsonToBean(response, AuchenInfoBean.class);
                        // When jsonToBean yields null, the labels and rows keep their layout
                        // values.
                        if (auchenInfoBean!=null){
                            setData(auchenInfoBean.getData());
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }

    private void setData(AuchenInfoBean.DataBean data) {

        mTvShopName.setText(data.getDealerCompany());
        // TextUtils.isEmpty covers both null and "", so either one shows "--".
        mTvUserName.setText(TextUtils.isEmpty(data.getDealerName())?"--":data.getDealerName());
        mTvType.setText(data.getDealerTypeMsg());

        // A null imgType is mapped to "" because a switch on a null String throws
        // NullPointerException; "" and any other unmatched value leave every card row as laid out.
        switch (data.getImgType() == null ? "" : data.getImgType()){
            // Type "1" hides the shop and title rows but leaves the id card row untouched, while
            // "2" makes all three rows visible.
            case "1":
                mRlShopCard.setVisibility(View.GONE);
                mRlTittleCard.setVisibility(View.GONE);
                break;
            case "2":
                mRlIdCard.setVisibility(View.VISIBLE);
                mRlShopCard.setVisibility(View.VISIBLE);
                mRlTittleCard.setVisibility(View.VISIBLE);
                break;
        }
        mTvArea.setText(data.getCityName());
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
