/*
 * Shows the signed-in user's personal page: profile name, avatar, dealer certification state, VIP
 * badge, retail and wholesale car counts, and links to account, invite, feedback and service
 * screens. Data arrives along two paths. The first is PersonalPresenter requests, whose results
 * reach receiveHttpEvent as EventBus HttpEvents. The second is direct VolleyUtil calls, whose
 * callbacks update views in place. detailInfoModel, set from the HttpEvent, drives the header,
 * child-account and certification state. userDetailInfoBean, parsed in getUserInfoDetail on each
 * resume, drives the city-partner and invite rows. Changing the avatar goes through a popup, a
 * gallery pick handled in onActivityResult, and an upload that ends with a fresh user-info
 * request.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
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
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.source.RelaseRetailActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ViewInter passed to PersonalPresenterImpl in onCreateView; getActivityContext hands
 * that collaborator the fragment's context.
 */
public class PersonalFragment extends Fragment implements ViewInter {


    public static final String TAG = "PersonalFragment";
    /**
     * Cached root view: onCreateView inflates, binds and registers only while this is null, so
     * that setup runs once per fragment instance even when the view is requested again.
     */
    View personalView;


    @BindView(R.id.img_toolbar_settimg)
    ImageView imgToolbarSetting;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.btn_toolbar_menu)
    RelativeLayout btnToolbarMenu;
    @BindView(R.id.rimg_personal_user_face)
    RoundedImageView rimgPersonalUserFace;
    @BindView(R.id.txt_user_arrow)
    TextView txtUserArrow;
    @BindView(R.id.llt_person_account_coin)
    LinearLayout lltPersonAccountCoin;//我的主页，Coin页面
    @BindView(R.id.llt_person_account_cash)
    LinearLayout lltPersonAccountCash;//我的主页，现金页面
    @BindView(R.id.llt_person_account_coupon)
    LinearLayout lltPersonAccountCoupon;//我的主页,优惠券页面
    @BindView(R.id.llt_person_account_package)
    LinearLayout llt_person_account_package;//我的主页，套餐页面
    @BindView(R.id.rll_garage_collection)
    RelativeLayout rllGarageCollection;
    @BindView(R.id.rll_business_certification)
    RelativeLayout rllBusinessCertification;
    @BindView(R.id.txt_business_certification)
    TextView txtBusinessCertification;
    @BindView(R.id.rll_personal_invite)
    RelativeLayout rllPersonalInvite;
    @BindView(R.id.rll_personal_feedback)
    RelativeLayout rllPersonalFeedback;
    @BindView(R.id.rll_personal_customer_service)
    RelativeLayout rllPersonalCustomerService;

    @BindView(R.id.txt_personal_user_nickname)
    TextView txtPersonalUserNickname;
    @BindView(R.id.txt_business_type)
    TextView txtBusinessType;

    @BindView(R.id.lly_account_money)
    LinearLayout llyAccountMoney;
    @BindView(R.id.in_line)
    View inLine;

    @BindView(R.id.txt_register_phone)
    TextView txtRegisterPhone;
    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;//签到

    @BindView(R.id.person_vip_image_view)
    ImageView vipImageView;


    /**
     * Created in onCreateView, which the fragment lifecycle runs before onStart, so the presenter
     * calls in onStart and the event handlers find it set.
     */
    PersonalPresenter mPersonalPresenter;

    @BindView(R.id.txt_garage_release_car)
    TextView txtGarageReleaseCar;

    @BindView(R.id.txt_garage_online_num)
    TextView txtGarageOnlineNum;
    @BindView(R.id.rll_garage_on_line)
    RelativeLayout rllGarageOnLine;

    @BindView(R.id.txt_garage_offline_num)
    TextView txtGarageOfflineNum;
    @BindView(R.id.rll_garage_off_line)
    RelativeLayout rllGarageOffLine;
    @BindView(R.id.txt_pwholes_release_car)
    TextView txtPwholesReleaseCar;
    @BindView(R.id.txt_pwholes_online_num)
    TextView txtPwholesOnlineNum;
    @BindView(R.id.rll_pwholes_on_line)
    RelativeLayout rllPwholesOnLine;


    @BindView(R.id.txt_pwholes_offline_num)
    TextView txtPwholesOfflineNum;
    @BindView(R.id.rll_pwholes_off_line)
    RelativeLayout rllPwholesOffLine;

    /**
     * Last user-info result taken from an HttpEvent with flag 108. It stays null until that event
     * arrives, and every click handler that reads it does nothing before then.
     */
    private UserDetailInfoModel detailInfoModel;

    /**
     * Built once in initPopwind; userFaceOnClic shows it, and onActivityResult dismisses it after
     * a gallery pick.
     */
    private PopupWindow popupWindow;
    /**
     * Read once in onCreateView and reused for every presenter, sign-in and count request after
     * that.
     */
    private String userId;
    //图片路径====================================
    private String path;
    String img_url;

    @BindView(R.id.ly_duihuanma)
    LinearLayout ly_duihuanma;

    /**
     * Avatar URL saved by setUserInfoData. It is null until the first user-info event, so the
     * setUserInfoFace call in the first onStart has nothing to load.
     */
    private String faceUrl;


    // =========================自定义 开始==============================

    UserDetailInfoBean userDetailInfoBean;

    /**
     * The FunctionManager bind here pairs with the unbind in onDetach, so registration lasts from
     * creation to detachment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionManager.getInstance().bind(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        FunctionManager.getInstance().unbind(this);
    }


    //声明一个函数获取Model
    @FunctionAnnotation
    public UserDetailInfoBean getUserDetailInfoModel() {
        // Holds whatever the latest jsonToBean call in getUserInfoDetail returned, so it is null
        // before the first profile response and may be null after a response that parses to
        // nothing.
        return this.userDetailInfoBean;
    }

    // =========================自定义 结束==============================


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (personalView == null) {
            // Inflated with a null parent, so the XML root's layout params are not resolved
            // against the container.
            personalView = inflater.inflate(R.layout.fragment_personal, null, false);
            ButterKnife.bind(this, personalView);
            mPersonalPresenter = new PersonalPresenterImpl(this);
            // Registered only on first creation, and unregistered in onDestroy, so the
            // subscription follows the fragment instance rather than each view request.
            EventBus.getDefault().register(this);
            userId = CommonConstant.getUserID(this.getContext());
            Log.d(TAG, "用户的信息========================" + userId);
            initView();
        }
        return personalView;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * Runs on every start: it requests user info and garage counts, and between those updates
     * setUserInfoFace reuses the avatar URL from the previous user-info result.
     */
    @Override
    public void onStart() {
        super.onStart();
        mPersonalPresenter.reqUserInfo(userId);
        setUserInfoFace(faceUrl);
        mPersonalPresenter.reqUserGarageInfo(userId);
    }

    /**
     * Each resume refreshes the wholesale counts and reparses the profile detail; the presenter
     * requests made in onStart are not repeated here.
     */
    @Override
    public void onResume() {
        super.onResume();
        wholesCount();
        getUserInfoDetail();
    }

    //隐藏时的回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so becoming visible again refreshes the
        // wholesale counts here; the profile detail is not refreshed on this path.
        if (!hidden) {
            wholesCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this neither event handler receives any more events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs once from onCreateView after ButterKnife binding, so all bound fields are already set.
     */
    private void initView() {
        initPopwind();
        // setFlags replaces every paint flag with the underline flag, which also clears
        // anti-aliasing; the next line turns anti-aliasing back on.
        txtRegisterPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        txtRegisterPhone.getPaint().setAntiAlias(true);//抗锯齿
        // The wholesale rows get plain listeners here instead of bound debouncing ones. Each logs
        // an analytics event, then opens WholesCarOnLineActivity with type 1 for the on-line row
        // or 2 for the off-line row.
        rllPwholesOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "MY_PIFA_ONLINE_CLICK");
                Intent intent = new Intent(getActivity(), WholesCarOnLineActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        rllPwholesOffLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "MY_PIFA_OFFLINE_CLICK");
                Intent intent = new Intent(getActivity(), WholesCarOnLineActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }


    /**
     * Builds the avatar popup once. It hides the camera option, relabels the photo option as the
     * change-photo action, and shows the view option for seeing the full avatar.
     */
    private void initPopwind() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);

        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.VISIBLE);
        popupWindow = new PopupWindow(getActivity());
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, together with the touchable, focusable and
        // outside-touchable settings, touches outside the popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Restores full window opacity on every dismissal, undoing the 0.6 alpha that
        // userFaceOnClic applies before showing the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }

        });

//      从相册选择
        pop_btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image gallery picker; request code 1 sends its result to the gallery
                // branch of onActivityResult.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent1, 1);
            }
        });
//         取消
        pop_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        pop_btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first user-info event this option does nothing and the popup stays
                // open. Afterward it closes the popup and opens SeeImage with code 5 and the
                // avatar_native path.
                if (detailInfoModel != null) {
                    popupWindow.dismiss();
                    Intent intent2 = new Intent(getActivity(), SeeImage.class);
                    intent2.putExtra("code", 5);
                    intent2.putExtra("path", detailInfoModel.getData().getAvatar_native());
                    startActivity(intent2);
                }
            }
        });


        pop_btn_photo.setText("更换照片");
        pop_btn_edit.setText("查看");
    }


    @OnClick(R.id.img_toolbar_settimg)
    public void settingOnClick(View view) {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        // Request code 2 brings the settings result back to onActivityResult, which relays a
        // resultCode of 1 as a broadcast.
        startActivityForResult(intent, 2);
    }


    //兑换码
    @OnClick(R.id.ly_duihuanma)
    public void intentDuiHuanMa() {
        Intent intent = new Intent(getContext(), CouponExchangeActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.txt_toolbar_menu)
    public void toolbarMenuOnClick(View view) {

        // Posts the sign-in request. When success is true it re-requests garage info, and a
        // sign_in of 1 in that reply makes setUserGarageData mark the menu signed in and
        // unclickable. Network failures are ignored, and malformed JSON is only logged.
        VolleyUtil.post("http://api.example/car/api/v1/pay/sign_in").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Logger.d(response);
                    JSONObject jsonObject = new JSONObject(response);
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
        }).build().start();


    }


    @OnClick(R.id.rimg_personal_user_face)
    public void userFaceOnClic(View view) {

        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = this.getActivity().getWindow().getAttributes();
        // Dims the host window to 60% opacity while the popup is open; the popup's dismiss
        // listener sets it back to 1.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        // Anchored to the bottom of the window, with the y offset set to the negated value
        // returned by UIUtil.getVirtuakeyHight.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
    }


    @OnClick(R.id.txt_user_arrow)
    public void userArrowOnClick(View view) {
        // Opens MeInfoActivity with the avatar URL as user_img, but only once the user-info event
        // has set detailInfoModel.
        if (detailInfoModel != null) {
            if (detailInfoModel != null) {
                Intent intent = new Intent();
                intent.putExtra("user_img", detailInfoModel.getData().getAvatar());
                intent.setClass(getActivity(), MeInfoActivity.class);
                startActivity(intent);
            }
        }

    }


    @OnClick(R.id.txt_pwholes_release_car)
    public void gotoWholesAciticity(View view) {
        Intent intent = new Intent(getActivity(), RelaseWholesaleActivity.class);
        startActivity(intent);
    }


    /**
     * The account tiles all open MyAcountActivity, and page_num picks the page: 0 here, 1 for
     * cash, 2 for coupon and 4 for package.
     */
    @OnClick(R.id.llt_person_account_coin)
    public void accountCoinOnClick(View view) {
        Intent intent = new Intent(getContext(), MyAcountActivity.class);
        intent.putExtra("page_num", 0);
        startActivity(intent);
    }

    @OnClick(R.id.llt_person_account_cash)
    public void accountCashOnClick(View view) {
        Intent intent = new Intent(getContext(), MyAcountActivity.class);
        intent.putExtra("page_num", 1);
        startActivity(intent);
    }

    @OnClick(R.id.llt_person_account_coupon)
    public void accountCouponOnClick(View view) {
        Intent intent = new Intent(getContext(), MyAcountActivity.class);
        intent.putExtra("page_num", 2);
        startActivity(intent);
    }

    @OnClick(R.id.llt_person_account_package)
    public void accountPackageOnClick(View view) {
        Intent intent = new Intent(getContext(), MyAcountActivity.class);
        intent.putExtra("page_num", 4);
        startActivity(intent);
    }


    @OnClick(R.id.txt_garage_release_car)
    public void releaseCarOnClick(View view) {
        Intent intent = new Intent(getActivity(), RelaseRetailActivity.class);
        startActivity(intent);
    }

    /**
     * type 1 here and 2 in offLineOnClick open the same CarOnLineActivity for the on-line and
     * off-line lists.
     */
    @OnClick(R.id.rll_garage_on_line)
    public void onLineOnClick(View view) {
        Intent intent = new Intent(getActivity(), CarOnLineActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.rll_garage_off_line)
    public void offLineOnClick(View view) {
        //我的，我的车辆--已下架
        MobclickAgent.onEvent(getActivity(), "MY_LINGSHOU_OFFLINE_CLICK");
        Intent intent = new Intent(getActivity(), CarOnLineActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.rll_garage_collection)
    public void collectionGarageOnClick(View view) {
        Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
        startActivity(intent);
    }

    /**
     * Routes by dealer status. "0" (none) and "-2" (rejected) open certification, "1" opens dealer
     * info, "-1" (under review) shows a prompt, and any other value does nothing. A tap before the
     * first user-info response does nothing.
     */
    @OnClick(R.id.rll_business_certification)
    public void businessCertificationOnClick(View view) {
        if (detailInfoModel == null) {
            return;
        }
        String carDealerStatus = detailInfoModel.getData().getCardealer();
        if (StringUtils.equals(carDealerStatus, "0") | StringUtils.equals(carDealerStatus, "-2")) {
            Intent intent = new Intent(getActivity(), CarCertificationActivity3.class);
            // Started through the host activity, so the result is delivered to the activity's
            // onActivityResult under request code 2, not to this fragment's onActivityResult.
            getActivity().startActivityForResult(intent, 2);
        } else if (StringUtils.equals(carDealerStatus, "1")) {
            startActivity(new Intent(getContext(), DealerInfoActivity.class));
        } else if (StringUtils.equals(carDealerStatus, "-1")) {
            final PromptDialog promptDialog = new PromptDialog(getContext());
            promptDialog.setDialogView("车商认证", this.getResources().getString(R.string.personalc_cardealer_waiting), "确定");
            promptDialog.show();
            promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                @Override
                public void doconfirm() {
                    promptDialog.dismiss();
                }
            });
        }
    }


    /**
     * Invite page data. These stay null until reqPersonalInvite gets status 1, and
     * personalInviteOnClick passes whatever values are held at the moment of the click.
     */
    private String inviteTitle;
    private String inviteUrl;
    private String inviteContent;

    @OnClick(R.id.rll_personal_invite)
    public void personalInviteOnClick(View view) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("titles", inviteTitle);
        intent.putExtra("url", inviteUrl);
        //是否显示分享
        intent.putExtra("is_hide_share", true);
        //分享的内容
        intent.putExtra("content", inviteContent);
        startActivity(intent);
    }

    @OnClick(R.id.rll_personal_feedback)
    public void feefbackOnClick(View view) {
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rll_personal_customer_service)
    public void customerServiceOnclick(View view) {
        //我的--客服
        MobclickAgent.onEvent(getActivity(), "MY_KEFU_CLICK");
        Intent intent = new Intent(getContext(), OnlineServiceActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.txt_register_phone)
    public void registerPhoneOnClick(View view) {
        MobclickAgent.onEvent(getActivity(), "MY_KEFU_PHONE_CLICK");
        // ACTION_DIAL opens the dialer with the number and needs no CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.common_kefu_phone_call)));
        startActivity(intent);
    }


    /**
     * Called from receiveHttpEvent after detailInfoModel has been set to this same object, because
     * initChildView and the certification branch below read the field rather than the parameter.
     * Views whose data is blank or unmatched keep their previous content.
     */
    private void setUserInfoData(final UserDetailInfoModel userInfoData) {
        UserDetailInfoModel.DataBean userInfo = userInfoData.getData();
        initChildView();
        // A nickname is shown when present. A blank nickname falls back to the masked phone, and
        // if both are blank the previous text stays.
        if (StringUtils.isNotBlank(userInfo.getNickname())) {
            txtPersonalUserNickname.setText(userInfo.getNickname());
        } else if (StringUtils.isNotBlank(userInfo.getPhone())) {
            txtPersonalUserNickname.setText(concealUserPhone(userInfo.getPhone()));
        }
        // The avatar is loaded only when its URL differs from this fixed string; the URL is also
        // kept in faceUrl for setUserInfoFace on the next start.
        if (!StringUtils.equals(userInfo.getAvatar(), "http://static.example")) {
            faceUrl = userInfo.getAvatar();
            // Loaded into a SimpleTarget and set by hand, so the drawable goes straight onto the
            // rounded image view.
            Glide.with(this).load(faceUrl).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource,
                                            GlideAnimation<? super GlideDrawable> glideAnimation) {
                    rimgPersonalUserFace.setImageDrawable(resource);
                }
            });
        }
        // Only "1" gives the dealer icon and label; any other value, null included, shows the grey
        // icon with the uncertified label.
        if (StringUtils.equals(userInfo.getCardealer(), "1")) {
            //已认证
            Drawable drawable = getResources().getDrawable(R.drawable.personal_dealer_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtBusinessType.setCompoundDrawables(drawable, null, null, null);
            txtBusinessType.setText("独立车商");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.personal_dealer_grey);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtBusinessType.setCompoundDrawables(drawable, null, null, null);
            txtBusinessType.setText("未认证");
        }
        // Only status "1" reveals the bid row. A value outside "0", "1", "-1" and "-2" leaves both
        // the certification text and the bid row as they were.
        String carDealerStatus = detailInfoModel.getData().getCardealer();
        //未认证|认证|审核中|已拒绝
        if (StringUtils.equals(carDealerStatus, "0")) {
            txtBusinessCertification.setText("未认证");
            mLlMyBid.setVisibility(View.GONE);
        } else if (StringUtils.equals(carDealerStatus, "1")) {
            mLlMyBid.setVisibility(View.VISIBLE);
            txtBusinessCertification.setText("已认证");
        } else if (StringUtils.equals(carDealerStatus, "-1")) {
            mLlMyBid.setVisibility(View.GONE);
            txtBusinessCertification.setText("正在审核");
        } else if (StringUtils.equals(carDealerStatus, "-2")) {
            mLlMyBid.setVisibility(View.GONE);
            txtBusinessCertification.setText("认证失败，请重新认证");
        }
        // A vip_type of 0 hides the badge. Any other value loads vip_url into the badge and makes
        // a tap open vip_h5 in WebActivity when that URL is not null.
        if (detailInfoModel.getData().getVip_type() == 0) {
            vipImageView.setVisibility(View.GONE);
        } else {
            vipImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfoData.getData().getVip_url()).dontAnimate().into(vipImageView);
            vipImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userInfoData.getData().getVip_h5() != null) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("type", 6);
                        intent.putExtra("titles", "会员详情");
                        intent.putExtra("url", userInfoData.getData().getVip_h5());
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * A pid of "0" marks a main account. Any other pid, null included, is treated as a child
     * account, which hides the money panel, divider, certification row, sign-in menu and invite
     * row. Main accounts show those again, except the invite row, which they leave to
     * reqPersonalInvite.
     */
    private void initChildView() {
        boolean isChildAccount = false;
        if (!StringUtils.equals(detailInfoModel.getData().getPid(), "0")) {
            isChildAccount = true;
        }
        Log.d(TAG, "pid============" + detailInfoModel.getData().getPid());
        if (isChildAccount) {
            llyAccountMoney.setVisibility(View.GONE);
            inLine.setVisibility(View.GONE);
            rllBusinessCertification.setVisibility(View.GONE);
            txtToolbarMenu.setVisibility(View.GONE);
            rllPersonalInvite.setVisibility(View.GONE);
        } else {
            llyAccountMoney.setVisibility(View.VISIBLE);
            inLine.setVisibility(View.VISIBLE);
            rllBusinessCertification.setVisibility(View.VISIBLE);
            txtToolbarMenu.setVisibility(View.VISIBLE);
            reqPersonalInvite();
        }
    }

    private void setUserInfoFace(String faceUrl) {
        if (StringUtils.isNotBlank(faceUrl) && rimgPersonalUserFace.getResources() == null) {
            Glide.with(this).load(faceUrl).into(rimgPersonalUserFace);
        }
    }


    /**
     * A sign_in of 1 marks the menu signed in and disables it. Other values leave its current
     * state alone, so this method never re-enables it.
     */
    private void setUserGarageData(PersonalCarSourceModel carSourceModel) {

        if (carSourceModel.getData().getSign_in() == 1) {
            txtToolbarMenu.setText("已签到");
            txtToolbarMenu.setTextColor(getContext().getResources().getColor(R.color.tc_gray_999));
            txtToolbarMenu.setClickable(false);
        }
        // Concatenating with an empty string turns the counts into text for setText.
        txtGarageOnlineNum.setText("" + carSourceModel.getData().getUp_count());
        txtGarageOfflineNum.setText("" + carSourceModel.getData().getDown_count());


    }

    /**
     * 隐藏手机号中间四位
     *
     * @param userPhone
     * @return
     */
    private String concealUserPhone(String userPhone) {

        // Keeps the first three characters and everything from index 7 on, masking indexes 3 to 6,
        // so "12345678901" becomes "123****8901"; substring(7, ...) needs at least seven
        // characters.
        return userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());

    }


    //获取用户的信息
    private void getUserInfoDetail() {
        //调用JavaBean类的方法来解析数据

        VolleyUtil.get(Config.APPJSONPUBLIC_SHOWPROFILE_V3 + "?userToken=" +
                CommonConstant.getUserToken(this.getContext())).setCallBack(new CallBack() {
            // Runs on each resume with the user token as a GET query parameter; this callback
            // updates the rows directly.
            @Override
            public void onSuccess(String response) {

                try {
                    // Any exception, including a parse failure or a null getData(), is caught and
                    // logged here.
                    userDetailInfoBean = JsonUtils.jsonToBean(response, UserDetailInfoBean.class);
                    // The city-partner row shows only for is_show_city_partner "1". The invite row
                    // shows only for my_invite "1", and its status reads as bound when inviteCode
                    // is non-empty and unbound otherwise.
                    if (userDetailInfoBean != null) {
                        if (TextUtils.equals("1", userDetailInfoBean.getData().getIs_show_city_partner())) {
                            //城市合伙人
                            mLlCity.setVisibility(View.VISIBLE);
                        } else {
                            mLlCity.setVisibility(View.GONE);
                        }
                        mInviteCode = userDetailInfoBean.getData().getInviteCode();
                        if (TextUtils.equals("1", userDetailInfoBean.getData().getMy_invite())) {//是否显示我的邀请
                            mLlMyInvite.setVisibility(View.VISIBLE);
                            //是否绑定邀请码
                            if (!TextUtils.isEmpty(mInviteCode)) {
                                //已绑定
                                mInviteStatus.setText("已绑定");
                                mInviteStatus.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                //未绑定
                                mInviteStatus.setText("未绑定");
                                mInviteStatus.setTextColor(getResources().getColor(R.color.color_9b9b9b));
                            }
                        } else {
                            mLlMyInvite.setVisibility(View.GONE);
                        }

                        // The partner URL is stored for the city row's click, and is_show_price is
                        // written to the SPUtils store named UserDetailInfoBean.
                        mCityPartnerUrl = userDetailInfoBean.getData().getCityPartnerUrl();

                        SPUtils.getInstance("UserDetailInfoBean", getContext()).put("is_show_price", userDetailInfoBean.getData().getIs_show_price());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, leaving the rows and stored values from the previous response.
            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    @BindView(R.id.ll_auction)
    LinearLayout mLlAuction;
    // 城市合伙人
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;
    // 我的邀请
    @BindView(R.id.invite_status)
    TextView mInviteStatus;
    @BindView(R.id.ll_my_invite)
    LinearLayout mLlMyInvite;

    // 邀请码
    private String mInviteCode;
    /**
     * Both stay null until a profile response arrives, so taps on the city or invite rows before
     * that pass null extras.
     */
    private String mCityPartnerUrl;
    @BindView(R.id.ll_my_bid)
    LinearLayout mLlMyBid;

    /**
     * A single handler serves four rows. The city row opens the partner URL in WebActivity as type
     * 6, the invite row passes the stored invite code to MyInviteActivity, and the bid row opens
     * MyBidActivity.
     */
    @OnClick({R.id.ll_auction, R.id.ll_city, R.id.ll_my_invite, R.id.ll_my_bid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_auction:
                break;
            case R.id.ll_city:
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", mCityPartnerUrl);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            case R.id.ll_my_invite:
                Intent intent2 = new Intent(getActivityContext(), MyInviteActivity.class);
                intent2.putExtra("mInviteCode", mInviteCode);
                startActivity(intent2);
                break;

            case R.id.ll_my_bid:
                startActivity(new Intent(getActivityContext(),MyBidActivity.class));
                break;
        }
    }


    /**
     * 调接口,是否可看到邀请的信息
     */
    private void reqPersonalInvite() {
        // Status 1 shows the invite row and stores title, url and content from data, and any other
        // status hides it. Network failures leave the row as it was.
        VolleyUtil.post(Config.PERSONAL_INVITE_SWITCH).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 1) {
                        rllPersonalInvite.setVisibility(View.VISIBLE);
                        JSONObject data = jsonObject.getJSONObject("data");
                        inviteTitle = data.getString("title");
                        inviteUrl = data.getString("url");
                        inviteContent = data.getString("content");

                    } else {
                        rllPersonalInvite.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    /**
     * Uses EventBus's default posting mode, so it runs on whichever thread posts the event and
     * updates views there. The casts expect flag 108 to carry a UserDetailInfoModel and 109 a
     * PersonalCarSourceModel, and other flags are ignored.
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        PersonalCarSourceModel personalCarModel;
        switch (httpEvent.getHttpFlag()) {
            case 108:
                // Stored before setUserInfoData runs, because that method and its helpers read the
                // field.
                detailInfoModel = (UserDetailInfoModel) httpEvent.getObj();
                setUserInfoData(detailInfoModel);
                txtUserArrow.setClickable(true);
                break;
            case 109:
                personalCarModel = (PersonalCarSourceModel) httpEvent.getObj();
                setUserGarageData(personalCarModel);
                break;
        }

    }

    /**
     * Message type 205 re-requests user info; other types are ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 205:
                mPersonalPresenter.reqUserInfo(userId);
                break;
        }

    }

    /**
     * Code 1 is the gallery pick. Code 2 relays a result of 1 from settings as the
     * "com.mirotor.antqueen_maintenance" broadcast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file;
        switch (requestCode) {
            case 1:
                // The popup is dismissed whatever the outcome; a cancelled pick gives null data
                // and nothing more happens.
                popupWindow.dismiss();
                if (data != null) {
                    try {
                        System.out.println("path1===" + data.getData());
                        String uriString = data.getData().toString();
                        if (uriString.startsWith("file://")) {
                            uriString = uriString.substring(7);
                            file = new File(uriString);
                        } else {
                            path = getPath(data.getData());
                            file = new File(path);
                        }
                        // The upload happens only when a user id is stored, and a reply with code
                        // 1 re-requests user info so the new avatar appears. An HTTP failure shows
                        // the oversize-image toast, and any exception before the upload shows the
                        // upload-failed toast.
                        if (IsLoginUtils.userId(getActivity()) != null) {
                            RequestParams params = new RequestParams();
                            params.put("user_id", IsLoginUtils.userId(getActivity()));
                            params.put("file", file);
                            HttpUtil.post(Config.UPLOAD_PICTURE, params, new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    try {
                                        JSONObject object = new JSONObject(
                                                new String(responseBody));
                                        System.out.println("result_picture:2" + new String(responseBody));
                                        if (object.optInt("code") == 1) {
                                            mPersonalPresenter.reqUserInfo(userId);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    Toast.makeText(getActivity(), "图片超过预定大小，请更换图片", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "图片上传失败，请更换图片", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                if (resultCode == 1) {
                    Intent intent = new Intent("com.mirotor.antqueen_maintenance");
                    getActivity().sendBroadcast(intent);
                }
                break;
            default:
                break;
        }
    }

    //根据Uri获取图片的路径
    public String getPath(Uri uri) {
        // Reads the DATA column of the first row through the activity's managedQuery, which ties
        // the cursor's lifecycle to the activity.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = (getActivity()).managedQuery(uri, projection, null, null,
                null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private void wholesCount() {
        // Called from onResume and when the fragment is shown again. It posts with uid, and when
        // success is true it writes onlineCount and offlineCount from data into the wholesale
        // counters; failures leave the counters unchanged.
        VolleyUtil.post("http://api.example/car/api/v1/car/countIsOnlineWholesale").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        txtPwholesOnlineNum.setText("" + data.getInt("onlineCount"));
                        txtPwholesOfflineNum.setText("" + data.getInt("offlineCount"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("uid", userId).start();
    }


}
