/*
 * Lets the user build a vehicle query either by typing a VIN on a custom keyboard or by attaching
 * a photo from the camera or gallery. The brand is filled in by a server check of the VIN or
 * picked in BrandActivity. Every choice accumulates in recordModel. Gallery photos arrive through
 * the broadcast receiver, while camera and brand results reach onParentActivityResult, because the
 * parent fragment launches those activities. Submit runs checkInquiryParam, then opens
 * BuyRecordActivity or a brand hint dialog. On destroy the model is posted on EventBus;
 * setRestoreViewData before the first onCreateView brings it back.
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
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.method.DialerKeyListener;
import android.util.Log;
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
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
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
 * 专业查询Fragment
 */
public class ProfessionalInquiryFragment extends Fragment implements ViewInter, View.OnClickListener {

    //控件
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

    //View
    View mView;

    /**
     * Kept as a field, together with popVinLine, because the camera icon hides the switch-to-VIN
     * row and the photo thumbnail shows it.
     */
    TextView pop_btn_vin;
    View  popVinLine;
    //选择照片的PopupWindow
    PopupWindow popSelectPhoto;

    /**
     * Replaced by a new dialog on every hint, so only the most recent one is reachable from here.
     */
    PromptDialog promptDialog;

    /**
     * The broadcast action the receiver registers for in onStart; gallery picks are delivered to
     * this fragment only through it.
     */
    public static String tag = "com.mayi.chosephoto";
    /**
     * Set when the gallery is opened from the popup. The receiver ignores broadcasts while it is
     * false and clears it after handling one.
     */
    boolean isSelectPhoto = false;
    /**
     * For the camera, this is the output file chosen before launch and read back in
     * onParentActivityResult case 2. For the gallery, it records the picked file.
     */
    String photoFilePath;
    //查询主页面传过来的参数
    int activityCode;
    //品牌提醒标识
    String brandStatus;
    //品牌提醒内容
    String brandHint;
    //购票ID
    String ticketID;
    //购票金额
    String ruleMoney;
    //购票描述
    String ruleDesc;
    //查询记录实体
    InquiryRecordModel recordModel;
    //自定义键盘
    KeyboardUtil keyboardUtil;
    /**
     * Fetched in initView, so onPause depends on initView having run first.
     */
    InputMethodManager imm;
    //排放标准
    String brandStandard;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and wired only once per fragment instance. Later calls
        // return the cached mView, which also keeps EventBus registration and initView from
        // running again.
        if (mView == null){
            // Inflated without a parent, so its layout parameters come from the XML root alone.
            mView = inflater.inflate(R.layout.fragment_professional_inquiry, null);
            //绑定Butterknife
            ButterKnife.bind(this,mView);
            //注册EventBus
            EventBus.getDefault().register(this);
            //初始化视图
            initView();

            // A model handed in through setRestoreViewData before the first inflation is kept and
            // shown again; otherwise a fresh image-type model starts the session.
            if (recordModel == null){
                recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
            }else{
                //还原数据
                onRestoreViewData();
            }
        }

        //设置下划线
        txtInquirySampleRecord.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        // Runs on every onCreateView, not just the first, so the underline and antialias flags are
        // applied again to the cached view.
        txtInquirySampleRecord.getPaint().setAntiAlias(true);//抗锯齿

        return mView;
    }

    private boolean receiverRegistered;

    @Override
    public void onStart() {
        super.onStart();
        // Guards registration, so repeated onStart calls register the receiver at most once.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(tag);
            getContext().registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * 监听从相册选择返回的图片
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts on this action that arrive when no gallery pick was started here are
            // ignored.
            if (isSelectPhoto) {

                // Only a type "1" broadcast carrying an EventEntry with id 16 is applied. The
                // isSelectPhoto flag is still cleared below for any other broadcast.
                if ("1".equals(intent.getExtras().getString("type"))) {
                    //获取图片路径
                    EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                    if (eventEntry.id == 16) {
                        if (popSelectPhoto.isShowing()){
                            popSelectPhoto.dismiss();
                        }

                        // Clearing the VIN fires the text watcher with length 0. If the model is
                        // still in VIN mode at that point, recordModel is replaced by a fresh one,
                        // and the photo flags below are then set on that new model.
                        edtInquiryProfessionalVin.setText("");
                        rllProVin.setVisibility(View.GONE);
                        //直接显示在图片上
                        Glide.with(getContext()).load(new File(eventEntry.photos.get(0).getPath())).into(imgProPhoto);
                        photoFilePath = eventEntry.photos.get(0).getPath();
                        Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                        String relativelyPath = null;
                       // If compression yields no bitmap, relativelyPath stays null and the VIN
                       // layout is shown again below.
                       if (bitmap != null){
                           relativelyPath = BitmapUtil.saveCompressionBitmap(getContext(),bitmap);
                       }

                        // Only a non-blank saved path switches the model into photo mode.
                        // Otherwise the model stays in VIN mode with its VIN text already cleared.
                        if (StringUtils.isNotBlank(relativelyPath)){
                            rllProPhoto.setVisibility(View.VISIBLE);
                            //在recordModel中标识此次查询使用照片查询，反显时据此判断
                            recordModel.setPhoto(true);
                            recordModel.setCompressPhotoPath(relativelyPath);
                        }else{
                            rllProVin.setVisibility(View.VISIBLE);
                        }

                    }

                }

                isSelectPhoto = false;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Hides the system keyboard for the VIN field whenever the fragment leaves the foreground.
        imm.hideSoftInputFromWindow(edtInquiryProfessionalVin.getWindowToken(), 0);
        //切换布局隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow){
            keyboardUtil.hideKeyboard();
            // Dropped so that the next touch on the VIN field builds a new keyboard helper.
            keyboardUtil = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations made in onCreateView and onStart. The model is posted
        // through saveViewData as the last step.
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(broadcastReceiver);

        //保存数据
        saveViewData();

    }

    /**
     * 离开界面时将编辑的数据发送出去保存，下次进来做反显
     */
    private void saveViewData() {
            //VIN码方式时保存输入的VIN码
            if (!recordModel.isPhoto()) {
                // In photo mode the VIN in the model is left untouched, because the compressed
                // photo path identifies the query.
                recordModel.setVin(getVin());
            }

            //发动机号也要进行保存
            if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isNotBlank(getEngine())) {
                // The engine number is stored only when the brand requires one and something was
                // typed. An empty field leaves any earlier value in the model.
                recordModel.setEngineNum(getEngine());
            }

            // Posts the current model with message type 603, so subscribers receive the unsaved
            // input.
            EventBus.getDefault().post(new MessageEvent(603, recordModel));
    }

    /**
     * 还原视图数据
     */
    public void onRestoreViewData(){
        // Photo mode recompresses from the saved path. If that yields no bitmap, neither layout is
        // changed.
        if (recordModel.isPhoto()){
            Bitmap bitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
            if (bitmap != null){
                imgProPhoto.setImageBitmap(bitmap);
                edtInquiryProfessionalVin.setText("");
                rllProVin.setVisibility(View.GONE);
                rllProPhoto.setVisibility(View.VISIBLE);
            }
        }else{
            //VIN码查询时还原VIN码
            if (StringUtils.isNotBlank(recordModel.getVin())){
                edtInquiryProfessionalVin.setText(recordModel.getVin());
            }
        }

        //发动机号
        if ("1".equals(recordModel.getIsNeedEngine())){
            // Cleared first, so a model without a stored engine number leaves the field empty.
            editInquiryEngineNo.setText("");
            rtlInquiryEngine.setVisibility(View.VISIBLE);
            editInquiryEngineNo.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(recordModel.getEngineNum())) {
                editInquiryEngineNo.setText(recordModel.getEngineNum());
            }
        }else {
            rtlInquiryEngine.setVisibility(View.GONE);
            editInquiryEngineNo.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(recordModel.getBrandName())) {
            txtInquiryBrand.setVisibility(View.VISIBLE);

            //不是B端用户显示品牌名称和金额
            if(StringUtils.equals(CommonConstant.getUserParent(getContext()), "0") ||
                    !StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")){
                // The price is hidden only when the user parent is not "0" and the parent type is
                // "2". Any other combination shows the price; for example, name "A" and price
                // "120" give "A(120元)".
                txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
            }
            //B端用户只直接显示品牌名称不显示金额
            else{
                txtInquiryBrand.setText(recordModel.getBrandName());
            }

        }

    }

    /**
     * 设置还原数据源
     * @param model
     */
    public void setRestoreViewData(InquiryRecordModel model){
        // Takes effect only if called before the first onCreateView. After that the view is
        // cached, and onRestoreViewData is not run again.
        recordModel = model;
    }

    //初始化
    private void initView() {
        //获取输入管理器
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Read from the host activity's intent, defaulting to 0 when the extra is absent.
        activityCode = getActivity().getIntent().getIntExtra("activitycode",0);

        //设置编辑框直接输入大写字母
        EditUtils.allCapitalLetters(editInquiryEngineNo);
        //获取查询banner
        reqInquiryBanner();
        //初始化编辑框
        setEdtInquiryProfessionalVin();
        //初始化图片选中的popupWindow
        initPopSelectPhoto();
    }

    /**
     * 获取查询banner
     */
    private void reqInquiryBanner() {
        // A request with no retry. The banner image and its click target come from the response,
        // and a failure leaves the banner without an image or listener.
        VolleyUtil.post(Config.Image_banner).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {

                    //获取查询页面上方的图片
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException for a missing key. Any absent field therefore
                    // ends this handler early, and no click listener is set.
                    final String chaxunTitle = jsonObject.getString("chaxun_title");
                    final String chaxunURL = jsonObject.getString("chaxun_url");

                    //跳转到指定地方的相关映射路径
                    final String chaxunPicURL = jsonObject.getString("chaxun_picUrl");
                    final String chaxunType = jsonObject.getString("chaxun_type");

                    //链接url不为空则直接显示图片,url为空不显示图片
                    if (StringUtils.isNotEmpty(chaxunURL) && ProfessionalInquiryFragment.this.getContext() != null) {
                        // The response may arrive after the fragment has detached, when getContext
                        // returns null, so Glide is not started then.
                        Glide.with(ProfessionalInquiryFragment.this.getContext()).load(chaxunURL).into(imgInquiryBanner);
                    }

                    //链接Type类型不为空且不为3，才会有点击效果,否则只显示图片
                    if (StringUtils.isNotEmpty(chaxunType) && !StringUtils.equals(chaxunType, "3")){
                        // An empty type, or type "3", keeps the banner display-only.
                        imgInquiryBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Context and preferences are read at click time, not when the
                                // response arrived.
                                Utility.setType(chaxunType,
                                        getContext(), chaxunPicURL, chaxunTitle,
                                        getContext().getSharedPreferences("userinfo", Context.MODE_PRIVATE));
                            }
                        });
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

    private void initPopSelectPhoto() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_inquiry_selectphoto, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        pop_btn_vin = (TextView) view.findViewById(R.id.pop_btn_vin);
        popVinLine = view.findViewById(R.id.view_vin_line);

        popSelectPhoto = new PopupWindow(getActivity());
        popSelectPhoto = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so that the PopupWindow reacts to outside touches and dismisses,
        // which older Android versions require.
        popSelectPhoto.setBackgroundDrawable(new BitmapDrawable());

        //关闭时使窗口透明度恢复1
        popSelectPhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Showing the popup dims the window to 0.6 alpha. Every way of dismissing it ends
                // here and restores the alpha to 1.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        //可触摸
        popSelectPhoto.setTouchable(true);
        //可获取焦点
        popSelectPhoto.setFocusable(true);
        // Together with the focusable flag and the background above, a touch outside the popup
        // dismisses it.
        popSelectPhoto.setOutsideTouchable(true);
        //点击事件
        pop_btn_vin.setOnClickListener(this);
        // All four popup buttons route to onClick below, which switches on their ids.
        pop_btn_camera.setOnClickListener(this);
        pop_btn_photo.setOnClickListener(this);
        pop_btn_no.setOnClickListener(this);
    }

    public void setInquiryVinCopy(String vinCopy,String type) {

        // Setting the text runs the text watcher, so a value of 3 or 17 characters triggers the
        // VIN check right away.
        edtInquiryProfessionalVin.setText(vinCopy);
        // The custom keyboard opens only when the application code is 3 and type is "0" or empty.
        if (ExampleApplication.getInstance().code==3&&(type.equals("0")||type.equals(""))){
            //显示自定义键盘
            if (keyboardUtil==null){
                // Created lazily and reused on later calls until something drops it.
                keyboardUtil = new KeyboardUtil(getActivity(),getContext(), edtInquiryProfessionalVin, R.id.keyboard_inqury);
            }
            keyboardUtil.showKeyboard();
        }

    }

    private void setEdtInquiryProfessionalVin(){
        //自定义软键盘

        //禁止系统弹出键盘
        edtInquiryProfessionalVin.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //先隐藏系统键盘
                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.GINGERBREAD_MR1) {
                    // Up to API 10 the system keyboard is suppressed with TYPE_NULL. Later
                    // versions hide it through the soft input mode and a reflective call to
                    // setShowSoftInputOnFocus(false).
                    edtInquiryProfessionalVin.setInputType(InputType.TYPE_NULL);
                } else {
                    //隐藏系统键盘，避免和自定义键盘冲突
                    getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    try {
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus;
                        // Looked up by name at run time. If it is missing or the call fails, the
                        // exception is printed and the custom keyboard still opens below.
                        setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke( edtInquiryProfessionalVin, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //隐藏系统软键盘
                hideKeyboard();

                //打开自定义键盘
                if (keyboardUtil == null){
                    keyboardUtil = new KeyboardUtil(getActivity(),getContext(), edtInquiryProfessionalVin, R.id.keyboard_inqury);
                }

                keyboardUtil.showKeyboard();
                // Returning false lets the EditText handle the touch as well, so focus and cursor
                // placement work as usual.
                return false;
            }
        });

        //显示时所有字符都为大写
        edtInquiryProfessionalVin.setTransformationMethod(new AllCapTransformationMethod());
        //限制可输入的字符
        edtInquiryProfessionalVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                // Reported to the input method as a password variation.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                // Typed characters are limited to digits and to Latin letters other than I, O and
                // Q, in either case.
                char[] data = "wertyuplkjhgfdsazxcvbnmWERTYUPLKJHGFDSAZXCVBNM1234567890".toCharArray();
                return data;
            }
        });

        edtInquiryProfessionalVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                //==========判断是否有效的VIN码模块，确保输入正确的VIN码,减少无效查询=============
                if (s.length() == 3 || s.length() == 17) {

                    // Checks run only on reaching exactly 3 and exactly 17 characters. Typing a
                    // full VIN key by key therefore sends two requests, one after the third
                    // character and one after the seventeenth. Each request sends the VIN in upper
                    // case, with is_text "0" and the current user id.
                    VolleyUtil.post(Config.CHECK_VIN_TEST).setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only code "200" updates anything; other codes leave the model
                                // and the brand label unchanged.
                                if (jsonObject.getString("code").equals("200")){

                                    //品牌的各个信息都封装到recordModel实体中
                                    JSONObject json_brand = jsonObject.getJSONObject("brand");
                                    // These values overwrite any brand picked earlier in
                                    // BrandActivity.
                                    recordModel.setBrandId(json_brand.getString("id"));
                                    recordModel.setBrandName(json_brand.getString("name"));
                                    recordModel.setPrice(json_brand.getString("query_price"));

                                    //品牌状态与提醒
                                    brandStatus = json_brand.getString("status");
                                    // Any value here replaces the previous hint, including an
                                    // empty one.
                                    brandHint = json_brand.getString("hint") != null ?
                                            json_brand.getString("hint") : "";

                                    //车款名、款型
                                    recordModel.setBrandModelName(json_brand.getString("model_name"));
                                    recordModel.setBrandModelTitle(json_brand.getString("model_title"));
                                    brandStandard = json_brand.getString("emissions_standards");

                                    //是否需要输入发动机号
                                    if ("1".equals(json_brand.getString("is_engine"))) {

                                        // A field that is already visible keeps its typed number;
                                        // one that was hidden is cleared before it is shown.
                                        if (!(editInquiryEngineNo.getVisibility() == View.VISIBLE)){
                                            editInquiryEngineNo.setText("");
                                        }

                                        rtlInquiryEngine.setVisibility(View.VISIBLE);
                                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                                    } else {
                                        if (rtlInquiryEngine != null) {
                                            rtlInquiryEngine.setVisibility(View.GONE);
                                            editInquiryEngineNo.setVisibility(View.GONE);
                                        }
                                    }
                                    // Stored in the model so that saveViewData, onRestoreViewData
                                    // and checkInquiryParam all act on the same flag.
                                    recordModel.setIsNeedEngine(json_brand.getString("is_engine"));


                                    // Guards against the label being null.
                                    if (txtInquiryBrand != null) {
                                        txtInquiryBrand.setVisibility(View.VISIBLE);

                                        //不是B端用户显示品牌名称和金额
                                        if(StringUtils.equals(CommonConstant.getUserParent(getContext()), "0") ||
                                                !StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")){
                                            txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                                        }
                                        //B端用户只直接显示品牌名称不显示金额
                                        else{
                                            txtInquiryBrand.setText(recordModel.getBrandName());
                                        }
                                    }

                                    // The hint dialog pops up as soon as the check succeeds,
                                    // separately from the one btnInquiryOnClick may show.
                                    if (StringUtils.isNotEmpty(brandHint)) {
                                        showBrandHintMessage(brandHint);
                                    }

                                    // Read last. If the ticket object or one of its keys is
                                    // missing, the JSONException is caught below and the brand
                                    // fields set above remain.
                                    JSONObject json_ticket = jsonObject.getJSONObject("ticket");
                                    //购票ID、购票金额、购票描述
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
                            if (ProfessionalInquiryFragment.this.getContext() != null) {
                                ToastUtil.getInstance().showShortToast(ProfessionalInquiryFragment.this.getContext(), "验证失败");
                            }
                        }
                    }).build().addParam("vin", s.toString().toUpperCase()).addParam("is_text","0")
                    .addParam("user_id",CommonConstant.getUserID(ProfessionalInquiryFragment.this.getContext())).start();
                }

                //判断Vin长度
                if (s.length() > 0){
                    // Shows the count against 17; for example, five characters display "5/17".
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                }else if(s.length() == 0){
                    txtInquiryIndicator.setVisibility(View.GONE);
                }

                //VIN码模式下清空VIN码时重置查询记录
                if (s.length() == 0 && !recordModel.isPhoto()){
                    // Emptying the field in VIN mode discards the brand, engine and hint data tied
                    // to the old VIN. In photo mode the model is kept.
                    recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
                    brandStandard = "";
                    brandStatus = "";
                    brandHint = "";
                    txtInquiryBrand.setText("");
                }

            }
        });
    }

    /**
     * 返回当前上下文
     * @return
     */
    @Override
    public Context getActivityContext() {
        // Returns the fragment's context, which is null once the fragment has detached.
        return getContext();
    }

    //点击相机图标弹出选择照片窗口
    @OnClick(R.id.img_inquiry_camera)
    public void inquiryCameraOnClick(View view){
        //切换布局隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow()){
            // The helper is dropped after hiding, so the next touch on the VIN field creates a
            // fresh one.
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }

        // Opened from the camera icon, the popup offers only camera, gallery and cancel, so the
        // switch-to-VIN row and its divider are hidden.
        pop_btn_vin.setVisibility(View.GONE);
        popVinLine.setVisibility(View.GONE);

        // Anchored at the bottom of pro_view and raised by the value UIUtil.getVirtuakeyHight
        // returns. The window is then dimmed until the popup is dismissed.
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.pro_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);

        // Also hides any system keyboard attached to the VIN field.
        imm.hideSoftInputFromWindow(edtInquiryProfessionalVin.getWindowToken(),0);

    }

    @OnClick(R.id.img_pro_photo)
    public void proPhotoOnClick(View view){
        //切换布局隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow()){
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }

        // Opened from the photo thumbnail, the popup also offers the way back to VIN mode.
        pop_btn_vin.setVisibility(View.VISIBLE);
        popVinLine.setVisibility(View.VISIBLE);

        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.pro_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);

    }

    @OnClick(R.id.txt_inquiry_search_brand)
    public void searchBrandOnClick(View view){
        //切换布局隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow()){
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }

        // Launched through the parent fragment, so the result lands in the parent's
        // onActivityResult. It reaches this fragment only if forwarded to onParentActivityResult
        // as request code 3.
        Intent intent = new Intent(getContext(), BrandActivity.class);

        //将请求结果返回给父fragment
        getParentFragment().startActivityForResult(intent,3);
    }

    @OnClick(R.id.txt_inquiry_sample_record)
    public void SampleRecordOnClick(View view){
        //样例记录界面
        //切换布局隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow()){
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }

        Intent intent = new Intent();
        intent.setClass(getContext(), WebActivity.class);
        // Opens WebActivity on a fixed sample report page, passing type 7 and the page title.
        intent.putExtra("url","https://reports.example/webview/ratingMaintenance/?token=test");
        intent.putExtra("type",7);
        intent.putExtra("web_title","样例报告");
        startActivity(intent);
    }

    @OnClick(R.id.btn_inquiry)
    public void btnInquiryOnClick(View view){
        //切换布局隐藏键盘
        if (keyboardUtil != null && keyboardUtil.isShow()){
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }

        // Nothing is sent unless every check passes, and checkInquiryParam has already shown the
        // reason for a failure. Past the checks, a brand status of "0" with a non-blank hint shows
        // the dialog instead of navigating. While both hold, pressing the button only shows the
        // hint again.
        if (checkInquiryParam()) {
            //VIN码查询模式
            if (!recordModel.isPhoto()){
                // The VIN is captured only in VIN mode, trimmed and in upper case.
                recordModel.setVin(getVin());
            }

            //发动机号
            if (StringUtils.equals(recordModel.getIsNeedEngine(),"1") && StringUtils.isNotBlank(getEngine())) {
                // Same engine rule as saveViewData: only a required, non-blank number is stored.
                recordModel.setEngineNum(getEngine());
            }

            //品牌提醒标识,并且有提醒内容则直接进行提醒
            if (StringUtils.isNotBlank(brandStatus) && StringUtils.equals(brandStatus, "0") &&
                    StringUtils.isNotBlank(brandHint)) {
                //弹出提醒框
                showBrandHintMessage(brandHint);
            }else{
                //直接跳转买票界面
                Intent intent = new Intent(getContext(), BuyRecordActivity.class);

                // The model is passed to the purchase screen as an intent extra.
                intent.putExtra("inquiry_model", recordModel);

                //将请求结果返回给父fragment
                getParentFragment().startActivityForResult(intent, 4);
                Log.d("ProfessionalInquiryFrag", "发动");
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Hides the custom keyboard but, unlike the click handlers above, keeps the helper for
        // reuse.
        if (keyboardUtil != null && keyboardUtil.isShow){
            keyboardUtil.hideKeyboard();
        }
        switch (v.getId()) {
            case R.id.pop_btn_camera:
                // The camera is launched only when external storage is mounted; otherwise a toast
                // is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        // The shot is named after the current time as 14 digits plus ".jpg", so
                        // each capture gets its own file in the public DCIM directory, remembered
                        // in photoFilePath for case 2.
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        String cameraPhotoName = DateFormat.format("yyyyMMddHHmmss", Calendar
                                .getInstance(Locale.CHINA))
                                + ".jpg";

                        // 拍照后照片的存储目录
                        File outputImage = new File(Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                .getAbsolutePath());

                        //用于照片回传
                        photoFilePath = outputImage.getPath() + "/" + cameraPhotoName;

                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(photoFilePath
                                )));


                        // Sent through the parent with request code 2, so the camera result comes
                        // back via onParentActivityResult.
                        getParentFragment().startActivityForResult(cameraIntent, 2);
                    } catch (ActivityNotFoundException e) {
                        // Raised when no activity handles the capture intent.
                        Toast.makeText(getActivity(), "没有找到文件",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.pop_btn_photo:
                //从相册中选取照片，并返回图片
                Intent intent = new Intent(getContext(), PhotosActivity.class);
                // Limits the gallery to a single photo. The choice comes back by broadcast, not as
                // an activity result.
                intent.putExtra("max_num", 1);
                startActivity(intent);
                // Set after the launch, so the receiver accepts the next broadcast on the tag
                // action.
                isSelectPhoto = true;
                break;

            case R.id.pop_btn_vin:
                // Leaving photo mode clears the brand, the engine requirement and the photo flag.
                // The compressed path stays in the model but is not checked while isPhoto is
                // false.
                popSelectPhoto.dismiss();
                //切换功能时，需要清空展示
                photoFilePath = "";
                recordModel.setBrandName(null);
                recordModel.setBrandId(null);
                recordModel.setPhoto(false);
                txtInquiryBrand.setText("");

                //VIN码方式时，隐藏发动机输入框
                editInquiryEngineNo.setVisibility(View.GONE);
                recordModel.setIsNeedEngine(null);

                // Lets the user pick a brand by hand again.
                txtInquirySearchBrand.setVisibility(View.VISIBLE);
                //需要显示VIN码布局
                rllProPhoto.setVisibility(View.GONE);
                // Shows the VIN input in place of the photo thumbnail.
                rllProVin.setVisibility(View.VISIBLE);

                break;

            case R.id.pop_btn_no:
                popSelectPhoto.dismiss();
                break;

            default:
                break;


        }
    }

    /**
     * 检验查询参数
     */
    private boolean checkInquiryParam(){
        //false为数据是否有效,只有都有效了才进行查询，返回true
        boolean isSuccess = false;

        //VIN码限制输入条件筛选,照片查询不检查VIN码
        if (!recordModel.isPhoto()){

            // The checks run in order and stop at the first failure, showing its toast: the VIN
            // rules (VIN mode only), then brand, photo path and engine number. For example, the
            // VIN "LSV12" passes the character checks, is not empty, and then fails the length
            // check with the 17-character prompt.
            String vin = getVin();


            // Characters not allowed in a VIN are rejected before emptiness or length is checked.
            if (vin.contains("Q") || vin.contains("q") ||
                    vin.contains("I") || vin.contains("i") ||
                    vin.contains("O")) {
                ToastUtil.getInstance().showShortToast(getContext(),"不允许输入Q/i/O字符");
                return isSuccess;
            } else if (vin.contains(".") || vin.contains(",") ||
                    vin.contains("<") || vin.contains(">") ||
                    vin.contains("@") | vin.contains("！") ||
                    vin.contains("#") || vin.contains("$") ||
                    vin.contains("%") || vin.contains("……") ||
                    vin.contains("&") || vin.contains("*") ||
                    vin.contains("（") || vin.contains("）") ||
                    vin.contains("——") || vin.contains("+") ||
                    vin.contains("=") || vin.contains("：") ||
                    vin.contains("；") || vin.contains("/") ||
                    vin.contains("‘")) {
                ToastUtil.getInstance().showShortToast(getContext(),"VIN码不输入特殊字符");
                return isSuccess;
            } else if (StringUtils.isEmpty(vin)) {
                // Empty input is reported only after the character checks, which an empty string
                // always passes.
                ToastUtil.getInstance().showShortToast(getContext(),"请输入VIN码");
                return isSuccess;
            } else if (vin.length() < 17) {
                // Only a minimum length is enforced here: the value must have at least 17
                // characters.
                ToastUtil.getInstance().showShortToast(getContext(),"请输入17位长度VIN码");
                return isSuccess;
            }
        }

        // A brand is required in both modes, whether it came from the VIN check or from
        // BrandActivity.
        if (StringUtils.isEmpty(recordModel.getBrandId())){
            ToastUtil.getInstance().showShortToast(getContext(),"请选择品牌");
        }else if (recordModel.isPhoto() && StringUtils.isBlank(recordModel.getCompressPhotoPath())){
            // In photo mode the compressed copy must exist; a failed compression leaves this path
            // blank.
            ToastUtil.getInstance().showShortToast(getContext(),"请更换照片再提交");
        }else if (StringUtils.equals(recordModel.getIsNeedEngine(),"1") &&
                StringUtils.isEmpty(getEngine())){
            // The engine number is demanded only when the brand's flag is "1".
            ToastUtil.getInstance().showShortToast(getContext(),"请输入发动机号");
        }else {
            isSuccess = true;
        }

        // Stays false unless the final branch is reached.
        return isSuccess;
    }

    /**
     * 从对应的文本内容中获取VIN码
     * @return
     */
    private String getVin(){
        if (edtInquiryProfessionalVin != null){
            // Upper-cased here because the all-caps transformation on the field changes only what
            // is displayed, not the stored text.
            return edtInquiryProfessionalVin.getText().toString().trim().toUpperCase();
        }else{
            // Returns null once the view binding has been cleared.
            return null;
        }
    }

    /**
     * 获取发动机号码
     * @return
     */
    private String getEngine() {
        if (editInquiryEngineNo != null){
            // Upper-cased but, unlike the VIN, not trimmed.
            return editInquiryEngineNo.getText().toString().toUpperCase();
        }else{
            return null;
        }

    }

    /**
     * 隐藏键盘
     */
    private boolean hideKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only when the input method is currently serving the VIN field. Focus moves to the
        // fragment's root view, and the keyboard is hidden from the window that now has focus.
        if (inputMethodManager.isActive(edtInquiryProfessionalVin)) {
            getView().requestFocus();
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;


    }

    /**
     * 重置视图数据
     */
    private void resetRecordInquiryData(){
        //清空当前数据
        edtInquiryProfessionalVin.setText("");
        // Clearing the VIN above runs the text watcher, which in VIN mode already swaps in a fresh
        // model before the check below.
        editInquiryEngineNo.setText("");
        editInquiryEngineNo.setVisibility(View.GONE);
        txtInquiryBrand.setVisibility(View.GONE);

        // In photo mode the thumbnail is swapped back for the VIN input.
        if (recordModel.isPhoto()){
            rllProPhoto.setVisibility(View.GONE);
            rllProVin.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent event) {
        // Handles two message types: 503 closes the custom keyboard and 611 resets the form. All
        // other types are ignored.
        switch (event.getMessageType()) {

            case 503:
                if (keyboardUtil != null && keyboardUtil.isShow){
                    keyboardUtil.hideKeyboard();
                    keyboardUtil = null;
                }
                break;

            case 611:
                // The views are reset first, and the model is replaced afterwards.
                resetRecordInquiryData();
                //重置实体
                recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
                break;
            default:
                break;
        }
    }

    /**
     * 提醒框
     *
     * @param message
     */
    private void showBrandHintMessage(String message) {
        // Creates a new dialog on each call; its confirm button only dismisses it.
        promptDialog = new PromptDialog(getContext());
        promptDialog.setDialogView("温馨提示",
                message, "确定");
        promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
            @Override
            public void doconfirm() {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * The parent fragment must call this from its onActivityResult, because requests 2 and 3 are
     * started on the parent. resultCode is not checked: request 2 acts only when a bitmap can be
     * read from photoFilePath, and request 3 only when data is non-null.
     */
    public void onParentActivityResult(int requestCode,int resultCode,Intent data){
        switch (requestCode) {
            case 2://拍照

                // Dismissing here also restores the window alpha through the dismiss listener.
                if (popSelectPhoto.isShowing()){
                    popSelectPhoto.dismiss();
                }

                Bitmap bitmap = BitmapUtil.compressImageFromFile(photoFilePath);
                if (bitmap != null) {
                    // The compressed copy is saved and its path recorded, and the preview is then
                    // reloaded from that copy.
                    String relativelyPath = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                    recordModel.setPhoto(true);
                    recordModel.setCompressPhotoPath(relativelyPath);
                    Bitmap topBitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
                    // The preview is drawn framed at 340 by 200 dp, converted to pixels.
                    imgProPhoto.setImageBitmap(BitmapUtil.createFramedPhoto(UIUtil.dip2px(getContext(),340),UIUtil.dip2px(getContext(),200),topBitmap,8));

                    // Photo mode is already set when this clears the VIN, so the watcher keeps the
                    // model that holds the new path.
                    edtInquiryProfessionalVin.setText("");
                    rllProVin.setVisibility(View.GONE);
                    rllProPhoto.setVisibility(View.VISIBLE);
                }

                break;

            case 3://选择品牌

                if (data != null) {
                    // A brand picked by hand replaces any brand from an earlier VIN check.
                    recordModel.setBrandId(data.getStringExtra("id"));
                    recordModel.setBrandName(data.getStringExtra("name"));
                    recordModel.setPrice(data.getStringExtra("price"));

                    //有hint就弹出hint，无hint则不弹出提示框
                    //品牌状态
                    brandStatus = data.getStringExtra("status");

                    //品牌提醒
                    brandHint = data.getStringExtra("hint");

                    recordModel.setIsNeedEngine(data.getStringExtra("is_engine"));

                    // Unlike submit, this shows the hint whenever it is non-blank, whatever the
                    // status.
                    if (StringUtils.isNotBlank(brandHint)) {
                        //弹出提醒框
                        showBrandHintMessage(brandHint);
                    }

                    //是否需要发动机号码，如果需要就显示输入框
                    if ("1".equals(recordModel.getIsNeedEngine())) {
                        // Cleared so that a number typed for a previous brand does not carry over.
                        editInquiryEngineNo.setText("");
                        rtlInquiryEngine.setVisibility(View.VISIBLE);
                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                    } else {
                        rtlInquiryEngine.setVisibility(View.GONE);
                        editInquiryEngineNo.setVisibility(View.GONE);
                    }

                    //显示品牌的名称与价格
                    txtInquiryBrand.setVisibility(View.VISIBLE);

                    //不是B端用户显示品牌名称和金额
                    if(StringUtils.equals(CommonConstant.getUserParent(getContext()), "0") ||
                            !StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")){
                        // Same price rule as in onRestoreViewData and the VIN check.
                        txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                    }
                    //B端用户只直接显示品牌名称不显示金额
                    else{
                        txtInquiryBrand.setText(recordModel.getBrandName());
                    }

                }

                break;

            default:
                break;
        }
    }

}
