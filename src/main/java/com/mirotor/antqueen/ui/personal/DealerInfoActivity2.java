/*
 * Shows a dealer's profile, loads two separate server responses, and reacts to taps and scrolling.
 * initView fetches the dealer's name, shop, type, area and three image URLs through Volley, and
 * setData copies them into the views and fields. Each onResume posts the user id and token to the
 * profile endpoint, which refills the profile model and five parallel lists. onClick reads the
 * image URLs to show a full-screen picture dialog, or reads the model and lists to open the
 * online-manager screen. Scrolling past a fixed offset shows the top bar.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.ProfileModel;
import com.mirotor.antqueen.ui.personal.entity.AuchenInfoBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements View.OnScrollChangeListener and registers it on a ScrollView, and that
 * API exists only from API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class DealerInfoActivity2 extends BaseActivity implements View.OnScrollChangeListener{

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
    @BindView(R.id.rll_dealer_account)
    RelativeLayout mRllDealerAccount;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.scrollView)
    ScrollView  mScrollView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * These URLs stay null until the GETINFO response reaches setData, so a card tapped before
     * then passes null to showPic.
     */
    private String mIdCardImg;
    private String mStorefrontImg;
    private String mBusinessImg;

    @Override
    public int getLayout() {
        return R.layout.activity_dealer_info2;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The profile response clears and refills these lists, so they have to exist before any
        // response to initChildData is handled.
        cuserIds=new ArrayList<>();
        pnums=new ArrayList<>();
        pstatuses=new ArrayList<>();
        queryCounts=new ArrayList<>();
        isShowPrices=new ArrayList<>();
        initData();
        mScrollView.setOnScrollChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is reloaded every time the screen resumes, so returning from another screen
        // picks up fresh server data.
        initChildData();
    }
    /**
     * The lists run in parallel: index i of each holds one field of entry i of cardealerList,
     * because all five are cleared and appended together.
     */
    ArrayList<String> cuserIds;
    ArrayList<String> pnums;
    ArrayList<String> pstatuses;
    ArrayList<String> queryCounts;
    ArrayList<Integer> isShowPrices;
    /**
     * Starts as an empty instance so onClick can call its getters before any profile response has
     * replaced it.
     */
    ProfileModel model= new ProfileModel();
    private void initChildData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", CommonConstant.getUserID(this));
        requestParams.put("user_token", CommonConstant.getUserToken(this));
        HttpUtil.post(Config.ShowProfile, requestParams,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            JSONObject object = new JSONObject(new String(responseBody));
                            System.out.println("result_pic:"+new String(responseBody));
                            // The model is replaced only when "data" is present. Without it, the
                            // next line throws JSONException, which the catch handles, so the
                            // lists keep their previous contents.
                            if(object.has("data")){
                                model= JsonToBean.jsonToBean(object.getString("data"),
                                        ProfileModel.class);
                            }
                            JSONArray jsonArray = object.getJSONObject("data").getJSONArray("cardealerList");
                            cuserIds.clear();
                            pnums.clear();
                            pstatuses.clear();
                            queryCounts.clear();
                            isShowPrices.clear();
                            // optString gives an empty string and optInt gives 0 for a missing
                            // key, so a sparse entry still adds one element to every list and
                            // keeps them aligned.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    cuserIds.add(jsonObject.optString("cuser_id"));
                                    pnums.add(jsonObject.optString("pnum"));
                                    pstatuses.add(jsonObject.optString("pstatus"));
                                    queryCounts.add(jsonObject.optString("query_count"));
                                    isShowPrices.add(jsonObject.optInt("is_show_price"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed request changes nothing, so the model and lists keep whatever the
                    // last successful response set.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    }
                });
    }

    @Override
    public void onConsumerCreate() {

    }

    /**
     * Fetches the dealer details once, from initView. A response that JsonUtils cannot turn into a
     * bean leaves the screen unchanged.
     */
    private void initData() {
        VolleyUtil.get(Config.GETINFO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String s) {
                AuchenInfoBean auchenInfoBean = JsonUtils.jsonToBean(s, AuchenInfoBean.class);
                if (auchenInfoBean != null) {
                    setData(auchenInfoBean.getData());
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    private void setData(AuchenInfoBean.DataBean dataBean) {
        mTvShopName.setText(dataBean.getDealerCompany());
        // An empty or null dealer name shows "--" instead of a blank field.
        mTvUserName.setText(TextUtils.isEmpty(dataBean.getDealerName()) ? "--" : dataBean.getDealerName());
        mTvType.setText(dataBean.getDealerTypeMsg());
        mIdCardImg = dataBean.getIdCardImg();
        mStorefrontImg = dataBean.getStorefrontImg();
        mBusinessImg = dataBean.getBusinessImg();
        String imgType = dataBean.getImgType() == null ? "" : dataBean.getImgType();
        // A null image type is treated as empty and matches no case. Other values
        // change no visibility, so the layout defaults stay.
        switch (imgType) {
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
        mTvArea.setText(dataBean.getCityName());
    }


    @Override
    @OnClick({R.id.iv_back, R.id.rl_id_card, R.id.rl_shop_card, R.id.rl_tittle_card, R.id.rll_dealer_account,R.id.iv_back_top})
    public void onClick(View view) {
        Intent intent=new Intent();
        // The back arrow and the back-to-top icon both close the screen. The shop card shows
        // mBusinessImg, and the title card shows mStorefrontImg.
        switch (view.getId()) {
            case R.id.iv_back_top:
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_id_card:
                showPic(mIdCardImg);
                break;
            case R.id.rl_shop_card:
                showPic(mBusinessImg);
                break;
            case R.id.rl_tittle_card:
                showPic(mStorefrontImg);
                break;
            case R.id.rll_dealer_account:
                // Navigation happens only when cardealer is non-null, the avatar is non-empty, and
                // cardealer equals "1". In every other case the tap does nothing.
                if(model.getCardealer()!=null){
                    if (model.getAvatar()!=null&&!"".equals(model.getAvatar())){
                        if (model.getCardealer().equals("1")){
                            intent.putExtra("p1",model.getPstatus1());
                            intent.putExtra("p2",model.getPstatus());
                            intent.putExtra("p3",model.getPstatus0());
                            intent.putExtra("imgUrl",model.getAvatar());
                            intent.putExtra("phone",model.getPhone());//手机号码
                            intent.putExtra("phones",model.getPhone());//手机号码
                            intent.putExtra("car_dealer",model.getCardealer());
                            // The list extras are attached only when the last profile response had
                            // at least one dealer entry. The size of cuserIds stands for all five
                            // lists because they are filled together.
                            if(cuserIds.size()>0){
                                intent.putStringArrayListExtra("str1",cuserIds);
                                intent.putStringArrayListExtra("str2",pnums);
                                intent.putStringArrayListExtra("str3",pstatuses);
                                intent.putStringArrayListExtra("str4",queryCounts);
                                intent.putIntegerArrayListExtra("str5",isShowPrices);
                            }
                            intent.setClass(this, OnLineManagerActivity.class);
                            startActivity(intent);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Builds a new cancelable dialog on every call, inflating a fresh picture layout and loading
     * imgUrl into its ImageView through GlideUtil.
     */
    private void showPic(String imgUrl) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_pic, null);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setCancelable(true);
        GlideUtil.display(mContext, iv_pic, imgUrl);
        dialog.setContentView(view);
        dialog.show();
        // The root is given MATCH_PARENT in both directions after the dialog is shown, so the
        // picture layout fills the dialog's content frame.
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("aaaaaa", "onScrollChange: " +  scrollY);
        // The bar toggles on every scroll event: a scrollY of 269 shows it, and 268 or less hides
        // it.
        if (scrollY > 268) {
            mRlTop.setVisibility(View.VISIBLE);
        } else {
            mRlTop.setVisibility(View.GONE);
        }
    }
}
