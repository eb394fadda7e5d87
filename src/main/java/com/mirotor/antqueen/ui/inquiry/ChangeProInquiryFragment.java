/*
 * Drives the replacement professional inquiry screen, where a vehicle is identified by a VIN typed
 * on a custom keyboard or by a photo, then given a brand and, when required, an engine number. All
 * input lives in recordModel, which onCreateView creates or restores and setChangeInquiryModel
 * prefills from the change_inquiry argument. VIN lookups, the brand picker, camera results and the
 * gallery broadcast all update it. btnInquiryOnClick validates it through checkInquiryParam and
 * hands it to BuyRecordActivity, and onDestroy posts it on EventBus.
 */
package com.mirotor.antqueen.ui.inquiry;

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
import com.mirotor.antqueen.ui.record.BrandActivity;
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
 * 更换专业查询Fragment
 */

public class ChangeProInquiryFragment extends BaseFragment implements ViewInter, View.OnClickListener {
    /**
     * Inflated once and cached; later onCreateView calls return this same view instead of
     * inflating again.
     */
    View mView;
    /**
     * Action string that broadcastReceiver is registered for in onStart; the photo picker's reply
     * must use the same action to reach it.
     */
    public static String tag = "com.mayi.chosephoto"; // 选中图片之后的广播tag
    @BindView(R.id.img_inquiry_banner)
    ImageView imgInquiryBanner;
    @BindView(R.id.rll_pro_vin)
    RelativeLayout rllProVin;
    @BindView(R.id.edt_inquiry_professional_vin)
    MyEditTexts edtInquiryProfessionalVin;
    @BindView(R.id.img_inquiry_camera)
    ImageView imgInquiryCamera;
    @BindView(R.id.txt_inquiry_indicator)
    TextView txtInquiryIndicator;
    @BindView(R.id.rll_pro_photo)
    RelativeLayout rllProPhoto;
    @BindView(R.id.img_pro_photo)
    ImageView imgProPhoto;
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
    /**
     * Shared popup holding the camera, gallery, cancel and back-to-VIN choices, built once in
     * initPopSelectPhoto.
     */
    PopupWindow popSelectPhoto;

    InputMethodManager imm;

    //弹出选择照片
    TextView pop_btn_vin;
    /**
     * popVinLine and pop_btn_vin are shown only when the popup is opened from an existing photo,
     * so the user can switch back to VIN entry.
     */
    View popVinLine;

    /**
     * Created lazily on the first touch of the VIN field and set back to null by several handlers,
     * so the next touch builds a fresh one.
     */
    KeyboardUtil keyboardUtil;

    /**
     * Full path of the camera target or the gallery pick; onActivityResult request 2 reads it, so
     * it must be set before the camera is launched.
     */
    String photoFilePath;//全路径

    /**
     * Survives view recreation because the fragment instance does; a non-null value on
     * onCreateView triggers onRestoreViewData.
     */
    InquiryRecordModel recordModel;//保存和恢复的数据
    ChangeInquiryModel inquiryModel;//换件查询过来的参数

    /**
     * Brand and ticket data from the last VIN lookup or brand pick; brandStatus "0" with a
     * non-blank brandHint blocks submission.
     */
    String brandStatus, brandHint, ruleDesc, ruleMoney, ticketID, brandStandard;

    PromptDialog promptDialog;
    /**
     * Set when the gallery is opened so broadcastReceiver accepts photo replies only from a pick
     * started here; cleared after the first broadcast it sees.
     */
    boolean isSelectPhoto = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and initialises; later calls reuse mView with its
        // fields and listeners intact.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_professional_inquiry, null);
            ButterKnife.bind(this, mView);
            initView();
            // A null model means a first start; otherwise the surviving model is pushed back into
            // the freshly bound views.
            if (recordModel == null) {
                recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
            } else {
                onRestoreViewData();
            }
            // Runs after restore, so values from the change_inquiry argument override restored
            // ones whenever the view is first built.
            setChangeInquiryModel();
        }
        // Applied on every call, including when the cached view is reused.
        txtInquirySampleRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtInquirySampleRecord.getPaint().setAntiAlias(true);//抗锯齿
        return mView;
    }

    /**
     * Guards against registering broadcastReceiver twice when onStart runs again.
     */
    private boolean receiverRegistered;

    @Override
    public void onStart() {
        super.onStart();
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(tag);
            getContext().registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 关闭输入法
        imm.hideSoftInputFromWindow(edtInquiryProfessionalVin.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; saveViewData then posts the current inputs.
        getContext().unregisterReceiver(broadcastReceiver);
        saveViewData();
    }

    /**
     * In photo mode the stored VIN is left alone, because the VIN field is cleared whenever a
     * photo is chosen. The engine number is copied only when it is required and non-blank, so an
     * empty field keeps any earlier value. The model is then posted as event 603.
     */
    private void saveViewData() {
        Logger.d("保存数据");
        if (!recordModel.isPhoto()) {
            recordModel.setVin(getVin());
        }
        if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isNotBlank(getEngine()))//是否需要发动机号，是否填写
            recordModel.setEngineNum(getEngine());
        EventBus.getDefault().post(new MessageEvent(603, recordModel));
    }

    /**
     * Rebuilds the views from recordModel. Photo mode reloads the compressed photo and swaps the
     * VIN row for the photo row, but only if decoding succeeds; otherwise the rows are left as
     * inflated. VIN mode restores a non-blank VIN.
     */
    public void onRestoreViewData() {
        if (recordModel.isPhoto()) {
            Bitmap bitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
            if (bitmap != null) {
                imgProPhoto.setImageBitmap(bitmap);
                edtInquiryProfessionalVin.setText("");
                rllProVin.setVisibility(View.GONE);
                rllProPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            if (StringUtils.isNotBlank(recordModel.getVin()))
                edtInquiryProfessionalVin.setText(recordModel.getVin());
        }
        // The engine field is cleared before refilling, so a blank stored number leaves it empty
        // rather than keeping stale text.
        if ("1".equals(recordModel.getIsNeedEngine())) {
            editInquiryEngineNo.setText("");
            rtlInquiryEngine.setVisibility(View.VISIBLE);
            editInquiryEngineNo.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(recordModel.getEngineNum()))
                editInquiryEngineNo.setText(recordModel.getEngineNum());

        } else {
            rtlInquiryEngine.setVisibility(View.GONE);
            editInquiryEngineNo.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(recordModel.getBrandName())) {
            txtInquiryBrand.setVisibility(View.VISIBLE);
            // Accounts whose parent is not "0" and whose parent type is "2" see only the brand
            // name; all others also see the price, e.g. name X with price 30 shows X(30元). The
            // same rule is repeated wherever the brand label is set.
            if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                    && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2"))
                txtInquiryBrand.setText(recordModel.getBrandName());
            else
                txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
        }
    }

    private void initView() {
        // imm must be set here before onPause or inquiryCameraOnClick dereference it.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        reqInquiryBanner();
        setEdtInquiryProfessionalVin();
        initPopSelectPhoto();
    }

    /**
     * Fetches the banner config. All four keys must be present, because getString throws
     * JSONException on a missing key and the catch then skips both the image load and the click
     * handler. Network failures are ignored and leave the banner unchanged.
     */
    private void reqInquiryBanner() {
        VolleyUtil.post(Config.Image_banner).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final String chaxunTitle = jsonObject.getString("chaxun_title");
                    final String chaxunURL = jsonObject.getString("chaxun_url");
                    final String chaxunPicURL = jsonObject.getString("chaxun_picUrl");
                    final String chaxunType = jsonObject.getString("chaxun_type");
                    // The banner image comes from chaxun_url; getContext() is checked because the
                    // response can arrive while the fragment is detached.
                    if (StringUtils.isNotEmpty(chaxunURL) && getContext() != null)
                        Glide.with(getContext()).load(chaxunURL).into(imgInquiryBanner);
                    // An empty type or type "3" leaves the banner unclickable; any other type
                    // passes the type, chaxun_picUrl and the title to Utility.setType on tap.
                    if (StringUtils.isNotEmpty(chaxunType) && !StringUtils.equals(chaxunType, "3"))
                        imgInquiryBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utility.setType(chaxunType, getContext(), chaxunPicURL, chaxunTitle, getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE));
                            }
                        });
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
     * 选择照片PopupWindows
     */
    private void initPopSelectPhoto() {
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_inquiry_selectphoto, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        pop_btn_vin = (TextView) view.findViewById(R.id.pop_btn_vin);
        popVinLine = view.findViewById(R.id.view_vin_line);
        popSelectPhoto = new PopupWindow(getActivity());
        popSelectPhoto = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景图为透明色
        popSelectPhoto.setBackgroundDrawable(new BitmapDrawable());
        // Undoes the 0.6 window dimming applied by inquiryCameraOnClick and proPhotoOnClick,
        // however the popup is dismissed.
        popSelectPhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Focusable and outside-touchable with a background set, the popup closes on a tap outside
        // it or on the back key.
        popSelectPhoto.setTouchable(true);
        popSelectPhoto.setFocusable(true);
        popSelectPhoto.setOutsideTouchable(true);
        // All four buttons route to this fragment's onClick, which switches on the view id.
        pop_btn_vin.setOnClickListener(this);
        pop_btn_camera.setOnClickListener(this);
        pop_btn_photo.setOnClickListener(this);
        pop_btn_no.setOnClickListener(this);
    }

    //确定换件查询类型
    public void setChangeInquiryModel() {
        // getArguments() is dereferenced directly, so arguments must be set; a missing
        // change_inquiry entry simply skips the prefill.
        inquiryModel = getArguments().getParcelable("change_inquiry");
        if (inquiryModel != null) {
            // isPartner "2" means imgUrl carries a VIN; any other value treats it as an uploaded
            // image path.
            if (StringUtils.isNotBlank(inquiryModel.getIsPartner()) && StringUtils.equals(inquiryModel.getIsPartner(), "2")) {
                recordModel.setPhoto(false);
                // substring(8) drops the first eight characters of imgUrl, e.g. a 25-character
                // value yields a 17-character VIN; a value shorter than eight throws
                // StringIndexOutOfBoundsException.
                String VIN = inquiryModel.getImgUrl().substring(8);
                edtInquiryProfessionalVin.setText(VIN);//输入到输入框中
                recordModel.setVin(VIN);
                rllProPhoto.setVisibility(View.GONE);//隐藏照片View
                rllProVin.setVisibility(View.VISIBLE);
            } else {
                recordModel.setPhoto(true);
                // The same eight-character prefix is dropped before the remainder is appended to
                // the upload base address.
                String imgURLPath = inquiryModel.getImgUrl().substring(8);
                Logger.d(imgURLPath);
                StringBuilder imgURL = new StringBuilder();
                imgURL.append("http://admin.example/Uploads").append("/").append(imgURLPath);
                // Loads asynchronously, so the compressed photo path is set only once the bitmap
                // arrives; until then recordModel keeps whatever path it had, and
                // checkInquiryParam tests that path.
                Glide.with(this).load(imgURL.toString()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        String photoPath = BitmapUtil.saveCompressionBitmap(getContext(), resource);
                        recordModel.setCompressPhotoPath(photoPath);
                        imgProPhoto.setImageBitmap(resource);
                    }
                });
                edtInquiryProfessionalVin.setText("");
                rllProVin.setVisibility(View.GONE);//隐藏VIN输入View
                rllProPhoto.setVisibility(View.VISIBLE);
            }
            txtInquiryBrand.setVisibility(View.VISIBLE);
            if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                    && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2"))
                txtInquiryBrand.setText(inquiryModel.getBrandName());
            else
                txtInquiryBrand.setText(inquiryModel.getBrandName() + "(" + inquiryModel.getQueryPrice() + "元)");
            if (StringUtils.isNotBlank(inquiryModel.getRemark()))
                recordModel.setRemark(inquiryModel.getRemark());
            // Only "1" shows the engine row and prefills it; the flag itself is copied into
            // recordModel either way.
            if (StringUtils.equals(inquiryModel.getIsEngine(), "1")) {//是否需要发动机号
                editInquiryEngineNo.setVisibility(View.VISIBLE);
                rtlInquiryEngine.setVisibility(View.VISIBLE);
                editInquiryEngineNo.setText(inquiryModel.getFaDongJi());
                recordModel.setEngineNum(inquiryModel.getFaDongJi());
            } else {
                editInquiryEngineNo.setVisibility(View.GONE);
                rtlInquiryEngine.setVisibility(View.GONE);
            }
            recordModel.setIsNeedEngine(inquiryModel.getIsEngine());
            // Brand id and name come from the argument, so a prefilled inquiry can pass the brand
            // check without a VIN lookup.
            recordModel.setBrandId(inquiryModel.getBrandId());
            recordModel.setBrandName(inquiryModel.getBrandName());
        }

    }

    /**
     * 输入VIN码
     */
    private void setEdtInquiryProfessionalVin() {
        // Swaps the system keyboard for KeyboardUtil's on-screen keyboard on every touch.
        edtInquiryProfessionalVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // On API 10 and below the soft keyboard is kept away by clearing the input type.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    edtInquiryProfessionalVin.setInputType(InputType.TYPE_NULL);
                } else {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    try {
                        // setShowSoftInputOnFocus is looked up by reflection; any failure is only
                        // logged, and the custom keyboard is still shown.
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus;
                        setShowSoftInputOnFocus = cls.getMethod(
                                "setShowSoftInputOnFocus", boolean.class);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke(edtInquiryProfessionalVin, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideKeyboard();// 隐藏系统输入法
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(getActivity(), getContext(), edtInquiryProfessionalVin, R.id.keyboard_change_inquiry);
                }
                keyboardUtil.showKeyboard();
                // Returning false lets the EditText still handle the touch itself, e.g. to place
                // the cursor.
                return false;
            }
        });
        //全部使用大写字母
        edtInquiryProfessionalVin.setTransformationMethod(new AllCapTransformationMethod());
        //输入自定义字符
        edtInquiryProfessionalVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            // Only characters in the login_only_can_input string resource are accepted; the key
            // listener drops any other typed character.
            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }
        });
        edtInquiryProfessionalVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Lookups fire at exactly 3 and at 17 characters, e.g. typing the 17th character
                // sends the full uppercased VIN; other lengths send nothing.
                if (editable.length() == 3 || editable.length() == 17) {
                    Logger.d("验收输入VIN码");
                    VolleyUtil.post(Config.CHECK_VIN_TEST).setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only code "200" updates anything. A missing key throws
                                // JSONException mid-way, so values read before it stay stored and
                                // later ones keep their old values.
                                if (jsonObject.getString("code").equals("200")) {
                                    JSONObject json_brand = jsonObject.getJSONObject("brand");
                                    recordModel.setBrandId(json_brand.getString("id"));
                                    recordModel.setBrandName(json_brand.getString("name"));
                                    recordModel.setPrice(json_brand.getString("query_price"));
                                    brandStatus = json_brand.getString("status");
                                    brandHint = json_brand.getString("hint");
                                    recordModel.setBrandModelName(json_brand.getString("model_name"));
                                    recordModel.setBrandModelTitle(json_brand.getString("model_title"));
                                    brandStandard = json_brand.getString("emissions_standards");
                                    // Showing a previously hidden engine row clears it, so a
                                    // number typed for an earlier brand is not carried over; if
                                    // the row was already visible its text is kept.
                                    if ("1".equals(json_brand.getString("is_engine"))) {
                                        if (editInquiryEngineNo.getVisibility() != View.VISIBLE)//重新设置
                                            editInquiryEngineNo.setText("");
                                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                                        rtlInquiryEngine.setVisibility(View.VISIBLE);
                                    } else {
                                        if (null != rtlInquiryEngine) {
                                            editInquiryEngineNo.setVisibility(View.GONE);
                                            rtlInquiryEngine.setVisibility(View.GONE);
                                        }
                                    }
                                    recordModel.setIsNeedEngine(json_brand.getString("is_engine"));
                                    if (null != txtInquiryBrand) {
                                        txtInquiryBrand.setVisibility(View.VISIBLE);
                                        if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                                                && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2"))
                                            txtInquiryBrand.setText(recordModel.getBrandName());
                                        else
                                            txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                                    }
                                    if (StringUtils.isNotBlank(brandHint)) {
                                        showBrandHintMessage(brandHint);
                                    }
                                    // The ticket block is read last, so a response without it
                                    // still updates the brand but leaves the previous ticket
                                    // values.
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
                            // Only the network failure path shows a toast; a non-200 code is
                            // silent.
                            ToastUtil.getInstance().showShortToast(getContext(), "验证失败");
                        }
                    }).build().addParam("vin", editable.toString().toUpperCase())
                            .addParam("is_text", "0")
                            .addParam("user_id", CommonConstant.getUserID(getContext()))
                            .start();
                }
                // The counter shows the current length over 17, e.g. 5 characters gives 5/17, and
                // it is hidden when the field is empty.
                if (editable.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(editable.length() + "/17");
                } else if (editable.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public Context getActivityContext() {
        // Supplies the context for the ViewInter contract; this is null while the fragment is
        // detached.
        return getContext();
    }

    /**
     * 选择照片
     */
    @OnClick(R.id.img_inquiry_camera)
    public void inquiryCameraOnClick(View view) {
        // Closes and discards the custom keyboard so it does not sit under the popup; the next
        // touch on the VIN field recreates it.
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        // Opened from the camera icon, the popup hides the back-to-VIN option because VIN entry is
        // already showing.
        pop_btn_vin.setVisibility(View.GONE);
        popVinLine.setVisibility(View.GONE);
        // Anchored at the bottom of the pro_view container and raised by the value of
        // UIUtil.getVirtuakeyHight.
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.pro_view), Gravity.BOTTOM, 0,
                -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        // Dims the window behind the popup; the dismiss listener restores full opacity.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        // 号码输入框隐藏软盘
        imm.hideSoftInputFromWindow(edtInquiryProfessionalVin.getWindowToken(), 0);
    }

    /**
     * 更换照片或改为输入VIN
     */
    @OnClick(R.id.img_pro_photo)
    public void proPhotoOnClick(View view) {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        // Opened from an existing photo, the popup shows the VIN option so the user can switch
        // back to typing a VIN.
        pop_btn_vin.setVisibility(View.VISIBLE);
        popVinLine.setVisibility(View.VISIBLE);
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.pro_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 搜索选择品牌
     */
    @OnClick(R.id.txt_inquiry_search_brand)
    public void searchBrandOnClick(View view) {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        Intent intent = new Intent(getContext(), BrandActivity.class);
        // Request code 3 routes the chosen brand's extras to onActivityResult.
        startActivityForResult(intent, 3);
    }

    /**
     * 查询样例
     */
    @OnClick(R.id.txt_inquiry_sample_record)
    public void SampleRecordOnClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getContext(), WebActivity.class);
        intent.putExtra("url", "https://reports.example/webview/ratingMaintenance/?token=test");
        // Opens the sample report in WebActivity with type 7 and a fixed title.
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        startActivity(intent);
    }

    /**
     * 立即查询
     */
    @OnClick(R.id.btn_inquiry)
    public void btnInquiryOnClick(View view) {
        // When validation fails, checkInquiryParam's toast is the only effect.
        if (checkInquiryParam()) {
            if (!recordModel.isPhoto()) {
                recordModel.setVin(getVin());
            }
            if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isNotBlank(getEngine()))//发动机号
                recordModel.setEngineNum(getEngine());
            // A brand flagged with status "0" and a hint blocks submission and shows the hint
            // instead; the VIN and engine number copied above stay in recordModel.
            if (StringUtils.isNotBlank(brandStatus) && StringUtils.equals(brandStatus, "0") && StringUtils.isNotBlank(brandHint)) {
                showBrandHintMessage(brandHint);
            } else {
                Intent intent = new Intent(getContext(), BuyRecordActivity.class);
                intent.putExtra("inquiry_model", recordModel);
                // Passes recordModel as an extra under request code 4.
                startActivityForResult(intent, 4);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard helper but keeps it, unlike the icon handlers, which also discard it.
        if (keyboardUtil != null && keyboardUtil.isShow) {
            keyboardUtil.hideKeyboard();
        }
        switch (v.getId()) {
            case R.id.pop_btn_camera:
                // The camera writes straight to a file, so external storage must be mounted;
                // otherwise a toast is shown and nothing is launched.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent intent2 = new Intent(
                                "android.media.action.IMAGE_CAPTURE");
                        // 输入文件名称
                        String fileName = DateFormat.format("yyyyMMddHHmmss",
                                Calendar.getInstance(Locale.CHINA))
                                + ".jpg";
                        // The target file is named by a 14-digit timestamp plus .jpg in the public
                        // DCIM folder; photoFilePath keeps this path for request 2.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
                        photoFilePath = file.getPath() + "/" + fileName;
                        Uri getImageUri = Uri.fromFile(new File(photoFilePath));
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri);
                        // If no app handles the capture intent, ActivityNotFoundException is
                        // caught and only a toast is shown.
                        startActivityForResult(intent2, 2); // 采用ForResult打开
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "没有找到文件", Toast.LENGTH_LONG)
                                .show();
                    }

                } else {
                    Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG)
                            .show();
                }
                break;

            case R.id.pop_btn_photo:
                // The gallery replies by broadcast rather than by result, so isSelectPhoto is set
                // to let broadcastReceiver accept that reply; max_num 1 limits the pick to one
                // photo.
                Intent intent = new Intent(getContext(), PhotosActivity.class);
                intent.putExtra("max_num", 1);
                startActivity(intent);
                isSelectPhoto = true;
                break;

            case R.id.pop_btn_no:
                popSelectPhoto.dismiss();
                break;

            case R.id.pop_btn_vin:
                // Switches back to VIN mode: the photo path and the chosen brand are cleared and
                // the engine row is hidden, so the VIN needs its brand found again.
                popSelectPhoto.dismiss();
                photoFilePath = "";
                recordModel.setBrandName(null);
                recordModel.setBrandId(null);
                recordModel.setPrice(null);
                recordModel.setPhoto(false);
                txtInquiryBrand.setText("");//清空品牌车型选择
                editInquiryEngineNo.setVisibility(View.GONE);
                rtlInquiryEngine.setVisibility(View.GONE);
                txtInquirySearchBrand.setVisibility(View.VISIBLE);
                rllProPhoto.setVisibility(View.GONE);//隐藏照片View
                rllProVin.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * 检查换件查询参数
     */
    private boolean checkInquiryParam() {
        // Returns true only when every check passes; each failing branch shows a single toast, and
        // the checks run in the listed order, so the first problem wins.
        boolean result = false;
        // Photo mode needs only a brand, a compressed photo path and, when required, an engine
        // number.
        if (recordModel.isPhoto()) {//照片不需要检查VIN
            if (StringUtils.isEmpty(recordModel.getBrandId())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请选择品牌");
            } else if (StringUtils.isBlank(recordModel.getCompressPhotoPath())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请更换照片再提交");
            } else if (StringUtils.equals(recordModel.getIsNeedEngine(), "1")
                    && StringUtils.isEmpty(getEngine())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入发动机号");
            } else {
                result = true;
            }
        } else {
            String vin = getVin();
            if (vin.contains("Q") || vin.contains("q")
                    || vin.contains("I") || vin.contains("i") || vin.contains("o") || vin.contains("O")) {
                ToastUtil.getInstance().showShortToast(getContext(), "不允许输入Q/i/O字符");
            } else if (vin.contains(".") || vin.contains(",")
                    || vin.contains("<") || vin.contains(">")
                    || vin.contains("@") | vin.contains("！") || vin.contains("#")
                    || vin.contains("$") || vin.contains("%") || vin.contains("……")
                    || vin.contains("&") || vin.contains("*") || vin.contains("（")
                    || vin.contains("）") || vin.contains("——") || vin.contains("+")
                    || vin.contains("=") || vin.contains("：") || vin.contains("；")
                    || vin.contains("/") || vin.contains("‘")) {
                ToastUtil.getInstance().showShortToast(getContext(), "VIN码不输入特殊字符");
            } else if (StringUtils.isEmpty(vin)) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入VIN码");
            } else if (vin.length() < 17) {
                // Only a length under 17 is rejected; the empty case was caught above, and longer
                // values pass this check.
                ToastUtil.getInstance().showShortToast(getContext(), "请输入17位长度VIN码");
            } else if (StringUtils.isEmpty(recordModel.getBrandId())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请选择品牌");
            } else if (StringUtils.equals(recordModel.getIsNeedEngine(), "1")
                    && StringUtils.isEmpty(getEngine())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入发动机号");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取VIN
     */
    private String getVin() {
        // Trimmed and uppercased, so surrounding spaces and lowercase input affect neither
        // validation nor the stored VIN; null only when the field is unbound.
        return edtInquiryProfessionalVin != null ? edtInquiryProfessionalVin.getText().toString().trim().toUpperCase() : null;
    }

    /**
     * 获取发动机号
     */
    private String getEngine() {
        // Returned as typed, without trimming; callers test it with isEmpty or isNotBlank.
        return editInquiryEngineNo != null ? editInquiryEngineNo.getText().toString() : null;
    }

    /**
     * 隐藏系统输入法
     */
    private boolean hideKeyboard() {
        // Acts only while the system keyboard is attached to the VIN field. Focus moves to the
        // root view first, then the keyboard is hidden through the focused window's token.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(edtInquiryProfessionalVin)) {
            getView().requestFocus();
            inputMethodManager.hideSoftInputFromWindow(getActivity()
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    /**
     * Event 503 closes and discards the custom keyboard; other types are ignored. EventBus
     * delivers events only while this object is registered with it.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent event) {
        switch (event.getMessageType()) {
            case 503://edit失去焦点
                if (keyboardUtil != null && keyboardUtil.isShow) {
                    keyboardUtil.hideKeyboard();
                    keyboardUtil = null;
                }
                break;
        }
    }

    private void showBrandHintMessage(String hint) {
        // Builds a new dialog on each call and keeps only the latest in promptDialog; confirming
        // just dismisses it.
        promptDialog = new PromptDialog(getContext());
        promptDialog.setDialogView("温馨提示", hint, "确定");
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
        // Code 2 is the camera and code 3 the brand picker; other request codes fall through with
        // no effect.
        switch (requestCode) {
            case 2:
                // resultCode is not checked, so a cancelled capture also reaches this case; the
                // screen changes only when the target file decodes to a bitmap.
                if (popSelectPhoto.isShowing()) {
                    popSelectPhoto.dismiss();
                }
                Logger.d("调起摄像头" + photoFilePath);
                Bitmap bitmap = BitmapUtil.compressImageFromFile(photoFilePath);
                if (bitmap != null) {
                    // A compressed copy is saved and reloaded, and the framed image on screen is
                    // built from that copy at 340 by 200 dp, with 8 as the last argument.
                    String photoFile = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                    recordModel.setPhoto(true);
                    recordModel.setCompressPhotoPath(photoFile);
                    bitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
                    //加边框
                    imgProPhoto.setImageBitmap(BitmapUtil.createFramedPhoto(UIUtil.dip2px(getContext(), 340), UIUtil.dip2px(getContext(), 200), bitmap, 8));
                    Logger.d(photoFile + "图片地址");
                    edtInquiryProfessionalVin.setText("");
                    rllProVin.setVisibility(View.GONE);
                    rllProPhoto.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // data is null when the picker closes without setting a result, and then nothing
                // changes.
                if (data != null) {
                    recordModel.setBrandId(data.getStringExtra("id"));
                    recordModel.setBrandName(data.getStringExtra("name"));
                    recordModel.setPrice(data.getStringExtra("price"));
                    brandStatus = data.getStringExtra("status");
                    brandHint = data.getStringExtra("hint");
                    recordModel.setIsNeedEngine(data.getStringExtra("is_engine"));
                    if (StringUtils.isNotBlank(brandHint))
                        showBrandHintMessage(brandHint);
                    // The engine row is cleared and shown only when the new brand requires an
                    // engine number.
                    if ("1".equals(recordModel.getIsNeedEngine())) {
                        editInquiryEngineNo.setText("");
                        rtlInquiryEngine.setVisibility(View.VISIBLE);
                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                    } else {
                        rtlInquiryEngine.setVisibility(View.GONE);
                        editInquiryEngineNo.setVisibility(View.GONE);
                    }
                    txtInquiryBrand.setVisibility(View.VISIBLE);
                    if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                            && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2"))
                        txtInquiryBrand.setText(recordModel.getBrandName());
                    else
                        txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                }
                break;
        }
    }

    /**
     * 接收选中的照片消息
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast received while the flag is set clears the flag, even one that is not
            // acted on.
            if (isSelectPhoto) {
                // Acts only on type "1" with an EventEntry id of 16, and uses the first photo in
                // the list.
                if ("1".equals(intent.getExtras().getString("type"))) {// 选择图片库
                    EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                    if (eventEntry.id == 16) {// 更换图片
                        if (popSelectPhoto.isShowing()) {
                            popSelectPhoto.dismiss();
                        }
                        Logger.d("调用图库" + eventEntry.photos.get(0).getPath());
                        edtInquiryProfessionalVin.setText("");
                        rllProVin.setVisibility(View.GONE);
                        // Glide shows the original file, while the compressed copy saved below
                        // becomes the photo that recordModel submits.
                        Glide.with(getContext()).load(new File(eventEntry.photos.get(0).getPath())).into(imgProPhoto);//改变上传的图片
                        photoFilePath = eventEntry.photos.get(0).getPath();
                        Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                        String photoFile = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                        rllProPhoto.setVisibility(View.VISIBLE);
                        recordModel.setPhoto(true);
                        recordModel.setCompressPhotoPath(photoFile);
                    }
                }
                isSelectPhoto = false;
            }
        }
    };
}
