/*
 * Drives a maintenance-record query screen: the user types or scans a 17-character VIN, the
 * fragment looks up its brand on the server, and it shows plate and engine-number inputs when the
 * reply asks for them. On submit it validates the inputs, fetches brand info again, and routes to
 * a channel chooser, a confirmation popup or MaintenanceMiddleActivity. Network callbacks fill
 * shared fields (recordModel, isPlate, isSelected, brandStatus, brandHint, mUserTypes,
 * modeMaintain), and the click handlers read them. The root view is inflated and bound once, then
 * reused on later onCreateView calls.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.minovel.utils.VinInfoConfig;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.etop.view.VScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.home.ChooseChannelActivity;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.home.bean.SharedChannelBean;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.personal.OnlineServiceActivity;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity;
import com.mirotor.newAntQueen.bean.BrandInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维保界面
 */
public class MaintenanceFragment extends Fragment implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreateView fills this field. The plate row is shown only while isPlate
     * is true.
     */
    @BindView(R.id.maintenance_edit_inquiry_plate)
    EditText mMaintenanceEditInquiryPlate;
    @BindView(R.id.maintenance_inquiry_plate)
    RelativeLayout mMaintenanceInquiryPlate;
    /**
     * Shows the live VIN length as "n/17" and is hidden when the VIN is empty.
     */
    @BindView(R.id.maintenance_txt_inquiry_indicator)//vin码字数
            TextView txtInquiryIndicator;

    /**
     * Clicks on the brand row go to brandOnClick, which opens the brand picker only while
     * isSelected is true.
     */
    @BindView(R.id.maintenance_inquiry_brand_back)
            RelativeLayout rllInquiryBrand;

    @BindView(R.id.maintenance_inquiry_search_brand)
    TextView txtInquirySearchBrand;
    @BindView(R.id.maintenance_inquiry_brand)
            TextView txtInquiryBrand;     /*品牌*/

    /**
     * Serves as the action of the IntentFilter registered in onStart. It is also passed as the
     * "tag" extra or config tag to the scan and middle activities.
     */
    public static String tag = "com.mayi.maintenance";
    /**
     * Shown only when the chosen brand's is_engine value is "1".
     */
    @BindView(R.id.maintenance_edit_inquiry_engine_no)//发动机号
            EditText editInquiryEngineNo;
    @BindView(R.id.maintenance_inquiry_engine)
    RelativeLayout editInquiryEngineNoBack;/*布局背景*/
    @BindView(R.id.img_inquiry_arrow)//右箭头
            ImageView img_inquiry_arrow;

    private Button commitButton;
    /**
     * The VIN input, looked up by hand in initUIView. Its watcher starts brand lookups.
     */
    private MyEditTexts myEditTexts;
    private ImageView selectedImageView;
    private View mRootView;
    TextView maintenance_txt_inquiry_common_problem;
    private TextView yangliTextView; // 样例报告入口
    /**
     * Set from is_plate by either the VIN lookup or the brand picker. When true, submit requires a
     * non-empty plate.
     */
    private boolean isPlate;
    /**
     * Custom on-screen keyboard for the VIN field. It is created on the first ACTION_UP touch of
     * that field, stays null until then, and is reset to null in brandOnClick.
     */
    KeyboardUtil keyboardUtil;
    /*删除vin码*/
    RelativeLayout iv_dele_all_vin;
    /**
     * The query being assembled. Callers normally go through getRecordModel, which creates it on
     * demand.
     */
    InquiryRecordModel recordModel;//查询的实体类

    /**
     * Filled by weibaomode. It stays null until that reply arrives.
     */
    String sample_url;//样例报告地址
    /**
     * Comes from the brand-info reply. The value "3" sends non-200 channel replies to pop_ios_show
     * instead of MaintenanceMiddleActivity.
     */
    private String mUserTypes;
    /**
     * Passed to ArticleDialog as its text and starts empty.
     */
    public String inquiryAgreement = "";
    private String isEngines = "";
    /**
     * Copied from the home-message status. Submit proceeds only when it is 1; the default 0 shows
     * the maintenance notice until weibaomode succeeds.
     */
    int modeMaintain = 0;

    /**
     * Creates the model with InquiryRecordModel.IMAGE_TYPE on first use, and every later call
     * returns that same instance.
     */
    public InquiryRecordModel getRecordModel() {

        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }

    /**
     * Ignored when MainManager reports weibo 200, because initUIView disables the VIN box in that
     * mode. Setting the text fires the VIN watcher, so a 17-character value starts reqBrandByVin.
     */
    public void setVin(String vin) {
        if (MainManager.getInstance().getWeibo() != 200) {
            myEditTexts.requestFocus();
            myEditTexts.setText(vin);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag keeps the receiver from being registered twice across repeated onStart calls.
        // onDestroyView clears the flag, so the next onStart registers it again.
        IntentFilter filter = new IntentFilter(tag);
        if (!receiverRegistered) {
            getContext().registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
        if (MainManager.getInstance().getWeibo() != 200) {
            myEditTexts.requestFocus();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the system keyboard, the custom keyboard and any active IME so that no keyboard
        // stays up over the next screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(myEditTexts.getWindowToken(), 0);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        hideKeyboard();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, hence
        // the flag check.
        if (receiverRegistered) {
            getContext().unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made on the first inflation in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout, binds views, configures the VIN field and registers
        // with EventBus. Later calls reuse the cached root and detach it from its old parent,
        // because a view with a parent cannot be added to another container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_maintenance, null);
            ButterKnife.bind(this, mRootView);
            initUIView();
            setEdtInquiryProfessionalVin();
            EventBus.getDefault().register(this);
        } else {//解决重复加载布局的问题
            ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mRootView);
            }
        }
        // Both requests run on every onCreateView, including when the cached root is reused, so
        // modeMaintain and sample_url are refreshed each time.
        counponupData();
        weibaomode();
        return mRootView;
    }

    //升级优惠券
    private void counponupData() {
        // Runs only when a user token exists. A success is only logged, and a failure is ignored.
        if (StringUtils.isNotEmpty(CommonConstant.getUserToken(getActivity()))) {
            VolleyUtil.post(Config.YOUHUOQUAN_UPDATA)
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String json) {
                            Log.d("MaintenanceFragment", "优惠券升级成功" + json);
                        }

                        @Override
                        public void onFaild(VolleyError error) {

                        }
                    }).build()
                    .addParam("user_token", CommonConstant.getUserToken(getActivity()))
                    .start();
        }

    }

    /**
     * 初始化
     */
    private void initUIView() {

        // Views that ButterKnife does not bind are looked up here, and their clicks are routed to
        // onClick.
        iv_dele_all_vin = (RelativeLayout) mRootView.findViewById(R.id.image_all_dele_vin);
        iv_dele_all_vin.setOnClickListener(this);
        myEditTexts = (MyEditTexts) mRootView.findViewById(R.id.maintenance_inquiry_quick_vin);
        selectedImageView = (ImageView) mRootView.findViewById(R.id.maintenance_inquiry_camera);
        selectedImageView.setOnClickListener(this);

        commitButton = (Button) mRootView.findViewById(R.id.maintenance_btn_inquiry);
        commitButton.setOnClickListener(this);
        yangliTextView = (TextView) mRootView.findViewById(R.id.maintenance_txt_inquiry_sample_record);
        maintenance_txt_inquiry_common_problem = (TextView) mRootView.findViewById(R.id.maintenance_txt_inquiry_common_problem);
        maintenance_txt_inquiry_common_problem.setOnClickListener(this);

        yangliTextView.setOnClickListener(this);


        // In weibo-200 mode the VIN box is disabled with its own hint, so the VIN can only come
        // from scanning. Otherwise the box is editable and takes focus.
        if (MainManager.getInstance().getWeibo() == 200) {
            myEditTexts.setHint(R.string.home_check_place_holder);
            myEditTexts.setEnabled(false);
            myEditTexts.setCursorVisible(false);
        } else {
            myEditTexts.setHint(R.string.home_check_place_holder_2);
            myEditTexts.setEnabled(true);
            myEditTexts.setCursorVisible(true);
            /*初始化获取焦点*/
            myEditTexts.requestFocus();
        }
        // Touching the plate field hides the custom VIN keyboard. Returning false lets the
        // EditText handle the touch normally, so the system keyboard can appear for it.
        mMaintenanceEditInquiryPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        mMaintenanceEditInquiryPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the plate field also hides the custom keyboard in case it was left
                // open.
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // With state saving off, the framework does not restore the VIN text, so restoring state
        // cannot set a 17-character value and trigger a brand lookup.
        myEditTexts.setSaveEnabled(false);

    }

    /*获取是否需要维保*/
    String brandStandard;//获取状态
    /**
     * Sends a GET to the home-message endpoint and reads the first entry of data.header_content.
     * Its status goes into modeMaintain and its sample_url into sample_url. A reply whose code is
     * not 200 leaves both fields as they were. A JSON error, including an empty header_content
     * array, is only printed.
     */
    private void weibaomode() {
        String userToken = "";
        // A missing token becomes "", so the userToken parameter is always sent.
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(getContext());
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);

        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {

                    JSONObject response = new JSONObject(new String(responseBody));
                    Log.w("MaintenanceFragment", new String(responseBody));
                    if (response.optInt("code") == 200) {
                        JSONObject object_data = response.getJSONObject("data");
                        // For example, {"code":200,"data":{"header_content":[{"status":1,...}]}}
                        // sets modeMaintain to 1 and enables submit.
                        JSONObject object_save = object_data.getJSONArray("header_content").getJSONObject(0);
                        Log.w("MaintenanceFragment", "---------1-------" + object_save.optInt("status"));
                        modeMaintain = object_save.optInt("status");
                        // 1 需要查询  0 不需要查询
                        sample_url = object_save.optString("sample_url");
                        Log.e("sample_url", sample_url);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /*后台返回品牌信息*/
    private void getPinPaiInfo() {
        String userToken = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(getContext());
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        params.put("vin", myEditTexts.getText().toString());

        HttpUtil.post(Config.PINPAI_INFO, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                BrandInfoBean brandInfoBean = JsonUtils.jsonToBean(new String(responseBody), BrandInfoBean.class);
                try {

                    // Status is read before the code check. A reply without a data object
                    // therefore throws into the catch below and changes nothing on screen.
                    String status = brandInfoBean.getData().getStatus();
                    Log.w("MaintenanceFragment", new String(responseBody));
                    if (brandInfoBean.getCode() == 200) {
                        String upload_status = brandInfoBean.getData().getUpload_status();
                        String upload_msg = brandInfoBean.getData().getUpload_msg();
                        mUserTypes = brandInfoBean.getData().getUserTypes();
                        // Here recordModel is read directly. onClick reaches this call only after
                        // getBrandId passed, so the model already exists.
                        if ("1".equals(upload_status) && !recordModel.isPhoto()) {
                            showUploadPermitDialog(upload_msg);
                        } else if (status.equals("0")) {
                            chooseSharedChannel(getRecordModel().getBrandName(), getRecordModel().getBrandId(), myEditTexts.getText().toString(), false, brandInfoBean.getData().getHint());

                        } else {
                            // If the engine number is not required but the engine row is still
                            // visible with text in it, a toast stops the flow. Every other case
                            // goes to the agreement dialog.
                            if (getRecordModel().getIsNeedEngine().equals("0")) {
                                if (StringUtils.isNotEmpty(editInquiryEngineNo.getText().toString().trim())) {
                                    if (editInquiryEngineNoBack.getVisibility() == View.VISIBLE) {
                                        Toast.makeText(getActivity(), "请输入发动机号", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                // Clearing isPhoto makes onAgree take the
                                // MaintenanceMiddleActivity path instead of opening a scanner.
                                isPhoto = false;
                                showArticleDialog();
                            } else {
                                isPhoto = false;
                                showArticleDialog();
                            }
                        }
                    } else {
                        chooseSharedChannelForInput(getRecordModel().getBrandName(), getRecordModel().getBrandId(), myEditTexts.getText().toString(), false, brandInfoBean.getData().getHint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setEdtInquiryProfessionalVin() {
        EditUtils.allCapitalLetters(myEditTexts);
        // Touching the engine-number field hides the custom VIN keyboard. Returning false lets the
        // field still receive focus and the system IME.
        editInquiryEngineNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        //禁掉系统键盘
        myEditTexts.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up the system IME is suppressed. Old API levels set TYPE_NULL. Newer
                // ones hide the soft input through the window mode and call
                // setShowSoftInputOnFocus(false) by reflection; where that method is missing, the
                // exception is only printed. The custom keyboard is then created on first use and
                // shown.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        myEditTexts.setInputType(InputType.TYPE_NULL);
                    } else {
                        getActivity().getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod(
                                    "setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(myEditTexts, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    hideKeyboard();

                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(getActivity(), getContext(), myEditTexts, R.id.keyboard_inqury);


                    }
                    keyboardUtil.showKeyboard();
                }
                // Returning false lets the EditText still process the touch, so the cursor moves
                // to the tapped position.
                return false;
            }
        });
        // 使得输入字母大写
        myEditTexts.setTransformationMethod(new AllCapTransformationMethod());
        //使得输入只能为数字和字母
        myEditTexts.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input)
                        .toCharArray();
                return data;
            }
        });

        myEditTexts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change installs a 17-character LengthFilter, replacing any earlier filters,
                // so pasted or typed text beyond 17 characters is cut off.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                myEditTexts.setFilters(fArray);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 17 characters starts a lookup, shows the brand row and moves the cursor
                // to the end. Any other length hides the brand and plate rows and clears the plate
                // and engine number. For example, deleting one character from a full VIN leaves 16
                // and discards both.
                if (s.length() == 17) {
                    reqBrandByVin(s.toString().toUpperCase());
                    rllInquiryBrand.setVisibility(View.VISIBLE);
                    myEditTexts.setSelection(17);
                } else {
                    rllInquiryBrand.setVisibility(View.GONE);
                    mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    mMaintenanceEditInquiryPlate.getText().clear();
                    //输入不对的地方,发动机号隐藏
                    editInquiryEngineNoBack.setVisibility(View.GONE);
                    editInquiryEngineNo.getText().clear();
                }
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    // For example, 5 characters shows "5/17" along with the clear-all button.
                    txtInquiryIndicator.setText(s.length() + "/17");
                    iv_dele_all_vin.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                    iv_dele_all_vin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Chooses the onAgree path: true opens a VIN scanner, false goes to MaintenanceMiddleActivity.
     */
    private boolean isPhoto = false;//标示从拍照的那个开启的
    /**
     * Tracks whether broadcastReceiver is registered, so register and unregister each run only
     * once per cycle.
     */
    private boolean receiverRegistered;
    /**
     * True after a lookup fails, which enables the manual brand picker in brandOnClick. A
     * successful lookup sets it back to false.
     */
    private boolean isSelected = false;
    /**
     * Handles broadcasts sent with the tag action. Only an intent with type "1" whose EventEntry
     * has id 16 is acted on. The first photo is compressed and saved, and its path is put in the
     * model before GetVinActivity is opened.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if ("1".equals(intent.getExtras().getString("type"))) {//来自图库
                        EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");

                        if (eventEntry.id == 16) {
                            Logger.d("调用图库" + eventEntry.photos.get(0).getPath());
                            Bitmap imgBitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                            String needNoviPath = BitmapUtil.saveCompressionBitmap(getContext(), imgBitmap);
                            getRecordModel().setPhoto(false);
                            getRecordModel().setCompressPhotoPath(needNoviPath);
                            // The brand is cleared so the VIN read from the photo gets a fresh
                            // brand rather than the previous one.
                            getRecordModel().setBrandId(null);
                            getRecordModel().setBrandName(null);
                            MobclickAgent.onEvent(getActivity(), "HOME_WEIBO_OCR_CLICK");
                            Intent newIntent = new Intent(getContext(), GetVinActivity.class);
                            newIntent.putExtra("inquiry_model", getRecordModel());
                            newIntent.putExtra("tag", tag);
                            // Started through the activity, so the result for request 4 goes to
                            // the activity's onActivityResult, not this fragment's.
                            getActivity().startActivityForResult(newIntent, 4);
                        }

                    }


                }
            });


        }
    };

    //常规VIN码查询
    @Override
    public void onClick(View v) {
        // Dispatches the clicks registered in initUIView. The brand row uses brandOnClick instead.
        switch (v.getId()) {
            case R.id.maintenance_inquiry_camera: {

                if (IsLoginUtils.isLogin(getActivity())) {
                    // The camera path runs only when IsLoginUtils reports a login, and it opens
                    // the agreement dialog in photo mode.
                    isPhoto = true;
                    showArticleDialog();
                }

                break;
            }
            case R.id.image_all_dele_vin: {
                // Clearing the text fires the VIN watcher, which hides the counter, the clear
                // button, and the brand and plate rows. The input is re-enabled and refocused even
                // in weibo-200 mode.
                myEditTexts.getText().clear();
                editInquiryEngineNoBack.setVisibility(View.GONE);
                editInquiryEngineNo.getText().clear();
                myEditTexts.setHint(R.string.home_check_place_holder_2);
                myEditTexts.setEnabled(true);
                myEditTexts.setCursorVisible(true);
                /*初始化获取焦点*/
                myEditTexts.requestFocus();
                break;
            }
            //样例
            case R.id.maintenance_txt_inquiry_sample_record: {
                MobclickAgent.onEvent(getActivity(), "HOME_YANGLI_CLICK");
                Intent intent = new Intent();
                intent.setClass(getContext(),
                        WebActivity.class);
                // If weibaomode has not yet succeeded, sample_url is still null here.
                intent.putExtra("url", sample_url);
                intent.putExtra("type", 7);
                intent.putExtra("web_title", "样例报告");
                startActivity(intent);
                break;
            }
            //进入普通查询
            case R.id.maintenance_btn_inquiry: {
                // Checks run in order: login, modeMaintain equal to 1, not weibo-200 mode, a full
                // 17-character VIN, a chosen brand, an engine number if required, and a plate if
                // isPlate. The first failing check shows its message, and only when all pass does
                // getPinPaiInfo run.
                if (IsLoginUtils.isLogin(getActivity())) {
                    if (modeMaintain == 1) {
                        if (MainManager.getInstance().getWeibo() == 200) {
                            AppCommon.showWightDialog(getContext(), "为了保证信息安全请上传行驶证照片");
                        } else {
                            // The length filter caps the VIN at 17, so this check passes only for
                            // exactly 17 characters.
                            if (myEditTexts.getText().toString().length() < 17)
                                Toast.makeText(getActivity(), "VIN不足17位", Toast.LENGTH_SHORT).show();
                            else if (getRecordModel().getBrandId() == null) {
                                Toast.makeText(getActivity(), "请选择品牌", Toast.LENGTH_SHORT).show();
                            } else if (getRecordModel().getIsNeedEngine().equals("1") && TextUtils.isEmpty(editInquiryEngineNo.getText().toString())) {
                                Toast.makeText(getActivity(), "请输入发动机号", Toast.LENGTH_SHORT).show();
                            } else {
                                if (isPlate) {
                                    if (TextUtils.isEmpty(mMaintenanceEditInquiryPlate.getText().toString())) {
                                        Toast.makeText(getActivity(), "请输入车牌号", Toast.LENGTH_SHORT).show();
                                    } else {
                                        getPinPaiInfo();
                                    }
                                } else {
                                    getPinPaiInfo();
                                }
                            }

                        }
                    } else {
                        AppCommon.showWightDialog(getActivity(), "此业务维护中，请稍候重试");
                    }
                }
                break;
            }
            case R.id.maintenance_txt_inquiry_common_problem: {
                MobclickAgent.onEvent(getActivity(), "MY_KEFU_CLICK");
                Intent intent = new Intent(getContext(), OnlineServiceActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    ArticleDialog articleDialog;

    //开启扫一扫或者摄像头进入相关界面
    private void showArticleDialog() {
        // Skips when AppCommon.isFastDoubleClick(800) reports a repeated click, so two quick taps
        // open only one dialog.
        if (!AppCommon.isFastDoubleClick(800)) {
            articleDialog = new ArticleDialog(getContext(), inquiryAgreement);
            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                @Override
                public void onAgree() {
                    // Photo mode in weibo-200 mode opens VScanActivity. Otherwise it opens
                    // EtVinScanActivity with request code 103 from the fragment, and
                    // onActivityResult below has no case for 103.
                    if (isPhoto) {
                        //调取摄像头界面
                        if (MainManager.getInstance().getWeibo() == 200) {
                            Intent linIntent = new Intent(getActivity(), VScanActivity.class);
                            linIntent.putExtra("recogMode", 1);
                            linIntent.putExtra("isMaintain", true);
                            startActivity(linIntent);
                        } else {
                            Intent intent = new Intent(getActivity(), EtVinScanActivity.class);
                        /*传递参数*/
                            VinInfoConfig config = new VinInfoConfig();
                            config.setTagClass(tag);
                            intent.putExtra("vincodeConfig", config);
                            intent.putExtra("isMaintain", true);
                            startActivityForResult(intent, 103);
                        }
                    } else {
                        // Non-photo mode copies the typed VIN and engine number into the model and
                        // clears any photo path. It then opens MaintenanceMiddleActivity through
                        // the activity with the brand hint and plate.
                        MobclickAgent.onEvent(getActivity(), "HOME_WEIBO_CLICK");
                        getRecordModel().setPhoto(false);
                        getRecordModel().setVin(myEditTexts.getText().toString());
                        getRecordModel().setCompressPhotoPath(null);
                        Intent newIntent = new Intent(getContext(), MaintenanceMiddleActivity.class);
                        recordModel.setEngineNum(editInquiryEngineNo.getText().toString());
                        newIntent.putExtra("inquiry_model", getRecordModel());
                        newIntent.putExtra("brandHint", brandHint);
                        newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                        getActivity().startActivityForResult(newIntent, 4);
                    }
                }
            });
            articleDialog.show();
        }
    }


    /**
     * 是否必须需要行驶证拍照
     */

    public void setIsMustLicense(boolean isMustLicense) {
        // Stored on the query model, which is created if needed.
        getRecordModel().setIsMustLicense(isMustLicense);
    }


    /*根据VIN获取品牌信息*/
    private void reqBrandByVin(String vin) {
        VolleyUtil.post(Config.PINPAI_INFO)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        Log.d("MaintenanceFragment", "response==========" + json);
                        try {
                            JSONObject object = new JSONObject(json);
                            if (object.getString("code").equals("200")) {
                                // A successful lookup disables manual picking and hides the arrow
                                // that invites it.
                                isSelected = false;
                                img_inquiry_arrow.setVisibility(View.INVISIBLE);
                                JSONObject json_brand = object.getJSONObject("data");
                                if (json_brand.getString("id") != null) {
                                    getRecordModel().setBrandId(json_brand.getString("id"));
                                }
                                getRecordModel().setBrandName(json_brand.getString("name"));
                                getRecordModel().setPrice(json_brand.getString("query_price"));
                                brandStatus = json_brand.getString("status");
                                brandHint = json_brand.getString("hint");
                                // getInt and getString throw when the key is missing, so a partial
                                // reply stops in the catch with only some fields set.
                                int upload_status = json_brand.getInt("upload_status");
                                String upload_msg = json_brand.getString("upload_msg");
                                // An upload requirement without a photo shows the upload dialog
                                // and skips the plate and engine setup.
                                if (upload_status == 1 && !recordModel.isPhoto()) {
                                    showUploadPermitDialog(upload_msg);
                                } else {
                                    if (TextUtils.equals("1", json_brand.getString("is_plate"))) {
                                        isPlate = true;
                                        mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                                    } else {
                                        isPlate = false;
                                        mMaintenanceInquiryPlate.setVisibility(View.GONE);
                                    }
                                    Log.d("MaintenanceFragment", "发动局号===" + json_brand.getString("is_engine"));
                                /*网络获取需要输入的发动机号字段*/
                                    if ("1".equals(json_brand.getString("is_engine"))) {
                                        // The engine text is cleared only when the field was
                                        // hidden, so text already typed survives a repeated
                                        // lookup.
                                        if (editInquiryEngineNo.getVisibility() != View.VISIBLE) {
                                            editInquiryEngineNo.setText("");
                                        }
                                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                                        editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                                    } else {
                                        editInquiryEngineNo.setVisibility(View.GONE);
                                        editInquiryEngineNoBack.setVisibility(View.GONE);
                                    }
                                    getRecordModel().setIsNeedEngine(json_brand.getString("is_engine"));
                                    txtInquiryBrand.setVisibility(View.VISIBLE);
                                    rllInquiryBrand.setVisibility(View.VISIBLE);
                                    // When the user key, parent and parent type are all non-empty,
                                    // the label is set in a posted Runnable after pending UI work;
                                    // otherwise it is set at once. Both paths show the same brand
                                    // name.
                                    if (!StringUtils.isEmpty(CommonConstant.getUserKey(getContext())) && !StringUtils.isEmpty(CommonConstant.getUserParent(getContext())) && !StringUtils.isEmpty(CommonConstant.getUserParentType(getContext()))) {
                                        txtInquiryBrand.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                txtInquiryBrand.setText(getRecordModel().getBrandName());
                                            }
                                        });

                                    } else {
                                        txtInquiryBrand.setText(getRecordModel().getBrandName());
                                    }
                                    // isNull is true for both a missing key and a JSON null, so a
                                    // ticket id is stored only when a ticket object is present.
                                    if (!json_brand.isNull("ticket")) {
                                        JSONObject json_ticket = json_brand.getJSONObject("ticket");
                                        getRecordModel().setTicketID(json_ticket.getString("ticket_id"));
                                    }
                                }
                            } else {
                                // When the code is not 200, the engine rows are hidden, a notice
                                // is shown, the brand name and id are cleared, and isSelected lets
                                // the user pick a brand by hand.
                                editInquiryEngineNo.setVisibility(View.GONE);
                                editInquiryEngineNoBack.setVisibility(View.GONE);
                                AppCommon.showWightDialog(getContext(), "此VIN码无法识别，请核对后手动选择");
                                isSelected = true;
                                img_inquiry_arrow.setVisibility(View.VISIBLE);
                                txtInquiryBrand.setText(null);
                                getRecordModel().setBrandName(null);
                                getRecordModel().setBrandId(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // On network failure the brand name is cleared and manual picking is
                        // allowed. The brand id from an earlier lookup is kept.
                        if (MainManager.getInstance().getWeibo() != 200) {
                            myEditTexts.requestFocus();
                        }
                        isSelected = true;
                        img_inquiry_arrow.setVisibility(View.VISIBLE);
                        txtInquiryBrand.setText(null);
                        getRecordModel().setBrandName(null);
                    }
                }).build()
                .addParam("vin", vin.toUpperCase())
                .addParam("userToken", CommonConstant.getUserToken(getContext()))
                .start();
    }

    //隐藏软键盘
    private boolean hideKeyboard() {
        // Returns true after asking the IME to hide when any of the three inputs is its active
        // view. The window token comes from the activity's current focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(myEditTexts)) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else if (imm.isActive(editInquiryEngineNo)) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else if (imm.isActive(mMaintenanceEditInquiryPlate)) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }


    /*选择品牌跳转*/
    @OnClick(R.id.maintenance_inquiry_brand_back)
    public void brandOnClick(View view) {
        // Opens the picker only after a failed lookup. The custom keyboard is hidden and
        // discarded, so the next VIN touch creates a new one.
        if (isSelected) {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
            Intent intent = new Intent(getActivity(), BrandActivity.class);
            intent.putExtra("vin", myEditTexts.getText().toString().trim());
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult under request code 7.
            startActivityForResult(intent, 7);
        }
    }

    /**
     * brandStatus is copied from the lookup or picker reply and passed on to
     * MaintenanceMiddleActivity.
     */
    String brandStatus;//标志获取状态
    String brandHint;//获取提示信息

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 7 from the brand picker is handled, and resultCode is not checked. A
        // null data intent changes nothing.
        switch (requestCode) {
            case 7:
                if (data != null) {
                    String upload_status = data.getStringExtra("upload_status");
                    String upload_msg = data.getStringExtra("upload_msg");
                    // 是否显示车牌
                    if (TextUtils.equals("1", data.getStringExtra("is_plate"))) {
                        isPlate = true;
                        mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                    } else {
                        isPlate = false;
                        mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    }
                    // An upload requirement without a photo shows the dialog and leaves the
                    // previous brand in the model.
                    if ("1".equals(upload_status) && !recordModel.isPhoto()) {
                        showUploadPermitDialog(upload_msg);
                    } else {
                        getRecordModel().setBrandId(data.getStringExtra("id"));
                        getRecordModel().setBrandName(data.getStringExtra("name"));
                        getRecordModel().setPrice(data.getStringExtra("price"));
                        brandStatus = data.getStringExtra("status");
                        brandHint = data.getStringExtra("hint");
                        Log.d("BrandActivity", "返回-----" + data.getStringExtra("is_engine"));
                        getRecordModel().setIsNeedEngine(data.getStringExtra("is_engine"));
                        // An engine number is required only for "1". The field is emptied so a
                        // number typed for the previous brand is not reused.
                        if ("1".equals(getRecordModel().getIsNeedEngine())) {
                            editInquiryEngineNo.setText("");
                            editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                            editInquiryEngineNo.setVisibility(View.VISIBLE);
                        } else {
                            editInquiryEngineNoBack.setVisibility(View.GONE);
                            editInquiryEngineNo.setVisibility(View.GONE);
                        }

                        txtInquiryBrand.setVisibility(View.VISIBLE);

                        // Both branches set the same brand name.
                        if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0") && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                        } else {
                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    PromptDialog promptDialog;
    /*ios弹窗*/
    public void pop_ios_show(View v1, final String text) {
        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ios_tishi2, null, false);
        int wit = UIUtil.dip2px(getContext(), 300);
        int hei = UIUtil.dip2px(getContext(), 165);
        // Making the popup focusable lets it receive the back key and outside touches, which
        // dismiss it.
        final PopupWindow window = new PopupWindow(outerView, wit, hei, true);
        // 下面这三个属性必须加  否则点击对话框外部或者点击返回键是无法关闭pop的
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_quxiao = (TextView) outerView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = (TextView) outerView.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) outerView.findViewById(R.id.tv_content);
        tv_content.setText(text);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordModel.setVin(myEditTexts.getText().toString());
                Log.d("BuyInsuranceActivity", "获取到的vinma========" + recordModel.getVin());
                Log.e("BuyInsuranceActivity", "传入之前的brand_id" + recordModel.getBrandId());
                Intent newIntent = new Intent(getContext(), CollisionMiddleActivity.class);
                newIntent.putExtra("vin", myEditTexts.getText().toString());
                newIntent.putExtra("inquiry_model", recordModel);
                getActivity().startActivityForResult(newIntent, 4);
            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(v1, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the brand, the VIN, isVin "1" and the app version to the shared-channel endpoint. Code
     * 200 parses the list into a SharedChannelBean and opens ChooseChannelActivity with it under
     * "date". Any other code shows the popup for user type "3" and otherwise opens
     * MaintenanceMiddleActivity. A failed request does nothing.
     */
    public void chooseSharedChannel(final String brandName, final String brandId, final String vin, final boolean isPhotos, final String text) {
        VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String json) {
                        Log.e(tag, "选择渠道列表 ====  " + json);
                        try {
                            if (new JSONObject(json).getInt("code") == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean channelBean = gson.fromJson(json, SharedChannelBean.class);
                                Bundle build = new Bundle();
                                build.putSerializable("date", channelBean);
                                getRecordModel().setVin(myEditTexts.getText().toString());
                                // The engine number is copied into the model before the channel
                                // chooser opens.
                                getRecordModel().setEngineNum(editInquiryEngineNo.getText().toString());
                                Intent intent = new Intent(getContext(), ChooseChannelActivity.class);
                                intent.putExtra("date", build);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                startActivity(intent);
                            } else {
                                if ("3".equals(mUserTypes)) {
                                    pop_ios_show(myEditTexts, text);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(myEditTexts.getText().toString());
                                    Intent newIntent = new Intent(getContext(), MaintenanceMiddleActivity.class);
                                    newIntent.putExtra("tag", tag);
                                    newIntent.putExtra("brandStatus", brandStatus);
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    getActivity().startActivityForResult(newIntent, 4);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("userToken", CommonConstant.getUserToken(getActivity()))
                .addParam("brandName", brandName)
                .addParam("brandId", brandId)
                .addParam("isVin", "1")
                .addParam("vin", vin)
                .addParam("version", Utility.GetVersionBanner(getActivity()))
                .start();
    }

    /**
     * 输入渠道
     */
    public void chooseSharedChannelForInput(final String brandName, final String brandId, final String vin, final boolean isPhotos, final String text) {
        Log.e("test", brandName + "" + brandId + vin);
        VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String json) {
                        Log.e(tag, "选择渠道列表 ====  " + json);
                        try {
                            if (new JSONObject(json).getInt("code") == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean channelBean = gson.fromJson(json, SharedChannelBean.class);
                                Bundle build = new Bundle();
                                build.putSerializable("date", channelBean);
                                getRecordModel().setVin(myEditTexts.getText().toString());
                                Intent intent = new Intent(getContext(), ChooseChannelActivity.class);
                                intent.putExtra("date", build);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                startActivity(intent);
                            } else {
                                if ("3".equals(mUserTypes)) {
                                    pop_ios_show(myEditTexts, text);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(myEditTexts.getText().toString());
                                    Intent newIntent = new Intent(getContext(), MaintenanceMiddleActivity.class);
                                    newIntent.putExtra("tag", tag);
                                    newIntent.putExtra("brandStatus", brandStatus);
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    getActivity().startActivityForResult(newIntent, 4);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("userToken", CommonConstant.getUserToken(getActivity()))
                .addParam("brandName", brandName)
                .addParam("brandId", brandId)
                .addParam("isVin", "1")
                .addParam("vin", vin)
                .addParam("version", Utility.GetVersionBanner(getActivity()))
                .start();
    }

    /*pop里面设置影藏透明度*/
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha: 0.5 dims the screen behind the popup, and 1 restores
        // it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);

    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent event) {
        event.getMessageType();
    }

    AlertDialog dlg;

    /**
     * Reuses a single AlertDialog, setting fresh text and buttons on each call, and blanks the
     * brand label. Cancel empties the VIN, which lets the watcher hide the dependent rows. Confirm
     * opens VScanActivity with recogMode 1. The isShowing check avoids calling show on a dialog
     * already visible.
     */
    private void showUploadPermitDialog(String upload_msg) {
        Log.e("msg", upload_msg + "*******");
        txtInquiryBrand.setText("");
        if (dlg == null)
            dlg = new AlertDialog.Builder(getContext()).create();
        dlg.setMessage(upload_msg);
        dlg.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                myEditTexts.setText("");
                dlg.dismiss();
            }
        });
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                dlg.dismiss();
                Intent intent = new Intent(getActivity(), VScanActivity.class);
                intent.putExtra("recogMode", 1);
                startActivity(intent);
            }
        });
        if (!dlg.isShowing())
            dlg.show();
    }

}
