/*
 * Quick vehicle-record inquiry screen that builds an InquiryRecordModel (recordModel) from either
 * a typed 17-character VIN or a photo, plus a brand and, when required, an engine number.
 * onCreateView inflates and initialises once, then fills the model from a restored copy and from
 * the "change_inquiry" argument. Typing a VIN triggers a server check that fills in the brand. The
 * brand picker (request 7), the camera (request 6) and a gallery broadcast each update the model
 * and the views. btnInquiryOnClick validates the model and passes it to BuyRecordActivity.
 * onDestroyView posts the model on the EventBus as message 604.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.method.DialerKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.inquiry.entity.ChangeInquiryModel;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.record.BrandTextActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.Utility;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 换车快速查档界面
 */

public class ChangeQuickInquiryFragment extends BaseFragment implements ViewInter, View.OnClickListener {
    /**
     * Action used for the IntentFilter registered in onStart; the gallery selection reaches
     * broadcastReceiver through broadcasts with this action.
     */
    public static String tag = "com.mayi.chosephoto";

    @BindView(R.id.img_inquiry_banner)
    ImageView imgInquiryBanner;

    @BindView(R.id.rll_quick_vin)
    RelativeLayout rllQuickVin;
    @BindView(R.id.edt_inquiry_quick_vin)
    MyEditTexts edtInquiryQuickVin;
    @BindView(R.id.img_inquiry_camera)
    ImageView imgInquiryCamera;
    @BindView(R.id.txt_inquiry_indicator)
    TextView txtInquiryIndicator;
    @BindView(R.id.rll_quick_photo)
    RelativeLayout rllQuickPhoto;
    @BindView(R.id.img_quick_photo)
    ImageView imgQuickPhoto;
    @BindView(R.id.rll_inquiry_brand)
    RelativeLayout rllInquiryBrand;
    @BindView(R.id.txt_inquiry_search_brand)
    TextView txtInquirySearchBrand;
    @BindView(R.id.txt_inquiry_brand)
    TextView txtInquiryBrand;
    @BindView(R.id.img_inquiry_arrow)
    ImageView imgInquiryArrow;
    @BindView(R.id.edit_inquiry_engine_no)
    EditText editInquiryEngineNo;
    @BindView(R.id.rtl_inquiry_engine)
    RelativeLayout rtlInquiryEngine;
    @BindView(R.id.txt_inquiry_sample_record)
    TextView txtInquirySampleRecord;
    @BindView(R.id.btn_inquiry)
    Button btnInquiry;

    int activityCode;
    /**
     * Cached root view; onCreateView reuses it, so binding, initView and the argument setup run
     * only for the first creation of this fragment instance.
     */
    View mView;
    InputMethodManager imm;
    /**
     * Set when the gallery is opened from the popup; the receiver ignores broadcasts while it is
     * false and resets it after handling one.
     */
    boolean isSelectPhoto = false;
    PopupWindow popSelectPhoto;
    /**
     * Replaced by a new dialog on each showBrandHintMessage call.
     */
    PromptDialog promptDialog;        //品牌提示弹框
    /**
     * Single source of truth for the inquiry: photo or text mode, VIN, compressed photo path,
     * brand, price and engine number.
     */
    InquiryRecordModel recordModel;         //拍照查档数据模型
    ChangeInquiryModel inquiryModel;        //换绑车＋本车 用户不是合作商

    /**
     * Path the camera is told to write to; onActivityResult request 6 decodes the file at this
     * path.
     */
    String photoFilePath;    //拍照生成的照片文件的路径
    /**
     * Filled by the VIN check or the brand picker. btnInquiryOnClick shows the hint instead of
     * continuing when brandStatus is "0" and the hint is non-blank.
     */
    String brandStatus, brandHint, brandStandard;      //品牌状态值/品牌提示语、品牌标准
    /**
     * Filled from the "ticket" object of a successful VIN check response.
     */
    String ticketID, ruleMoney, ruleDesc;
    /**
     * Created on the first touch of the VIN field; every handler that hides it also sets it to
     * null, so the next touch builds a fresh one.
     */
    KeyboardUtil keyboardUtil;

    /**
     * Kept as fields because their visibility depends on which view opened the popup: hidden from
     * the camera icon, shown from the photo preview.
     */
    TextView pop_btn_vin;
    View popVinLine;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A repeated onCreateView call returns the same view without rebinding, so the state held
        // by the views and fields survives.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_quick_inquiry, null);
            ButterKnife.bind(this, mView);
            initView();
            // A model set through setRestoreViewData before the first creation is shown again;
            // otherwise a new text-type model is started.
            if (recordModel == null) {
                recordModel = new InquiryRecordModel(InquiryRecordModel.TEXT_TYPE);
            } else {
                onRestoreViewData();
            }
            // Runs after the restore step, so data from the "change_inquiry" argument overrides
            // restored VIN, photo, brand and engine values.
            setChangeInquiryModel();
        }

        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on in the next line.
        txtInquirySampleRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtInquirySampleRecord.getPaint().setAntiAlias(true);

        return mView;
    }

    /**
     * 更换照片的BroadCast
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        // Acts only while isSelectPhoto is set and only for type "1" with an EventEntry of id 16,
        // and then uses the first photo only. Any broadcast received while the flag is set clears
        // it, even one that does not match.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isSelectPhoto) {
                // Assumes the broadcast carries extras; getExtras() returning null would throw
                // here.
                if ("1".equals(intent.getExtras().getString("type"))) {
                    EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");

                    if (eventEntry.id == 16) {
                        if (popSelectPhoto.isShowing()) {
                            popSelectPhoto.dismiss();
                        }
                        Logger.d("调用图库" + eventEntry.photos.get(0).getPath());

                        // Clearing the VIN text also runs the text watcher with length 0, which
                        // hides the character counter.
                        edtInquiryQuickVin.setText("");
                        rllQuickVin.setVisibility(View.GONE);
                        // The preview loads the original file, while the model gets the path of a
                        // compressed copy saved separately.
                        Glide.with(getContext()).load(new File(eventEntry.photos.get(0).getPath())).into(imgQuickPhoto);
                        photoFilePath = eventEntry.photos.get(0).getPath();
                        Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                        String photoFile = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                        rllQuickPhoto.setVisibility(View.VISIBLE);
                        recordModel.setPhoto(true);
                        recordModel.setCompressPhotoPath(photoFile);
                    }
                }

                isSelectPhoto = false;
            }
        }
    };

    private boolean receiverRegistered;

    @Override
    public void onStart() {
        super.onStart();
        // The flag prevents a second registration when onStart runs again without an intervening
        // onDestroyView.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(tag);
            getContext().registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // imm is assigned in initView, so this depends on onCreateView having run first.
        imm.hideSoftInputFromWindow(edtInquiryQuickVin.getWindowToken(), 0);   //强制隐藏键盘
    }

    /**
     * 保存数据
     */
    private void saveViewData() {
        // The VIN is copied only in text mode. The engine number is copied only when the brand
        // needs one and the field is not blank, so a blank field keeps the model's earlier value.
        if (!recordModel.isPhoto()) {
            recordModel.setVin(getVin());
        }
        if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isNotBlank(getEngine())) {
            recordModel.setEngineNum(getEngine());
        }
        // Message type 604 carries the model to the EventBus subscriber that keeps it for a later
        // setRestoreViewData.
        EventBus.getDefault().post(new MessageEvent(604, recordModel));
    }

    /**
     * 恢复数据
     */
    public void onRestoreViewData() {
        // In photo mode the saved compressed file is decoded again; if that fails, the VIN and
        // photo views keep their layout defaults.
        if (recordModel.isPhoto()) {
            Bitmap bitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
            if (bitmap != null) {
                imgQuickPhoto.setImageBitmap(bitmap);
                edtInquiryQuickVin.setText("");
                rllQuickVin.setVisibility(View.GONE);
                rllQuickPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            if (StringUtils.isNotBlank(recordModel.getVin())) {
                // Setting the text runs the text watcher, so a restored 17-character VIN triggers
                // a fresh VIN check.
                edtInquiryQuickVin.setText(recordModel.getVin());
            }
        }
        if ("1".equals(recordModel.getIsNeedEngine())) {
            // Cleared first so the field is empty, not stale, when the model has no engine number.
            editInquiryEngineNo.setText("");
            rtlInquiryEngine.setVisibility(View.VISIBLE);
            editInquiryEngineNo.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(recordModel.getEngineNum())) {
                editInquiryEngineNo.setText(recordModel.getEngineNum());
            }
        } else {
            rtlInquiryEngine.setVisibility(View.GONE);
            editInquiryEngineNo.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(recordModel.getBrandName())) {
            txtInquiryBrand.setVisibility(View.VISIBLE);
            // The price suffix is hidden only when the user's parent is not "0" and the parent
            // type is "2". For example, parent "0" shows "name(price元)", while parent "7" with
            // type "2" shows just the name.
            if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                    && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                txtInquiryBrand.setText(recordModel.getBrandName());
            } else {
                txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
            }


        }
    }

    /**
     * 设置待恢复的数据模型
     */
    public void setRestoreViewData(InquiryRecordModel recordModel) {
        // Only takes effect if called before the first onCreateView; after that, the model is
        // replaced but the views are not refreshed.
        this.recordModel = recordModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, with the flag reset, lets onStart register again if the cached view
        // is shown later.
        getContext().unregisterReceiver(broadcastReceiver);
        receiverRegistered = false;
        // Saved after unregistering; reads the still-referenced views to capture the latest VIN
        // and engine input.
        saveViewData();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The banner request is asynchronous; the VIN field setup and the popup are prepared
        // immediately without waiting for it.
        reqInquiryBanner();
        setedtInquiryQuickVin();
        initPopSelectPhoto();
    }

    /**
     * 请求banner图片
     */
    private void reqInquiryBanner() {
        // Posts without parameters and expects a JSON object with chaxun_title, chaxun_url,
        // chaxun_picUrl and chaxun_type. A missing key throws a JSONException, which is printed,
        // and the steps after it are skipped. Network failures are ignored, so the banner keeps
        // its layout image.
        VolleyUtil.post(Config.Image_banner)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            final String chaxunTitle = jsonObject.getString("chaxun_title");
                            String chaxunURL = jsonObject.getString("chaxun_url");
                            final String chaxunPicURL = jsonObject.getString("chaxun_picUrl");
                            final String chaxunType = jsonObject.getString("chaxun_type");
                            if (StringUtils.isNotEmpty(chaxunURL)) {
                                // The response may arrive after the fragment is detached, when
                                // getContext() is null and Glide cannot be started.
                                if (getContext() != null) {
                                    Glide.with(getContext()).load(chaxunURL).into(imgInquiryBanner);
                                }
                            }
                            if (StringUtils.isNotEmpty(chaxunType)) {
                                // Type "3" leaves the banner without a click handler; every other
                                // non-empty type forwards title, picture URL and the user prefs to
                                // Utility.setType.
                                if (!StringUtils.equals(chaxunType, "3")) {
                                    imgInquiryBanner.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Utility.setType(chaxunType, getContext(), chaxunPicURL, chaxunTitle, getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE));
                                        }
                                    });
                                }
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
     * 初始化弹窗
     */
    private void initPopSelectPhoto() {
        // Builds the bottom popup whose four buttons are all handled by this fragment's onClick.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_inquiry_selectphoto, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        pop_btn_vin = (TextView) view.findViewById(R.id.pop_btn_vin);
        popVinLine = view.findViewById(R.id.view_vin_line);
        popSelectPhoto = new PopupWindow(getActivity());

        // The popup is full width and as tall as its content.
        popSelectPhoto = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // An empty background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup or the back key dismiss it.
        popSelectPhoto.setBackgroundDrawable(new BitmapDrawable());

        //窗口关闭事件
        popSelectPhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.6 dimming applied by the two handlers that open the popup.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        popSelectPhoto.setTouchable(true);
        popSelectPhoto.setFocusable(true);
        popSelectPhoto.setOutsideTouchable(true);

        pop_btn_vin.setOnClickListener(this);
        pop_btn_camera.setOnClickListener(this);
        pop_btn_photo.setOnClickListener(this);
        pop_btn_no.setOnClickListener(this);

    }


    /**
     * 设置“换绑车/本车用户不是合作商”的车牌信息
     */
    public void setChangeInquiryModel() {
        // Expects fragment arguments to be present; a null getArguments() would throw. Without
        // "change_inquiry", the model and views are left as they are.
        inquiryModel = getArguments().getParcelable("change_inquiry");
        if (inquiryModel != null) {

            // isPartner "2" selects VIN mode; any other value, including null, selects photo mode.
            if (StringUtils.isNotBlank(inquiryModel.getIsPartner())
                    && StringUtils.equals(inquiryModel.getIsPartner(), "2")) {
                //VIN码查询
                recordModel.setPhoto(false);
                // imgUrl holds an 8-character prefix before the VIN, so substring(8) of an
                // 8-character prefix followed by a 17-character VIN yields the VIN. An imgUrl
                // shorter than 8 characters throws.
                String VIN = inquiryModel.getImgUrl().substring(8);  //图片imgUrl字段 前8位是截取的图片名 需要截取准确的VIN
                // A 17-character VIN set here runs the text watcher and starts a VIN check.
                edtInquiryQuickVin.setText(VIN);  //图片imgUrl字段 前8位是截取的图片名 需要截取准确的VIN
                recordModel.setVin(VIN);
                rllQuickPhoto.setVisibility(View.GONE);
                rllQuickVin.setVisibility(View.VISIBLE);
            } else {
                //照片查询
                recordModel.setPhoto(true);
                String imgURLPath = inquiryModel.getImgUrl().substring(8);  //图片imgUrl字段 前8位是截取的图片名
                Logger.d(imgURLPath);
                StringBuilder imgURL = new StringBuilder();
                // The remote image address is a fixed upload base joined to the trimmed imgUrl.
                imgURL.append("http://images.example/Uploads").append("/").append(imgURLPath);
                //加载网络图片
                Glide.with(this).load(imgURL.toString()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Stores a compressed local copy, since submission works from the
                        // compressed path rather than the remote URL.
                        String photoPath = BitmapUtil.saveCompressionBitmap(getContext(), resource);
                        recordModel.setCompressPhotoPath(photoPath);
                        imgQuickPhoto.setImageBitmap(resource);
                    }
                });

                edtInquiryQuickVin.setText("");
                rllQuickVin.setVisibility(View.GONE);
                rllQuickPhoto.setVisibility(View.VISIBLE);
            }


            txtInquiryBrand.setVisibility(View.VISIBLE);
            if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                        && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                txtInquiryBrand.setText(inquiryModel.getBrandName());
            } else {
                txtInquiryBrand.setText(inquiryModel.getBrandName() + "(" + inquiryModel.getQueryPrice() + "元)");
            }
            // isEngine "1" shows the engine field prefilled with the argument's engine number and
            // copies it into the model.
            if (StringUtils.equals(inquiryModel.getIsEngine(), "1")) {
                //根据返回的字段值确定是否需要输入发动机号
                editInquiryEngineNo.setVisibility(View.VISIBLE);
                rtlInquiryEngine.setVisibility(View.VISIBLE);
                editInquiryEngineNo.setText(inquiryModel.getFaDongJi());
                recordModel.setEngineNum(inquiryModel.getFaDongJi());
            } else {
                editInquiryEngineNo.setVisibility(View.GONE);
                rtlInquiryEngine.setVisibility(View.GONE);
            }

            recordModel.setIsNeedEngine(inquiryModel.getIsEngine());
            recordModel.setBrandId(inquiryModel.getBrandId());
            recordModel.setBrandName(inquiryModel.getBrandName());
        }


    }

    /**
     * 设置车辆VIN码信息
     */
    private void setedtInquiryQuickVin() {

        // Every touch suppresses the system keyboard and shows the app's KeyboardUtil keyboard
        // tied to keyboard_change_inquiry. Returning false lets the EditText still handle the
        // touch, for example to place the cursor.
        edtInquiryQuickVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On API 10 and below, clearing the input type keeps the system keyboard away.
                // Newer versions hide it at window level and call setShowSoftInputOnFocus(false)
                // through reflection; a reflection failure is printed and ignored.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    edtInquiryQuickVin.setInputType(InputType.TYPE_NULL);
                } else {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    try {
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus;
                        setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke(edtInquiryQuickVin, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideKeyboard();
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(getActivity(), getContext(), edtInquiryQuickVin, R.id.keyboard_change_inquiry);
                }
                keyboardUtil.showKeyboard();
                return false;
            }
        });

        // Only the displayed text is uppercased; getVin and the check request uppercase the real
        // text themselves.
        edtInquiryQuickVin.setTransformationMethod(new AllCapTransformationMethod());   //小写转大写

        /**
         * 限制可输入的字符
         */
        edtInquiryQuickVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                //可输入的字符取自资源字符串
                char[] ch = getResources().getString(R.string.login_only_can_input).toCharArray();
                return ch;
            }
        });

        edtInquiryQuickVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The VIN check runs when the text reaches length 3 or 17. Typing 17 characters
                // one by one sends two requests, at the 3rd and the 17th; deleting back through
                // those lengths sends them again.
                if (s.length() == 3 || s.length() == 17) {
                    Logger.d("验收输入VIN码");
                    VolleyUtil.post(Config.CHECK_VIN_TEST)
                            .setCallBack(new CallBack() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);

                                        // Only code "200" updates the model; other codes are
                                        // ignored without a message. A missing key throws at that
                                        // point, so for example a missing "ticket" object leaves
                                        // the brand applied but the ticket fields unchanged.
                                        if (jsonObject.getString("code").equals("200")) {
                                            //品牌
                                            JSONObject json_brand = jsonObject.getJSONObject("brand");
                                            recordModel.setBrandId(json_brand.getString("id"));
                                            recordModel.setBrandName(json_brand.getString("name"));
                                            recordModel.setPrice(json_brand.getString("query_price"));
                                            brandStatus = json_brand.getString("status");
                                            brandHint = json_brand.getString("hint");
                                            recordModel.setBrandModelName(json_brand.getString("model_name"));
                                            recordModel.setBrandModelTitle(json_brand.getString("model_title"));
                                            brandStandard = json_brand.getString("emissions_standards");
                                            if ("1".equals(json_brand.getString("is_engine"))) {
                                                // The engine field is emptied only when it is about
                                                // to appear, so a number already typed survives
                                                // repeated checks.
                                                if (editInquiryEngineNo.getVisibility() != View.VISIBLE) {
                                                    editInquiryEngineNo.setText("");
                                                }
                                                editInquiryEngineNo.setVisibility(View.VISIBLE);
                                                rtlInquiryEngine.setVisibility(View.VISIBLE);

                                            } else {
                                                editInquiryEngineNo.setVisibility(View.GONE);
                                                rtlInquiryEngine.setVisibility(View.GONE);

                                            }
                                            recordModel.setIsNeedEngine(json_brand.getString("is_engine"));
                                            txtInquiryBrand.setVisibility(View.VISIBLE);
                                            if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                                                        && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                                                txtInquiryBrand.setText(recordModel.getBrandName());
                                            } else {
                                                txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                                            }
                                            if (StringUtils.isNotBlank(brandHint)) {
                                                // The hint dialog appears after every successful
                                                // check that returns a non-blank hint, even if the
                                                // brand is unchanged.
                                                showBrandHintMessage(brandHint);
                                            }
                                            //服务券
                                            JSONObject json_ticket = jsonObject.getJSONObject("ticket");
                                            ticketID = json_ticket.getString("ticket_id");
                                            ruleMoney = json_ticket.getString("rule_money");
                                            ruleDesc = json_ticket.getString("rule_desc");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFaild(VolleyError error) {
                                    ToastUtil.getInstance().showShortToast(getContext(), "验证失败");
                                }
                            })
                            .build()
                            .addParam("vin", s.toString().toUpperCase())
                            .addParam("is_text", "1")
                            .addParam("user_id", CommonConstant.getUserID(getContext()))
                            .start();
                }

                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    // Shows the current length against 17, for example "5/17" after five
                    // characters; the text is not capped at 17.
                    txtInquiryIndicator.setText(s.length() + "/17");
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public Context getActivityContext() {
        // Supplies the context required by ViewInter.
        return getContext();
    }

    @OnClick(R.id.txt_inquiry_search_brand)
    public void searchBrandOnClick(View view) {
        // The keyboard is hidden and dropped only while it is showing; a created but hidden
        // instance is kept.
        if (null != keyboardUtil) {
            if (keyboardUtil.isShow() == true) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
        }
        Intent intent = new Intent(getActivity(), BrandTextActivity.class);
        // Request code 7; the chosen brand comes back in onActivityResult.
        startActivityForResult(intent, 7);
    }

    @OnClick(R.id.img_inquiry_camera)
    public void inquiryCameraOnClick(View view) {
        if (null != keyboardUtil) {
            if (keyboardUtil.isShow() == true) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
        }
        // The VIN option is hidden because the camera icon sits in the VIN view, which is already
        // VIN mode.
        pop_btn_vin.setVisibility(View.GONE);
        popVinLine.setVisibility(View.GONE);
        // Anchored at the bottom of quick_view and raised by the virtual key height through the
        // negative y offset, so it sits above the navigation keys.
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.quick_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the window while the popup is open; the dismiss listener restores it.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        imm.hideSoftInputFromWindow(edtInquiryQuickVin.getWindowToken(), 0);
    }

    @OnClick(R.id.txt_inquiry_sample_record)
    public void sampleRecordOnClick(View view) {
        //样例报告
        Intent intent = new Intent();
        intent.setClass(getContext(), WebActivity.class);
        intent.putExtra("url", Config.WENZI_SIMPLE_RECORD_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        startActivity(intent);
    }

    /**
     * Validation comes first; inputs are copied into the model only when checkInquiryParam passes.
     */
    @OnClick(R.id.btn_inquiry)
    public void btnInquiryOnClick(View view) {
        if (checkInquiryParam()) {
                    if (!recordModel.isPhoto()) {
                        recordModel.setVin(getVin());
                    }
                    if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isNotBlank(getEngine())) {
                        recordModel.setEngineNum(getEngine());
                    }
            // A brand with status "0" and a hint stops the purchase and shows the hint instead,
            // each time the button is pressed.
            if (StringUtils.isNotBlank(brandStatus) && StringUtils.equals(brandStatus, "0") && StringUtils.isNotBlank(brandHint)) {
                showBrandHintMessage(brandHint);
            } else {
                Intent intent = new Intent(getContext(), BuyRecordActivity.class);
                intent.putExtra("inquiry_model", recordModel);
                // The model is passed as an extra under "inquiry_model" with request code 4.
                startActivityForResult(intent, 4);
            }
        }
    }

    @OnClick(R.id.img_quick_photo)
    public void quickPhotoOnClick(View view) {
        if (null != keyboardUtil) {
            if (keyboardUtil.isShow() == true) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
        }
        // The VIN option is shown here because the popup was opened from photo mode, allowing a
        // switch back.
        pop_btn_vin.setVisibility(View.VISIBLE);
        popVinLine.setVisibility(View.VISIBLE);
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.quick_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Hides and drops the custom keyboard before handling any popup button.
        if (null != keyboardUtil) {
            if (keyboardUtil.isShow() == true) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
        }
        switch (v.getId()) {
            case R.id.pop_btn_no:
                popSelectPhoto.dismiss();
                break;
            case R.id.pop_btn_camera:
                // The camera needs mounted external storage, because the photo is written to the
                // public DCIM folder.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The file name is a 14-digit year-to-second timestamp plus ".jpg", so two
                        // shots within the same second would share a path.
                        String name = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());

                        photoFilePath = file.getPath() + "/" + name;
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoFilePath)));
                        // Request code 6; the photo at photoFilePath is read in onActivityResult.
                        startActivityForResult(intent, 6);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getActivity(), "没有找到文件", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.pop_btn_photo:
                // The gallery is started without a result; its choice arrives through
                // broadcastReceiver, which only accepts it because isSelectPhoto is set here. The
                // popup stays open until the receiver dismisses it.
                Intent intent = new Intent(getContext(), PhotosActivity.class);
                intent.putExtra("max_num", 1);
                startActivity(intent);
                isSelectPhoto = true;
                break;
            case R.id.pop_btn_vin:
                //切换回VIN码输入
                popSelectPhoto.dismiss();
                // Switching back to VIN clears brand, engine requirement and photo mode so a brand
                // chosen for the photo is not reused.
                photoFilePath = "";
                recordModel.setBrandName(null);
                recordModel.setBrandId(null);
                recordModel.setIsNeedEngine(null);
                recordModel.setPhoto(false);
                txtInquiryBrand.setText("");
                editInquiryEngineNo.setVisibility(View.GONE);
                rtlInquiryEngine.setVisibility(View.GONE);
                txtInquirySearchBrand.setVisibility(View.VISIBLE);
                rllQuickPhoto.setVisibility(View.GONE);
                rllQuickVin.setVisibility(View.VISIBLE);
                rllInquiryBrand.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 校验查询车辆信息
     */
    private boolean checkInquiryParam() {
        // In text mode, checks run in order: forbidden letters, special characters, empty text,
        // then length under 17. Each failure shows one toast and returns false. For example, "ABC"
        // passes the character checks and fails on length. The brand, photo path and engine checks
        // then apply in both modes.
        boolean valid = false;

        if (!recordModel.isPhoto()) {
            String vin = getVin();
            if (vin.contains("Q") || vin.contains("q") || vin.contains("I") || vin.contains("i") || vin.contains("O") ) {
                ToastUtil.getInstance().showShortToast(getContext(), "不允许输入Q/i/O字符");
                return valid;
            }
            if (vin.contains(".") || vin.contains(",") || vin.contains("<") || vin.contains(">")
                    || vin.contains("@") | vin.contains("！") || vin.contains("#") || vin.contains("$")
                    || vin.contains("%") || vin.contains("……") || vin.contains("&") || vin.contains("*")
                    || vin.contains("（") || vin.contains("）") || vin.contains("——") || vin.contains("+")
                    || vin.contains("=") || vin.contains("：") || vin.contains("；") || vin.contains("/")
                    || vin.contains("‘")
                    ) {
                ToastUtil.getInstance().showShortToast(getContext(), "VIN码不输入特殊字符");
                return valid;
            }

            if (StringUtils.isEmpty(vin)) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入VIN码");
                return valid;
            }
            if (vin.length() < 17) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入17位长度VIN码");
                return valid;
            }
        }

        // Only the first missing item is reported: a missing brand hides any photo or engine
        // problem.
        if (StringUtils.isEmpty(recordModel.getBrandId())) {
            ToastUtil.getInstance().showShortToast(getContext(), "请选择品牌");
        } else if (recordModel.isPhoto() && StringUtils.isEmpty(recordModel.getCompressPhotoPath())) {
            ToastUtil.getInstance().showShortToast(getContext(), "请更换照片再提交");
        } else if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isEmpty(getEngine())) {
            ToastUtil.getInstance().showShortToast(getContext(), "请输入发动机号");
        } else {
            valid = true;
        }

        return valid;
    }

    //获取VIN码
    private String getVin() {
        // Trimmed and uppercased, so " abc " becomes "ABC"; null only when the field is not bound.
        return edtInquiryQuickVin != null ? edtInquiryQuickVin.getText().toString().trim().toUpperCase() : null;
    }

    //获取发动机号
    private String getEngine() {
        // Returned untrimmed, so a field of spaces counts as filled for StringUtils.isEmpty but
        // not for isNotBlank.
        return editInquiryEngineNo != null ? editInquiryEngineNo.getText().toString() : null;
    }

    private boolean hideKeyboard() {
        boolean result = false;

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the system keyboard only if it is active for the VIN field, moving focus to the
        // fragment's root view first. Returns whether it did so.
        if (inputMethodManager.isActive(edtInquiryQuickVin)) {
            getView().requestFocus();
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            result = true;
        }

        return result;
    }

    //接收消息事件
    @Subscribe
    public void receiveMessageEvent(MessageEvent event) {
        // Only message type 503 is handled; it hides and drops the custom keyboard when it is
        // showing.
        switch (event.getMessageType()) {
            case 503:
                if (null != keyboardUtil) {
                    if (keyboardUtil.isShow) {
                        keyboardUtil.hideKeyboard();
                        keyboardUtil = null;
                    }
                }
                break;
        }
    }

    private void showBrandHintMessage(String brandHint) {
        // A new dialog is created per call; confirming only dismisses it.
        promptDialog = new PromptDialog(getContext());
        promptDialog.setDialogView("温馨提示", brandHint, "确定");
        promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
            @Override
            public void doconfirm() {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both cases act on the request code alone. For the camera, whether a photo exists is
        // decided by whether the file at photoFilePath decodes to a bitmap.
        switch (requestCode) {
            case 6:
                //拍照查询
                if (popSelectPhoto.isShowing()) {
                    popSelectPhoto.dismiss();
                }
                // If decoding gives null, for example because no file was written, the model and
                // views stay unchanged.
                Bitmap bitmap = BitmapUtil.compressImageFromFile(photoFilePath);
                if (bitmap != null) {
                    String photoFile = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                    recordModel.setPhoto(true);
                    recordModel.setCompressPhotoPath(photoFile);

                    // The saved compressed copy is decoded for the preview, so it shows what will
                    // be submitted, framed to 340 by 200 dp.
                    Bitmap compressionBitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
                    imgQuickPhoto.setImageBitmap(BitmapUtil.createFramedPhoto(UIUtil.dip2px(getContext(), 340.0), UIUtil.dip2px(getContext(), 200.0), compressionBitmap, 8.0f));
                    edtInquiryQuickVin.setText("");
                    rllQuickVin.setVisibility(View.GONE);
                    rllQuickPhoto.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                //品牌
                if (data != null) {
                    recordModel.setBrandId(data.getStringExtra("id"));
                    recordModel.setBrandName(data.getStringExtra("name"));
                    recordModel.setPrice(data.getStringExtra("price"));
                    brandStatus = data.getStringExtra("status");
                    brandHint = data.getStringExtra("hint");
                    recordModel.setIsNeedEngine(data.getStringExtra("is_engine"));
                    if ("1".equals(recordModel.getIsNeedEngine())) {
                        // The engine field is emptied whenever the chosen brand requires an engine
                        // number, discarding text typed for a previous brand.
                        editInquiryEngineNo.setText("");
                        rtlInquiryEngine.setVisibility(View.VISIBLE);
                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                    } else {
                        rtlInquiryEngine.setVisibility(View.GONE);
                        editInquiryEngineNo.setVisibility(View.GONE);
                    }
                    txtInquiryBrand.setVisibility(View.VISIBLE);
                    if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                            && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                        txtInquiryBrand.setText(recordModel.getBrandName());
                    } else {
                        txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                    }
                    if (StringUtils.isNotBlank(brandHint)) {
                        showBrandHintMessage(brandHint);
                    }
                }
                break;
        }
    }


}
