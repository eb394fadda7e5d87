/*
 * Drives a vehicle inquiry screen where the user either types a 17-character VIN on a custom
 * keyboard or attaches a photo, then gets a brand and, when required, an engine number before
 * submitting. recordModel is the shared state: the VIN watcher, the gallery broadcast receiver,
 * the popup buttons and the parent's activity results all write into it. checkInquiryParam reads
 * it, and btnInquiryOnClick hands it to BuyRecordActivity. The view is inflated once and cached in
 * mView. onDestroyView posts the model on EventBus, and setRestoreViewData with onRestoreViewData
 * put it back. Activities are started from the parent fragment, and onParentActivityResult handles
 * request codes 6 and 7.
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
import com.orhanobut.logger.Logger;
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
import com.mirotor.antqueen.ui.record.BrandTextActivity;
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
 * Besides the bound click handlers, the fragment is itself the click listener for the four buttons
 * of the photo-source popup, dispatched in onClick by view id.
 */
public class QuickInquiryFragment extends Fragment implements ViewInter, View.OnClickListener {
    @BindView(R.id.img_inquiry_banner)
    ImageView imgInquiryBanner;
    @BindView(R.id.edt_inquiry_quick_vin)
    MyEditTexts edtInquiryQuickVin;
    @BindView(R.id.img_inquiry_camera)
    ImageView imgInquiryCamera;
    @BindView(R.id.txt_inquiry_indicator)
    TextView txtInquiryIndicator;

    @BindView(R.id.rll_quick_vin)
    RelativeLayout rllQuickVin;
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
    /**
     * Cached root view. onCreateView inflates and binds only while this is null, so a later call
     * returns the same widgets, listeners and text.
     */
    View mView;
    PopupWindow popSelectPhoto;

    /**
     * Path of the full-size image: either the DCIM file the camera was told to write, or the
     * picked gallery file. The compressed copy's path lives in recordModel.
     */
    String photoFilePath;
    String brandStatus;//1为可以，0代表有提示信息
    String brandHint;//提示信息
    String brandStandard;
    String ticketID;//抵用劵标号
    String ruleDesc;//抵用描述
    String ruleMoney;
    /**
     * Created lazily on first use and set back to null whenever it is hidden, so each later use
     * builds a fresh instance.
     */
    KeyboardUtil keyboardUtil;
    PromptDialog promptDialog;

    InputMethodManager imm;

    /**
     * Raised when the gallery is opened. The receiver acts only while it is true and lowers it
     * after any broadcast, so broadcasts outside a selection are ignored.
     */
    boolean isSelectPhoto = false;


    /**
     * Broadcast action the receiver is registered for; a sender must use exactly this action
     * string.
     */
    public static String tag = "com.mayi.chosephoto";
    /**
     * The popup's VIN option is shown only when the popup is opened from an existing photo, so the
     * user can switch back to typing.
     */
    TextView pop_btn_vin;
    View popVinLine;
    int activityCode;

    /**
     * Null until onCreateView creates a fresh text-type model, unless setRestoreViewData supplied
     * one before the view was built.
     */
    InquiryRecordModel recordModel;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once per fragment instance; repeated calls return the same mView
        // with its current state.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_quick_inquiry, null);
            ButterKnife.bind(this, mView);
            initView();
            // A model handed in through setRestoreViewData before this point is displayed rather
            // than replaced.
            if (recordModel == null) {
                recordModel = new InquiryRecordModel(InquiryRecordModel.TEXT_TYPE);
            } else {
                onRestoreViewData();
            }
        }
        // EventBus rejects registering the same subscriber twice, so this relies on onDestroyView
        // having unregistered before the next onCreateView.
        EventBus.getDefault().register(this);
        txtInquirySampleRecord. getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        txtInquirySampleRecord.getPaint().setAntiAlias(true);//抗锯齿
        return mView;
    }


    /**
     * Applies a gallery pick. Only a "type" of "1" with an EventEntry id of 16 changes anything.
     * In that case the first photo replaces any typed VIN, is shown in imgQuickPhoto, and a
     * compressed copy is saved and recorded in the model.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isSelectPhoto) {
                // The sender must attach extras carrying a "type" key; a broadcast without extras
                // fails here.
                String type = intent.getExtras().getString("type");
                if ("1".equals(type)) {
                    EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                    int id = eventEntry.id;
                    if (id == 16) {//选择相册
                        if (popSelectPhoto.isShowing()) {
                            popSelectPhoto.dismiss();
                        }
                        Logger.d("调用图库" + eventEntry.photos.get(0).getPath());
                        // Clearing the field runs the VIN watcher. While the model is not yet
                        // flagged as photo, the watcher swaps in a fresh text model, so the photo
                        // flag and path below are written to that new model and any earlier brand
                        // is dropped.
                        edtInquiryQuickVin.setText("");
                        rllQuickVin.setVisibility(View.GONE);
                        Glide.with(getContext()).load(new File(eventEntry.photos.get(0).getPath())).into(imgQuickPhoto);
                        photoFilePath = eventEntry.photos.get(0).getPath();
                        // The compressed bitmap is saved as a separate file, and that path, not
                        // the original, is what submission later checks.
                        Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                        String photoFile = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                        rllQuickPhoto.setVisibility(View.VISIBLE);
                        recordModel.setPhoto(true);
                        recordModel.setCompressPhotoPath(photoFile);
                    }
                }
                // Lowered for every broadcast received during a selection, whether or not it
                // carried a usable photo.
                isSelectPhoto = false;
            }
        }
    };

    /**
     * Prevents a second registration when onStart runs again before onDestroyView has
     * unregistered.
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
        // Hides the system keyboard as well as the custom one. The custom one is discarded so the
        // next touch creates it again.
        imm.hideSoftInputFromWindow(edtInquiryQuickVin.getWindowToken(), 0);
        if (keyboardUtil != null && keyboardUtil.isShow) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistered here rather than in onStop, so the receiver stays registered while the
        // gallery activity covers this fragment.
        getContext().unregisterReceiver(broadcastReceiver);
        receiverRegistered = false;
        // Runs after unregistering, so this fragment does not receive its own 604 event carrying
        // the model.
        saveViewData();
    }

    /**
     * 保存可以交互界面的数据
     */
    private void saveViewData() {
        // In photo mode the VIN field has been cleared, so the model's VIN is left as it is.
        if (!recordModel.isPhoto()) {
            recordModel.setVin(getVin());
        }
        Log.d("QuickInquiryFragment","发动机的这个值是多少++++++"+recordModel.getIsNeedEngine());
        // The engine number is copied only when one is required and the field is not blank, so an
        // empty field never erases a number already in the model.
        if (StringUtils.equals(recordModel.getIsNeedEngine(), "1")) {
            if (StringUtils.isNotBlank(getEngine())) {
                Log.d("QuickInquiryFragment","品牌保存的发动机号++++++========="+recordModel.getEngineNum());
                recordModel.setEngineNum(getEngine());
            }
        }
        EventBus.getDefault().post(new MessageEvent(604, recordModel));
    }

    /***
     * 恢复缓存的数据
     */
    public void onRestoreViewData() {
        // Rebuilds the widgets from recordModel. It runs right after binding, so the model must
        // already hold everything to be shown.
        if (recordModel.isPhoto()) {
            //缩略图
            Bitmap bitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
            // When the compressed file cannot be decoded, the photo panel is not shown and the VIN
            // layout stays as inflated.
            if (bitmap != null) {
                imgQuickPhoto.setImageBitmap(bitmap);
                // The watcher sees length 0 but keeps the model, because it is already flagged as
                // photo.
                edtInquiryQuickVin.setText("");
                rllQuickVin.setVisibility(View.GONE);
                rllQuickPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            if (StringUtils.isNotBlank(recordModel.getVin())) {
                edtInquiryQuickVin.setText(recordModel.getVin());
            }
        }
        if (StringUtils.equals(recordModel.getIsNeedEngine(), "1")) {
            // Cleared first so that a blank saved number leaves the field empty rather than
            // holding stale text.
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
            // Users whose parent value is not "0" and whose parent type is "2" see the brand name
            // alone. Everyone else sees the name followed by the price in parentheses, e.g. a
            // price of 25 shows "(25元)".
            if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                    && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                txtInquiryBrand.setText(recordModel.getBrandName());
            } else {
                txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
            }
        }
    }

    /**
     * Takes effect only if called before onCreateView builds the view; after that it just replaces
     * the field without refreshing the widgets.
     */
    public void setRestoreViewData(InquiryRecordModel recordModel) {
        this.recordModel = recordModel;
    }

    private void initView() {
        EditUtils.allCapitalLetters(editInquiryEngineNo);
        // Cached for the hide calls in onPause and inquiryCameraOnClick.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        reqInquiryBanner();
        setedtInquiryQuickVin();//VIN码监听
        // The popup is built once here and reused by both the camera icon and the photo thumbnail.
        initPopSelectPhoto();
    }

    /**
     * 获取Banner广告界面
     */
    private void reqInquiryBanner() {
        // Network failures are ignored, which leaves the banner as laid out.
        VolleyUtil.post(Config.Image_banner).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A missing key makes getString throw, and the catch skips both the image load
                    // and the click handler.
                    JSONObject jsonObject = new JSONObject(response);
                    final String chaxunTitle = jsonObject.getString("chaxun_title");
                    final String chaxunURL = jsonObject.getString("chaxun_url");
                    final String chaxunPicURL = jsonObject.getString("chaxun_picUrl");
                    final String chaxunType = jsonObject.getString("chaxun_type");
                    // getContext is checked because the response can arrive after the fragment has
                    // detached.
                    if (StringUtils.isNotEmpty(chaxunURL) && getContext() != null) {
                        Glide.with(getContext()).load(chaxunURL)
                                .into(imgInquiryBanner);
                    }

                    if (StringUtils.isNotEmpty(chaxunType)) {
                        // A type of "3" gets no click handler; any other non-empty type opens its
                        // target through Utility.setType with the picture URL and title.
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
        }).build().start();
    }


    private void initPopSelectPhoto() {
        // The popup offers camera, gallery, cancel and a VIN option; each opener sets the VIN
        // option's visibility.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_inquiry_selectphoto, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        pop_btn_vin = (TextView) view.findViewById(R.id.pop_btn_vin);
        popVinLine = view.findViewById(R.id.view_vin_line);
        popSelectPhoto = new PopupWindow(getActivity());
        popSelectPhoto = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popSelectPhoto.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal restores full window opacity, undoing the 0.6 dimming applied when the
        // popup is shown.
        popSelectPhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popSelectPhoto.setTouchable(true);
        popSelectPhoto.setFocusable(true);
        popSelectPhoto.setOutsideTouchable(true);
        // All four popup buttons dispatch to this fragment's onClick.
        pop_btn_vin.setOnClickListener(this);
        pop_btn_camera.setOnClickListener(this);
        pop_btn_photo.setOnClickListener(this);
        pop_btn_no.setOnClickListener(this);
    }

    //以下为子接口
    public void setInquiryVinCopy(String vinCopy, String homesCode) {
        // Setting the text runs the VIN watcher, so a copied 3- or 17-character VIN triggers a
        // lookup. When the application code is 3 and homesCode is "0" or empty, the custom
        // keyboard is also opened; homesCode must not be null.
        edtInquiryQuickVin.setText(vinCopy);
        if (ExampleApplication.getInstance().code == 3) {
            if(homesCode.equals("0")||homesCode.equals("")){
                if(keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(getActivity(), getContext(), edtInquiryQuickVin, R.id.keyboard_inqury);
                }
                keyboardUtil.showKeyboard();
            }

        }
    }

    /**
     * 手机输入车架号监听
     */
    private void setedtInquiryQuickVin() {
        // On every touch the system keyboard is suppressed and the custom one is shown. Returning
        // false lets the EditText still handle the touch, for example to take focus and place the
        // cursor.
        edtInquiryQuickVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On API level 10 and below, the input type is set to none. Later versions hide
                // soft input through the window mode and by calling setShowSoftInputOnFocus(false)
                // reflectively; a failure there is only logged.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    edtInquiryQuickVin.setInputType(InputType.TYPE_NULL);
                } else {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    try {
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus;
                        setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke(edtInquiryQuickVin, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideKeyboard();
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(getActivity(), getContext(), edtInquiryQuickVin, R.id.keyboard_inqury);
                }
                keyboardUtil.showKeyboard();
                return false;
            }
        });
        // Displays letters in capitals. getVin separately uppercases the stored text before it is
        // used.
        edtInquiryQuickVin.setTransformationMethod(new AllCapTransformationMethod());
        // Accepts only digits and letters other than I, O and Q, in either case.
        edtInquiryQuickVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = "wertyuplkjhgfdsazxcvbnmWERTYUPLKJHGFDSAZXCVBNM1234567890".toCharArray();
                return data;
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
                // A lookup is sent at length 3 and again at 17. For example, typing three
                // characters fires one request, and completing all 17 fires another, whose
                // response overwrites the brand data from the first.
                if (s.length() == 3 || s.length() == 17) {//vin为三位或者17位请求接口
                    VolleyUtil.post(Config.CHECK_VIN_TEST).setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a code of "200" updates anything; any other code leaves the
                                // model and widgets unchanged.
                                if (jsonObject.getString("code").equals("200")) {
                                    JSONObject json_brand = jsonObject.getJSONObject("brand");
                                    recordModel.setBrandId(json_brand.getString("id"));
                                    recordModel.setBrandName(json_brand.getString("name"));
                                    recordModel.setPrice(json_brand.getString("query_price"));
                                    brandStatus = json_brand.getString("status");
                                    recordModel.setBrandModelName(json_brand.getString("model_name"));
                                    recordModel.setBrandModelTitle(json_brand.getString("model_title"));
                                    brandStandard = json_brand.getString("emissions_standards");
                                    brandHint = json_brand.optString("hint", "");
                                    if ("1".equals(json_brand.getString("is_engine"))) {//发动机输入框
                                        // The engine field is cleared only when it was hidden, so
                                        // a number typed earlier survives a repeated lookup.
                                        if (editInquiryEngineNo.getVisibility() != View.VISIBLE) {
                                            editInquiryEngineNo.setText("");
                                        }
                                        rtlInquiryEngine.setVisibility(View.VISIBLE);
                                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                                    } else {
                                        rtlInquiryEngine.setVisibility(View.GONE);
                                        editInquiryEngineNo.setVisibility(View.GONE);
                                    }
                                    // Stored as the raw is_engine string; every later check
                                    // compares it with "1".
                                    recordModel.setIsNeedEngine(json_brand.getString("is_engine"));
                                    txtInquiryBrand.setVisibility(View.VISIBLE);
                                    if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                                            && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                                        txtInquiryBrand.setText(recordModel.getBrandName());
                                    } else {
                                        txtInquiryBrand.setText(recordModel.getBrandName() + "(" + recordModel.getPrice() + "元)");
                                    }
                                    if (StringUtils.isNotEmpty(brandHint)) {
                                        showBrandHintMessage(brandHint);
                                    }

                                    // A missing ticket object becomes an empty one, so the three
                                    // ticket fields become empty strings rather than keeping
                                    // values from an earlier lookup.
                                    JSONObject json_ticket = jsonObject.optJSONObject("ticket");
                                    if (json_ticket == null) {
                                        json_ticket = new JSONObject();
                                    }
                                    ticketID = json_ticket.optString("ticket_id");
                                    ruleMoney = json_ticket.optString("rule_money");
                                    ruleDesc = json_ticket.optString("rule_desc");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFaild(VolleyError error) {
                            // The failure toast is skipped when the fragment is no longer
                            // attached.
                            if (getContext() != null) {
                                ToastUtil.getInstance().showShortToast(getContext(), "验证失败");
                            }
                        }
                    }).build().addParam("vin", s.toString().toUpperCase())
                            .addParam("is_text", "1")
                            .addParam("user_id", CommonConstant.getUserID(getContext()))
                            .start();
                }
                // The counter shows the current length against 17, e.g. "12/17", and is hidden at
                // zero.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                }
                // Emptying the field in VIN mode discards the model, including a brand chosen by
                // hand. In photo mode the model is kept, because the field is emptied on purpose
                // when a photo is attached.
                if (s.length() == 0) {
                    if (!recordModel.isPhoto()) {
                        recordModel = new InquiryRecordModel(InquiryRecordModel.TEXT_TYPE);
                        brandStandard = "";
                        brandStatus = "";
                        brandHint = "";
                        txtInquiryBrand.setText("");
                    }
                }

            }
        });
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @OnClick(R.id.txt_inquiry_search_brand)
    public void searchBrandOnClick(View view) {
        // The custom keyboard is hidden and discarded before leaving this screen, as every click
        // handler here does.
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        Intent intent = new Intent(getActivity(), BrandTextActivity.class);
        // Started from the parent fragment with request code 7, so the choice comes back through
        // onParentActivityResult.
        getParentFragment().startActivityForResult(intent, 7);
    }

    @OnClick(R.id.img_inquiry_camera)
    public void inquiryCameraOnClick(View view) {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        // When opened from the camera icon, the VIN option is hidden because the user is already
        // entering a VIN.
        pop_btn_vin.setVisibility(View.GONE);
        popVinLine.setVisibility(View.GONE);
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.quick_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The window is dimmed to 0.6 alpha while the popup is open; the dismiss listener restores
        // it.
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        imm.hideSoftInputFromWindow(edtInquiryQuickVin.getWindowToken(), 0);
    }

    @OnClick(R.id.txt_inquiry_sample_record)
    public void sampleRecordOnClick(View view) {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), WebActivity.class);
        intent.putExtra("url", Config.WENZI_SIMPLE_RECORD_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        startActivity(intent);
    }

    @OnClick(R.id.btn_inquiry)
    public void btnInquiryOnClick(View view) {
        Log.d("QuickInquiryFragment","=====------发动机");
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        // Submission stops at the first failing check, and that check has already shown its own
        // toast.
        if (checkInquiryParam()) {
            if (!recordModel.isPhoto()) {
                recordModel.setVin(getVin());
            }
            Log.d("QuickInquiryFragment","发动机的recordModel.getIsNeedEngine()"+recordModel.getIsNeedEngine());
            if (StringUtils.equals(recordModel.getIsNeedEngine(), "1")) {
                //发动机的号码
                if (StringUtils.isNotBlank(getEngine())) {
                    recordModel.setEngineNum(getEngine());
                    Log.d("QuickInquiryFragment","发动机点击的=========="+recordModel.getEngineNum());
                }
            }
            Toast.makeText(getActivity(), "发动机", Toast.LENGTH_SHORT).show();
            // A brand with status "0" and a non-blank hint blocks submission and shows the hint
            // again instead.
            if (StringUtils.isNotBlank(brandStatus) && StringUtils.equals(brandStatus, "0")
                    && StringUtils.isNotBlank(brandHint)) {
                showBrandHintMessage(brandHint);
            } else {
                // The model goes in as an extra, and the raw engine field text is also sent under
                // "id". The activity is started from the parent fragment with request code 4.
                Intent intent = new Intent(getContext(), BuyRecordActivity.class);
                intent.putExtra("inquiry_model", recordModel);
                Log.d("QuickInquiryFragment",editInquiryEngineNo.getText().toString());
                intent.putExtra("id", editInquiryEngineNo.getText().toString());
                getParentFragment().startActivityForResult(intent, 4);
            }
        }
    }

    @OnClick(R.id.img_quick_photo)
    public void quickPhotoOnClick(View view) {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        // When opened from the thumbnail, the popup also offers switching back to VIN entry.
        pop_btn_vin.setVisibility(View.VISIBLE);
        popVinLine.setVisibility(View.VISIBLE);
        popSelectPhoto.showAtLocation((View) mView.findViewById(R.id.quick_view), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
        switch (v.getId()) {
            case R.id.pop_btn_camera://打开相机
                // The camera option requires mounted external storage because the photo is written
                // to the public DCIM directory.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The file is named from the current time in yyyyMMddHHmmss form with a
                        // .jpg suffix. Its full path is kept in photoFilePath for the request-code
                        // 6 result.
                        String name = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
                        photoFilePath = file.getPath() + "/" + name;
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoFilePath)));
                        getParentFragment().startActivityForResult(intent, 6);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "没有找到文件", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.pop_btn_photo:
                // The gallery reports its pick by broadcast rather than an activity result, so
                // isSelectPhoto is raised to let the receiver accept it.
                Intent intent = new Intent(getContext(), PhotosActivity.class);
                intent.putExtra("max_num", 1);
                startActivity(intent);
                isSelectPhoto = true;
                break;
            case R.id.pop_btn_vin:
                // Switching to VIN clears the photo path and brand fields but keeps the same model
                // object, so values such as the price stay in it.
                popSelectPhoto.dismiss();
                photoFilePath = "";
                recordModel.setBrandName(null);
                recordModel.setBrandId(null);
                recordModel.setIsNeedEngine(null);
                recordModel.setPhoto(false);
                txtInquiryBrand.setText("");
                editInquiryEngineNo.setVisibility(View.GONE);
                rllQuickPhoto.setVisibility(View.GONE);
                rllQuickVin.setVisibility(View.VISIBLE);
                rllInquiryBrand.setVisibility(View.VISIBLE);
                break;
            case R.id.pop_btn_no:
                popSelectPhoto.dismiss();
                break;
        }
    }

    /**
     * 检查提交查询参数
     */
    private boolean checkInquiryParam() {
        // Returns true only when the VIN, or a photo, and then the brand, compressed photo path
        // and engine number all pass. The first failure shows its own toast.
        boolean valid = false;
        if (!recordModel.isPhoto()) {
            String vin = getVin();
            // getVin has already uppercased the text. An empty VIN passes both character checks
            // and is caught by the isEmpty branch, while a 16-character VIN reaches the length
            // check and fails there.
            if (vin.contains("Q") || vin.contains("q") || vin.contains("I") || vin.contains("i") || vin.contains("O")) {
                ToastUtil.getInstance().showShortToast(getContext(), "不允许输入Q/i/O字符");
            } else if (vin.contains(".") || vin.contains(",") || vin.contains("<") || vin.contains(">") || vin.contains("@")
                    | vin.contains("！") || vin.contains("#") || vin.contains("$") || vin.contains("%") || vin.contains("……")
                    || vin.contains("&") || vin.contains("*") || vin.contains("（") || vin.contains("）")
                    || vin.contains("——") || vin.contains("+") || vin.contains("=") || vin.contains("：") || vin.contains("；")
                    || vin.contains("/") || vin.contains("‘")) {
                ToastUtil.getInstance().showShortToast(getContext(), "VIN码不输入特殊字符");
            } else if (StringUtils.isEmpty(vin)) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入VIN码");
            } else if (vin.length() < 17) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入17位长度VIN码");
            } else {
                valid = true;
            }
        } else {
            valid = true;
        }
        // Photo mode skips every VIN check and goes straight to the brand checks.
        if (valid) {
            if (StringUtils.isEmpty(recordModel.getBrandId())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请选择品牌");
                valid = false;
            } else if (recordModel.isPhoto() && StringUtils.isEmpty(recordModel.getCompressPhotoPath())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请更换照片再提交");
                valid = false;
            } else if (StringUtils.equals(recordModel.getIsNeedEngine(), "1") && StringUtils.isEmpty(getEngine())) {
                ToastUtil.getInstance().showShortToast(getContext(), "请输入发动机号");
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Returns null only when the field is not bound; otherwise it returns the trimmed, uppercased
     * text.
     */
    private String getVin() {
        String vin = null;
        if (edtInquiryQuickVin != null)
            vin = edtInquiryQuickVin.getText().toString().trim().toUpperCase();
        return vin;
    }

    private String getEngine() {
        String engine = null;
        if (editInquiryEngineNo != null) {
            Log.d("BuyRecordActivity","========输入的发动机号码===="+editInquiryEngineNo.toString().toUpperCase());
            // Unlike getVin, the engine text is uppercased but not trimmed, so surrounding spaces
            // reach the model.
            engine = editInquiryEngineNo.getText().toString().toUpperCase();
        }
        return engine;
    }

    //隐藏系统键盘
    private boolean hideKeyboard() {
        // Returns true when the system keyboard was active for the VIN field and a hide was
        // requested. Focus moves to the root view first.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean result = false;
        if (imm.isActive(edtInquiryQuickVin)) {
            getView().requestFocus();
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            result = true;
        }
        return result;

    }

    /**
     * Clears the inputs and the brand display, and in photo mode swaps back to the VIN layout.
     * Clearing the VIN text runs the watcher, which replaces the model only in VIN mode.
     */
    private void resetRecordInquiryData() {
        edtInquiryQuickVin.setText("");
        editInquiryEngineNo.setText("");
        rtlInquiryEngine.setVisibility(View.GONE);
        txtInquiryBrand.setVisibility(View.GONE);
        if (recordModel.isPhoto()) {
            rllQuickPhoto.setVisibility(View.GONE);
            rllQuickVin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            // Message 503 hides and discards the custom keyboard; 611 clears the form and starts a
            // fresh text model.
            case 503://隐藏键盘
                if (keyboardUtil != null && keyboardUtil.isShow) {
                    keyboardUtil.hideKeyboard();
                    keyboardUtil = null;
                }
                break;
            case 611://清空查询数据
                resetRecordInquiryData();
                // Needed after the reset, because in photo mode the watcher keeps the old model
                // when the VIN text is cleared.
                recordModel = new InquiryRecordModel(InquiryRecordModel.TEXT_TYPE);
                break;
        }
    }


    private void showBrandHintMessage(String hint) {
        // A new dialog is built for each hint, and its confirm button only dismisses it.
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

    /**
     * Request code 6 handles the camera photo written to photoFilePath, and 7 applies the brand
     * chosen in BrandTextActivity. Other codes are ignored, and resultCode is not read.
     */
    public void onParentActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 6://拍照返回
                if (popSelectPhoto.isShowing()) {
                    popSelectPhoto.dismiss();
                }
                // Only a decodable photo switches the screen to photo mode.
                Bitmap bitmap = BitmapUtil.compressImageFromFile(photoFilePath);
                if (bitmap != null) {
                    String photoFile = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                    // The photo flag is set before the VIN text is cleared below, so the watcher
                    // keeps this model instead of replacing it.
                    recordModel.setPhoto(true);
                    recordModel.setCompressPhotoPath(photoFile);
                    Bitmap compressionBitmap = BitmapUtil.compressImageFromFile(recordModel.getCompressPhotoPath());
                    // The thumbnail is framed at 340 by 200 dp, converted to pixels for the
                    // current screen.
                    imgQuickPhoto.setImageBitmap(BitmapUtil.createFramedPhoto(UIUtil.dip2px(getContext(), 340), UIUtil.dip2px(getContext(), 200), compressionBitmap, 8.0f));
                    //缩略图
                    edtInquiryQuickVin.setText("");
                    rllQuickVin.setVisibility(View.GONE);
                    rllQuickPhoto.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                // A null result intent changes nothing.
                if (data != null) {
                    recordModel.setBrandId(data.getStringExtra("id"));
                    recordModel.setBrandName(data.getStringExtra("name"));
                    recordModel.setPrice(data.getStringExtra("price"));
                    brandStatus = data.getStringExtra("status");
                    brandHint = data.getStringExtra("hint");
                    recordModel.setIsNeedEngine(data.getStringExtra("is_engine"));
                    // Choosing a brand that needs an engine number always clears the engine field,
                    // unlike the VIN lookup, which keeps text already visible.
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
