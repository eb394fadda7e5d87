/*
 * Shows a user's personal centre: profile, balance, coins, tickets, car counts and dealer status,
 * plus rows that open other screens. Each onResume requests the profile and car counts through
 * VolleyUtil and garage data through the presenter. A code-200 profile reply fills the views and
 * the shared userDetailInfoBean, which onClick, authen and the avatar menu read. EventBus
 * HttpEvents can also deliver profile and garage data. A successful sign-in requests garage data
 * again, and a sign_in flag of 1 in that data reloads the profile. No tap does anything unless
 * IsLoginUtils reports a login.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirotor.antqueen.Presenter.PersonalPresenter;
import com.mirotor.antqueen.Presenter.impl.PersonalPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.PersonalCarSourceModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.personal.entity.CarNumBean;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.CircleImageView;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.SPUtils;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心的Fragment
 */

public class MineFragment extends Fragment implements ViewInter {
    @BindView(R.id.iv_user_icon)
    CircleImageView mIvUserIcon;//用户头像

    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;//用户手机号

    /**
     * Shows the certified or not-certified icon, picked from the dealer status in
     * getUserInfoDetail.
     */
    @BindView(R.id.iv_tag)
    ImageView mIvTag;

    @BindView(R.id.tv_status)
    TextView mTvStatus;//签到状态

    @BindView(R.id.rl_sign)
    RelativeLayout mRlSign;//签到

    @BindView(R.id.tv_ant_coin)
    TextView mTvAntCoin;//蚂蚁币

    @BindView(R.id.tv_ticket)
    TextView mTvTicket;//票数

    @BindView(R.id.tv_balance)
    TextView mTvBalance;//账户余额

    @BindView(R.id.tv_privilege)
    TextBannerView mTvPrivilege;//优惠信息


    @BindView(R.id.rl_authen)
    RelativeLayout mRlAuthen;//车商认证

    @BindView(R.id.rl_wholse)
    RelativeLayout mRlWholse;//我的批发

    @BindView(R.id.rl_my_xiansuo)
    RelativeLayout mRlMyXianSuo;//我的线索

    @BindView(R.id.rl_my_collection)
    RelativeLayout mRlMyCollection;//我的收藏

    @BindView(R.id.rl_my_bid)
    RelativeLayout mRlMyBid;//我的竞价

    @BindView(R.id.rl_ma)
    RelativeLayout mRlMa;//我的兑换码

    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;//市合伙人入口

    @BindView(R.id.tv_invite_status)
    TextView mTvInviteStatus;//邀请码绑定状态

    @BindView(R.id.rl_my_invite)
    RelativeLayout mRlMyInvite;//我的邀请

    @BindView(R.id.rl_invite)
    RelativeLayout mRlInvite;//邀请

    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;//意见反馈

    @BindView(R.id.rl_customerservice)
    RelativeLayout mRlCustomerservice;//客服

    @BindView(R.id.rl_set)
    RelativeLayout mRlSet;//系统设置

    @BindView(R.id.rl_userinfo)
    RelativeLayout mRlUserInfo;//个人信息编辑

    /**
     * Row text for dealer certification, set from the same status that picks mIvTag's icon.
     */
    @BindView(R.id.tv_delear_status)
    TextView tv_delear_status;
    public static final String TAG = "PersonalFragment";
    /**
     * Avatar URL from the latest code-200 profile reply.
     */
    private String faceUrl;

    /**
     * Avatar menu built once in initPopwind and shown from the icon tap; onActivityResult also
     * dismisses it when a pick returns with request code 1.
     */
    private PopupWindow popupWindow;
    String img_url;

    @BindView(R.id.lly_account_money)
    LinearLayout llyAccountMoney;

    /**
     * Created in the first onCreateView; onResume and a successful sign-in both call it, so they
     * rely on the view having been created.
     */
    PersonalPresenter mPersonalPresenter;

    /**
     * Null until a code-200 profile reply or an HttpEvent with flag 108 sets it. Each tap handler
     * that reads it checks for null first, and initChildView runs only right after it is set.
     */
    UserDetailInfoBean userDetailInfoBean;
    private String mAnt_coin;
    /**
     * mInviteCode and mCityPartnerUrl come from the profile reply, and the three invite fields
     * below come from reqPersonalInvite. Each stays null until its reply arrives, and the click
     * handlers pass them on unchanged.
     */
    private String mInviteCode;
    private String mCityPartnerUrl;
    private String inviteTitle;
    private String inviteContent;
    private String inviteUrl;

    @BindView(R.id.txt_business_type)
    TextView txtBusinessType;//车商类型

    @BindView(R.id.tv_online_num)
    MyTextView mTvOnlineNum;

    @BindView(R.id.rl_online)
    RelativeLayout mRlOnline;

    @BindView(R.id.tv_off_num)
    MyTextView mTvOffNum;

    @BindView(R.id.rl_offline)
    RelativeLayout mRlOffline;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.rl_count)
    RelativeLayout mRlCount;

    /**
     * Path of the last picked image resolved through getPath for upload.
     */
    private String path;
    /**
     * Read once in the first onCreateView and reused for every garage request.
     */
    private String userId;
    View personalView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unbind in onDetach, so the FunctionManager registration lasts from creation
        // to detach.
        FunctionManager.getInstance().bind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FunctionManager.getInstance().unbind(this);
    }

    @FunctionAnnotation
    public UserDetailInfoBean getUserDetailInfoModel() {
        return userDetailInfoBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs an analytics event on every call, including calls that return the cached view.
        MobclickAgent.onEvent(getActivity(),"N_4");
        // Only the first call inflates, binds, creates the presenter, registers with EventBus and
        // builds the popup. Later calls return the same view. This keeps EventBus from receiving a
        // second register for the same subscriber, which it rejects, and onDestroy removes the
        // single registration.
        if (personalView == null) {
            // Inflated without a parent, so container's layout params are not applied to the root
            // view.
            personalView = inflater.inflate(R.layout.fragment_mine, null);
            // Fills the @BindView fields and click listeners; it has to run before initView or any
            // code that touches a bound field.
            ButterKnife.bind(this, personalView);
            mPersonalPresenter = new PersonalPresenterImpl(this);
            EventBus.getDefault().register(this);
            userId = CommonConstant.getUserID(getContext());
            Log.d(TAG, "用户的信息========================" + userId);
            initView();
        }
        return personalView;
    }


    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile and car counts on every resume, so values changed on other screens
        // show when the user returns.
        getUserInfoDetail();
        getCarNum();
        // Started here and stopped in onStop, so the banner only animates while the fragment is
        // visible.
        mTvPrivilege.startViewAnimator();
        mPersonalPresenter.reqUserGarageInfo(userId);
    }


    //获取车辆数量的数据
    private void getCarNum() {
        // GET with no parameters beyond the URL constant; a failed request leaves every count view
        // unchanged.
        VolleyUtil.get(Config.GETMYCARNUM)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // A reply that does not parse, or has no data (an error code), leaves the
                        // counts as they are.
                        CarNumBean carNumBean = JsonUtils.jsonToBean(response, CarNumBean.class);
                        if (carNumBean == null || carNumBean.getData() == null) {
                            return;
                        }
                        mTvOnlineNum.setText(carNumBean.getData().getCarNumOn());
                        mTvOffNum.setText(carNumBean.getData().getCarNumOff());
                        // Counts are strings shown as received. A clue count of exactly "0" hides
                        // the badge row; any other value, for example "3", shows the row with that
                        // text.
                        if (TextUtils.equals("0", carNumBean.getData().getCarClueNum())) {
                            mRlCount.setVisibility(View.GONE);
                        } else {
                            mRlCount.setVisibility(View.VISIBLE);
                            mTvCount.setText(carNumBean.getData().getCarClueNum());
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                })
                .build()
                .start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTvPrivilege.stopViewAnimator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        initPopwind();
    }

    /**
     * Reuses the pop_photo layout as the avatar menu. The camera button is hidden, pop_btn_vin
     * becomes the view-avatar button, and pop_btn_photo becomes the change-photo button; the last
     * two lines set their labels.
     */
    @SuppressWarnings("deprecation")
    private void initPopwind() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);
        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(getActivity());
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with focusable and outsideTouchable, a
        // tap outside or the back key closes the menu.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Restores full window opacity to undo the 0.6 dimming set by the icon tap, whichever way
        // the menu was closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        pop_btn_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the system image picker; the pick returns to onActivityResult with request
                // code 1, which uploads the chosen file.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent1, 1);
            }
        });
        pop_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        pop_btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the loaded profile for the local avatar path; before that, the tap leaves
                // the menu open and does nothing.
                if (userDetailInfoBean != null) {
                    popupWindow.dismiss();
                    Intent intent2 = new Intent(getActivity(), SeeImage.class);
                    intent2.putExtra("code", 5);
                    intent2.putExtra("path", userDetailInfoBean.getData().getAvatar_native());
                    startActivity(intent2);
                }
            }
        });
        pop_btn_photo.setText("更换照片");
        pop_btn_edit.setText("查看");
    }

    /**
     * One handler for every clickable id wired by the view binder; the switch has a case for each
     * of the 21 ids. Nothing runs when isLogin returns false.
     */
    @OnClick({R.id.iv_user_icon, R.id.rl_userinfo, R.id.rl_sign, R.id.rl_authen, R.id.rl_authen2, R.id.tv_ticket, R.id.rl_wholse, R.id.rl_online, R.id.rl_offline, R.id.rl_my_xiansuo, R.id.rl_my_collection, R.id.rl_my_bid, R.id.rl_ma, R.id.rl_city, R.id.rl_my_invite, R.id.rl_invite, R.id.rl_feedback, R.id.rl_customerservice, R.id.rl_set, R.id.tv_ant_coin, R.id.tv_balance})
    public void onClick(View view) {
        //判断用户是否登录
        if (IsLoginUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                //弹出头像菜单：从相册更换头像或查看头像
                case R.id.iv_user_icon:
                    // The window is dimmed before the menu shows, and the dismiss listener from
                    // initPopwind sets it back, so the two must stay paired. The menu is placed at
                    // the bottom, offset by the height that UIUtil.getVirtuakeyHight returns.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 0.6f;
                    getActivity().getWindow().setAttributes(lp);
                    int heigth = UIUtil.getVirtuakeyHight(getActivity());
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -heigth);
                    break;
                //账户余额
                case R.id.tv_balance:
                    MobclickAgent.onEvent(getActivity(),"MY_ACOUNT_CLICK");
                    MobclickAgent.onEvent(getActivity(),"N_YUE");
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                    break;
                //蚂蚁币
                case R.id.tv_ant_coin:
                    MobclickAgent.onEvent(getActivity(),"MY_MAYI_CLICK");
                    // Same screen as the ticket row below, which differs only in page_num: 0 here
                    // and 1 there.
                    startActivity(new Intent(getContext(), MyAcountActivity.class).putExtra("page_num", 0));
                    break;

                //信息投放
                case R.id.tv_ticket:
                    MobclickAgent.onEvent(getActivity(),"MY_MAYI_BI_CLICK");
                    startActivity(new Intent(getContext(), MyAcountActivity.class).putExtra("page_num", 1));
                    break;

                //城市合伙人
                case R.id.rl_city:
                    Intent cityIntent = new Intent(getContext(), WebActivity.class);
                    // mCityPartnerUrl stays null until a profile reply arrives and is passed as
                    // is; the row is only made visible when is_show_city_partner is "1".
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", mCityPartnerUrl).putExtra("type", 6));
                    break;

                //个人信息
                case R.id.rl_userinfo:
                    // Needs the loaded profile to pass the avatar URL; before that, the tap does
                    // nothing.
                    if (userDetailInfoBean != null) {
                        MobclickAgent.onEvent(getActivity(),"MY_PERSON_CHECK_CLICK");
                        startActivity(new Intent(getActivity(), MeInfoActivity.class).putExtra("user_img", userDetailInfoBean.getData().getAvatar()));

                    }

                    break;
                // rl_authen2 falls through to rl_authen, so both rows log the same event and run
                // authen.
                case R.id.rl_authen2:
                case R.id.rl_authen:  //我的认证
                    MobclickAgent.onEvent(getActivity(),"N_RENZHENG");
                    authen();
                    break;
                case R.id.rl_sign://签到
                    MobclickAgent.onEvent(getActivity(),"N_QIANDAO");
                    sign();
                    break;
                case R.id.rl_wholse://我的批发
                    MobclickAgent.onEvent(getActivity(),"MY_PIFA_SEND_CLICK");
                    startActivity(new Intent(getActivity(), RelaseWholesaleActivity.class));
                    break;
                case R.id.rl_online://我的在售
                    MobclickAgent.onEvent(getActivity(),"MY_CAR");
                    // Both car rows open MyCarActivity and differ only in pos: 0 for this row and
                    // 1 for the offline row.
                    startActivity(new Intent(getActivity(), MyCarActivity.class).putExtra("pos", 0));
                    break;
                case R.id.rl_offline://我的下架
                    MobclickAgent.onEvent(getActivity(),"MY_CAR");
                    startActivity(new Intent(getActivity(), MyCarActivity.class).putExtra("pos", 1));
                    break;
                //我的线索
                case R.id.rl_my_xiansuo:
                    MobclickAgent.onEvent(getActivity(),"N_MY_CLUE");
                    startActivity(new Intent(getActivity(), MyClueActivity.class).putExtra("pos", 0));
                    break;
                //我的收藏
                case R.id.rl_my_collection:
                    MobclickAgent.onEvent(getActivity(),"MY_COLLECTION_CLICK");
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    break;
                //我的竞价
                case R.id.rl_my_bid:
                    startActivity(new Intent(getActivityContext(),MyBidActivity.class));
                    break;
                //我的核销码
                case R.id.rl_ma:
                    startActivity(new Intent(getContext(), CouponExchangeActivity.class));
                    break;
                //我的邀请
                case R.id.rl_my_invite:
                    // Passes the invite code from the last profile reply, which may be null or
                    // empty; the row is only shown when my_invite is "1".
                    startActivity(new Intent(getActivityContext(), MyInviteActivity.class).putExtra("mInviteCode", mInviteCode));
                    break;

                case R.id.rl_invite://邀请好友
                    // Title, URL and content come from reqPersonalInvite; a status-1 reply sets
                    // them and also makes this row visible.
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", 6).putExtra("titles", inviteTitle).putExtra("url", inviteUrl).putExtra("is_hide_share", true).putExtra("content", inviteContent));
                    break;
                case R.id.rl_feedback://意见反馈
                    MobclickAgent.onEvent(getActivity(),"MY_FEED_BACK_CLICK");
                    startActivity(new Intent(getContext(), FeedbackActivity.class));
                    break;
                case R.id.rl_customerservice://在线客服
                    MobclickAgent.onEvent(getActivity(),"MY_KEFU_CLICK");
                    startActivity(new Intent(getContext(), OnlineServiceActivity.class));
                    break;
                case R.id.rl_set://系统设置
                    MobclickAgent.onEvent(getActivity(),"MY_SETTING_CLICK");
                    Intent intent2 = new Intent(getContext(), SettingActivity.class);
                    // Request code 2 returns to this fragment's onActivityResult, where result
                    // code 1 sends a broadcast.
                    startActivityForResult(intent2, 2);
                    break;
            }
        }

    }


    /**
     * 我的认证
     */
    private void authen() {
        // Logged before the null check, so the event is counted even when the profile has not
        // loaded and nothing opens.
        MobclickAgent.onEvent(getActivity(),"MY_CAR_RENZHENG_CLICK");
        // 个人信息尚未加载完成
        if (userDetailInfoBean == null) {
            return;
        }
        // "0" opens certification for a result, "-1" the in-review screen, "1" the dealer info
        // screen and "-2" the failure screen; any other value opens nothing.
        String carDealerStatus = userDetailInfoBean.getData().getCardealer();
        switch (carDealerStatus) {
            case "0":
                Intent intent1 = new Intent(getActivity(), CarCertificationActivity3.class);
                // Started through the activity, so the result goes to the activity's
                // onActivityResult and is not routed to this fragment's.
                getActivity().startActivityForResult(intent1, 2);
                break;
            case "-1":
                startActivity(new Intent(getActivity(), AutheningActivity.class));
                break;
            case "1":
                startActivity(new Intent(getContext(), DealerInfoActivity2.class));
                break;
            case "-2":
                startActivity(new Intent(getContext(), AuthenFailActivity.class));
                break;
        }

    }

    /**
     * 签到的网络请求
     */
    private void sign() {
        MobclickAgent.onEvent(getActivity(),"MY_QIANDAO_CLICK");
        // A reply with success true requests garage data again; setUserGarageData then reloads the
        // profile if that data reports a sign-in.
        VolleyUtil.post("http://car.example/car/api/v1/pay/sign_in")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Logger.d(response);
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when success is missing or not
                            // boolean-like; the catch only prints it and the view stays as it was.
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                mPersonalPresenter.reqUserGarageInfo(userId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                })
                .build()
                .start();
    }

    /**
     * 根据子账号隐藏一类控件
     */
    private void initChildView() {
        boolean isChildAccount;
        // StringUtils.equals is null-safe, so a null pid does not equal "0" and counts as a child
        // account; only pid "0" gives a main account.
        if (!StringUtils.equals(userDetailInfoBean.getData().getPid(), "0")) {
            isChildAccount = true;
        } else {
            isChildAccount = false;
        }
        Log.d(TAG, "pid============" + userDetailInfoBean.getData().getPid());
        // A child account loses the money block and the certification, sign-in and invite rows. A
        // main account gets the first three back, and the invite row is left to reqPersonalInvite.
        if (isChildAccount) {
            llyAccountMoney.setVisibility(View.GONE);
            mRlAuthen.setVisibility(View.GONE);
            mRlSign.setVisibility(View.GONE);
            mRlInvite.setVisibility(View.GONE);
        } else {
            llyAccountMoney.setVisibility(View.VISIBLE);
            mRlAuthen.setVisibility(View.VISIBLE);
            mRlSign.setVisibility(View.VISIBLE);
            // Invite-row visibility depends on this request's reply, so if the request fails the
            // row keeps its previous state.
            reqPersonalInvite();
        }
    }

    /**
     * 设置用户头像Resource，避免重复加载
     *
     * @param faceUrl
     */
    private void setUserInfoFace(String faceUrl) {
        if (StringUtils.isNotBlank(faceUrl) && mIvUserIcon.getResources() == null) {
            GlideUtil.display(getActivity(), faceUrl, R.mipmap.icon_user, R.mipmap.icon_user, mIvUserIcon);
        }
    }

    /**
     * 设置签到Data
     */
    private void setUserGarageData(PersonalCarSourceModel carSourceModel) {
        // Only sign_in == 1 changes anything: the status text is set and the profile is fetched
        // again so its views refresh. Other values leave the text as it was.
        if (carSourceModel.getData().getSign_in() == 1) {
            mTvStatus.setText("已签到");
            getUserInfoDetail();
        }
    }

    /**
     * 过滤手机号
     *
     * @param userPhone
     * @return
     */
    private String concealUserPhone(String userPhone) {
        // Keeps the first three characters and everything from index 7, replacing indexes 3 to 6:
        // "12345678901" becomes "123****8901". A phone shorter than 7 characters throws
        // StringIndexOutOfBoundsException, which the catch (Exception) in getUserInfoDetail
        // prints.
        return userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());
    }

    // 获取选择好的图片路径
    public String getPath(Uri url) {
        // 查询我们需要的数据
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor's lifecycle to the activity; the path is read from the DATA
        // column of the first row.
        Cursor actualimagecursor = getActivity().managedQuery(url, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return img_path;
    }

    /**
     * 邀请反馈码
     */
    private void reqPersonalInvite() {
        // Status 1 shows the invite row and stores the title, URL and content for the rl_invite
        // tap; any other status hides the row. A failed request, or a reply that is not JSON,
        // changes nothing.
        VolleyUtil.post(Config.PERSONAL_INVITE_SWITCH)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                mRlInvite.setVisibility(View.VISIBLE);
                                JSONObject data = jsonObject.getJSONObject("data");
                                inviteTitle = data.getString("title");
                                inviteUrl = data.getString("url");
                                inviteContent = data.getString("content");
                            } else {
                                mRlInvite.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        // The casts expect the event object to match its flag. Flag 108 stores the profile and
        // makes the info row clickable but redraws no views; 109 passes garage data to
        // setUserGarageData.
        switch (httpEvent.getHttpFlag()) {
            case 108://用户信息的数据
                userDetailInfoBean = (UserDetailInfoBean) httpEvent.getObj();
                mRlUserInfo.setClickable(true);
                break;
            case 109://个人车库的数据
                PersonalCarSourceModel personalCarModel = (PersonalCarSourceModel) httpEvent.getObj();
                setUserGarageData(personalCarModel);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMessageType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the avatar picker and 2 from the settings row; the
        // certification screen's code 2 goes to the activity and does not arrive here.
        switch (requestCode) {
            case 1:
                popupWindow.dismiss();
                if (data != null) {
                    try {
                        System.out.println("path1===" + data.getData());
                        File file;
                        if (data.getData().toString().startsWith("file://")) {
                            file = new File(data.getData().toString().substring(7));
                        } else {
                            path = getPath(data.getData());
                            file = new File(path);
                        }
                        RequestParams params = null;
                        // The upload only runs when a user id is stored; otherwise the pick is
                        // dropped quietly, with the menu already closed above.
                        if (IsLoginUtils.userId(getActivity()) != null) {
                            params = new RequestParams();
                            params.put("user_id", IsLoginUtils.userId(getActivity()));
                            params.put("file", file);
                            // Multipart POST of user_id and the file. The success handler only
                            // parses and logs the reply, and this fragment shows a new avatar only
                            // when getUserInfoDetail runs again on the next resume.
                            HttpUtil.post(Config.UPLOAD_PICTURE, params, new AsyncHttpResponseHandler() {

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    try {
                                        JSONObject object = new JSONObject(new String(responseBody));
                                        System.out.println("result_picture:2" + new String(responseBody));
                                        object.optInt("code");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    // Every failure status shows the same image-too-large toast,
                                    // whatever the cause.
                                    Toast.makeText(getActivity(), "图片超过预定大小，请更换图片", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Reached for errors before the request is sent, such as a null URI or a
                        // failed getPath lookup; failures of the request itself go to onFailure
                        // instead.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "图片上传失败，请更换图片", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                // Only result code 1 from settings sends the broadcast; any other result is
                // ignored.
                if (resultCode == 1) {
                    Intent broad = new Intent("com.mirotor.antqueen_maintenance");
                    getActivity().sendBroadcast(broad);
                }
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfoDetail() {
        // The token goes in the query string. The reply's code decides the outcome: 200 refreshes
        // everything, 1002 forces a new login, and any other code changes nothing.
        VolleyUtil.get(Config.APPJSONPUBLIC_SHOWPROFILE_V3 + "?userToken=" + CommonConstant.getUserToken(getContext()))
                .setCallBack(new CallBack() {
                    // One callback object per request, so mData only ever holds the data of that
                    // request's own 200 reply.
                    private UserDetailInfoBean.DataBean mData;

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Only a code-200 reply replaces the shared profile; an error reply
                            // has no data, and the taps that read it keep the last good one.
                            UserDetailInfoBean reply = JsonUtils.jsonToBean(response, UserDetailInfoBean.class);
                            if (reply != null) {
                                if (TextUtils.equals("200", reply.getCode())) {
                                    userDetailInfoBean = reply;
                                    mData = userDetailInfoBean.getData();
                                    mAnt_coin = mData.getAnt_coin();
                                    mTvAntCoin.setText(mAnt_coin);
                                    mTvTicket.setText(mData.getTicket_count());
                                    // When dealerAd is null or empty, the banner keeps its
                                    // previous items.
                                    if (mData.getDealerAd() != null && mData.getDealerAd().size() > 0) {
                                        mTvPrivilege.setDatas(mData.getDealerAd());
                                    }
                                    // The city partner row shows only for "1"; any other value,
                                    // including null, hides it.
                                    if (TextUtils.equals("1", mData.getIs_show_city_partner())) {
                                        mRlCity.setVisibility(View.VISIBLE);
                                    } else {
                                        mRlCity.setVisibility(View.GONE);
                                    }
                                    mInviteCode = mData.getInviteCode();
                                    // my_invite "1" shows the row, and the label then depends only
                                    // on whether inviteCode is empty: "abc" shows the bound text
                                    // in color_ff602a, while "" or null shows the unbound text in
                                    // color_9b9b9b.
                                    if (TextUtils.equals("1", mData.getMy_invite())) {
                                        mRlMyInvite.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(mInviteCode)) {
                                            mTvInviteStatus.setText("已绑定");
                                            mTvInviteStatus.setTextColor(getResources().getColor(R.color.color_ff602a));
                                        } else {
                                            mTvInviteStatus.setText("未绑定");
                                            mTvInviteStatus.setTextColor(getResources().getColor(R.color.color_9b9b9b));
                                        }
                                    } else {
                                        mRlMyInvite.setVisibility(View.GONE);
                                    }
                                    mCityPartnerUrl = mData.getCityPartnerUrl();
                                    // is_show_price is stored in the UserDetailInfoBean
                                    // preferences, so the value outlives this fragment.
                                    SPUtils.getInstance("UserDetailInfoBean", getContext()).put("is_show_price", mData.getIs_show_price());
                                    mTvBalance.setText(mData.getUser_money());
                                    // Relies on userDetailInfoBean having been set just above; for
                                    // a main account it also starts the invite request.
                                    initChildView();
                                    // Nickname is preferred, then the masked phone; if both are
                                    // blank, the text stays as it was.
                                    if (StringUtils.isNotBlank(mData.getNickname())) {
                                        mTvUserPhone.setText(mData.getNickname());
                                    } else if (StringUtils.isNotBlank(mData.getPhone())) {
                                        mTvUserPhone.setText(concealUserPhone(mData.getPhone()));
                                    }

                                    faceUrl = mData.getAvatar();
                                    // Reloaded on every 200 reply, with icon_user as both
                                    // placeholder and error image.
                                    GlideUtil.display(getActivity(), faceUrl, R.mipmap.icon_user, R.mipmap.icon_user, mIvUserIcon);
                                    txtBusinessType.setText(userDetailInfoBean.getData().getDealerTypeMsg());
                                    // Status "1" gets the certified icon; "0", "-1" and "-2" get
                                    // the not-certified icon and their own row text. Any other
                                    // value leaves both the icon and the text as they were.
                                    String carDealerStatus = userDetailInfoBean.getData().getCardealer();
                                    if (StringUtils.equals(carDealerStatus, "0")) {        //未认证
                                        tv_delear_status.setText("车商认证 (未认证）");
                                        mIvTag.setImageResource(R.mipmap.icon_notcertified);
                                    } else if (StringUtils.equals(carDealerStatus, "1")) { //已认证
                                        mIvTag.setImageResource(R.mipmap.icon_certified);
                                        tv_delear_status.setText("车商认证 (已认证）");
                                    } else if (StringUtils.equals(carDealerStatus, "-1")) { //审核中
                                        tv_delear_status.setText("车商认证 (正在审核）");
                                        mIvTag.setImageResource(R.mipmap.icon_notcertified);
                                    } else if (StringUtils.equals(carDealerStatus, "-2")) {//认证失败
                                        tv_delear_status.setText("车商认证 (认证失败）");
                                        mIvTag.setImageResource(R.mipmap.icon_notcertified);
                                    }
                                } else if (TextUtils.equals("1002", reply.getCode())) {
                                    // Treats the session as over: clears the Unicorn user info,
                                    // logs out through CommonConstant, calls
                                    // JPushInterface.setAlias with a callback that ignores the
                                    // result, and opens LoginActivity.
                                    ToastUtil.showNorToast("登录信息过期,请重新登录");
                                    Unicorn.setUserInfo(null);
                                    CommonConstant.UserLogOut(getActivity());
                                    JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int code, String alias, Set<String> tags) {
                                        }
                                    });
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } catch (JsonParseException e) {
                            // A JsonParseException while handling the reply leads to the same
                            // logout steps as code 1002.
                            e.printStackTrace();
                            ToastUtil.showNorToast("登录信息过期,请重新登录");
                            Unicorn.setUserInfo(null);
                            CommonConstant.UserLogOut(getActivity());
                            JPushInterface.setAlias(getActivity(), "", new TagAliasCallback() {
                                @Override
                                public void gotResult(int code, String alias, Set<String> tags) {
                                }
                            });
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            // An error in showing a valid profile is no expired session: the
                            // login stays.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Network and HTTP failures are only logged; the views and the stored
                        // profile keep their last values.
                        Log.e(TAG, "onFaild: " + error.toString());
                    }
                })
                .build()
                .start();
    }
}
