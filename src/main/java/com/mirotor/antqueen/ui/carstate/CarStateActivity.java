/*
 * Runs the order flow for a car condition check. The user either types a plate (view1) or picks a
 * photo (view2), and the photo is sent for plate recognition. Price and balance are then fetched,
 * and the order is paid from balance, Alipay or WeChat before the purchase request is posted.
 * Picked photos return through a broadcast filtered on CTAG, WeChat results through an EventBus
 * MessageEvent, and Alipay results through zfbPayHandler; every successful payment path ends in
 * checkStateOrder, which opens a success dialog. Callbacks write shared state such as photoFile,
 * price, payType and carTypeId, which later steps read.
 */
package com.mirotor.antqueen.ui.carstate;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.carstate.bean.CarStateBean;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.wx.MD5;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 车况自动检测页
 * */

public class CarStateActivity extends AppCompatActivity {
    /**
     * Serves as the broadcast action the receiver filters on and as the SEND_TAG given to
     * PhotosActivity, so picked photos come back to this screen. It is also the log tag.
     */
    public static final String CTAG = "CarStateActivity";
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回按钮
    @BindView(R.id.view_car_state_default)
    LinearLayout bottomView;//底部提示
    @BindView(R.id.car_state_root_view)
    LinearLayout car_state_root_view;//总体view
    @BindView(R.id.cs_quick_back)
    LinearLayout csQuickBackView;//车号及底部Buy
    @BindView(R.id.cs_inquiry_camera)
    ImageView cs_inquiry_camera;//拍照图片
    @BindView(R.id.cs_text_edit)
    EditText csTextEdit;//车牌号码输入框
    @BindView(R.id.car_starte_type_back)
    RelativeLayout carTypeBackView;//选择车型的peview
    @BindView(R.id.cb_inquiry_agreement)
    CheckBox csCheckBox;//同意用户协议，view1
    @BindView(R.id.cs_inquiry_agreement)
    TextView agreementTextView;//用户协议链接，view1
    @BindView(R.id.baogaofei)
    TextView baogaoTextView;//报告费，view1
    @BindView(R.id.cs_btn_inquiry)
    Button csButton;//底部提交按钮及背景，view1
    @BindView(R.id.car_state_type_text_view)
    TextView carStateTextView;//车型view1，view3
    @BindView(R.id.cs_quick_back2)
    ScrollView csQuickBackView2;//内容view2
    @BindView(R.id.img_inquiry_img)
    ImageView imageView;//车照片view2
    @BindView(R.id.txt_inquiry_vin_name)
    EditText csTextEdit2;//车牌号输入框view2
    @BindView(R.id.lly_inquiry_brand_name)
    RelativeLayout carTypeBackView2;//选择车型的peview  view2
    @BindView(R.id.car_state_type_text_view2)
    TextView carStateTextView2;//车型view1，view3
    @BindView(R.id.txt_new_cardeal_content)
    TextView txt_new_cardeal_content;
    @BindView(R.id.rl_new_cardealer)
    RelativeLayout rl_new_cardealer;
    @BindView(R.id.rl_new_cardealer_text_right)
    ImageView rightImageView;
    @BindView(R.id.txt_inquiry_chong)
    TextView txt_inquiry_chong;
    @BindView(R.id.txt_inquiry_child_insufficient)
    TextView txt_inquiry_child_insufficient;
    @BindView(R.id.yu_inquiry_zfb)
    FrameLayout yu_inquiry_zfb_back;
    @BindView(R.id.yu_cb_inquiry_zfb)
    CheckBox yu_inquiry_zfb;
    @BindView(R.id.cb_inquiry_zfb)
    CheckBox cb_inquiry_zfb;
    @BindView(R.id.cb_inquiry_wechat)
    CheckBox cb_inquiry_wechat;

    @BindView(R.id.baogaofei2)
    TextView baogaofei2;//报告费，view2
    @BindView(R.id.btn_confirm_buy)
    RelativeLayout btn_confirm_buy;//底部提交按钮及背景，view2
    @BindView(R.id.cb_inquiry_agreement2)
    CheckBox cb_inquiry_agreement2;//同意用户协议，view2
    @BindView(R.id.txt_inquiry_agreement)
    TextView txt_inquiry_agreement;
    @BindView(R.id.check_degree_img)
    ImageView check_degree_img;
    @BindView(R.id.inquire_btn_ok)
    Button inquire_btn_ok;
    /**
     * Set true by gotoImage and false by the csButton handler. showArticleDialog's onAgree reads
     * it to choose between opening the photo picker and going straight to BuyCarStateActivity.
     */
    private boolean isPhoto = false;
    /**
     * Path of the compressed copy saved by the broadcast receiver. identifyVinByType5 uploads it
     * and degressImage reloads it, so both need a photo to have arrived first.
     */
    private String photoFile;//图片路径
    /**
     * Rotation last applied by degressImage, in degrees. It steps 0, 90, 180, 270, 360, then back
     * to 90.
     */
    private int rotion = 0;
    private ProgressDialog progressDialog;
    private PopupWindow popupWindow;
    /**
     * Defaults used until CarTypeActivity returns a choice. carTypeId is sent as carType by
     * checkStateOrder.
     */
    private String carTypeId = "02";
    private String carTypeName = "小型汽车";
    /**
     * Used as the request code and also compared against the result code in onActivityResult, so
     * the type picker must finish with result code 111.
     */
    public static final int TAG = 111;//车型选择回传
    private CarStateBean mCarStateBean;//请求车况检测类bean
    /**
     * Copied from the price response and sent as the amount in both online payment requests. It
     * stays null until getPriceStatus succeeds.
     */
    private String price;//车况检测费用
    ArticleDialog articleDialog;
    /**
     * Agreement text from the launching intent. When it is non-empty, both the photo button and
     * csButton go through showArticleDialog first.
     */
    private String inquiryAgreement;//协议内容
    private int payType = 0;/*支付方式，0：余额支付；1：支付宝支付；2：微信支付*/
    private LoadingDialog loadingDialog;
    private CommitSuccessDialog successDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_state);
        // Binding must come before any of the listener setup below, since all of it uses the
        // annotated fields.
        ButterKnife.bind(this);
        initPopwind();
        // Paired with the unregister in onDestroy; this delivers WeChat payment results to
        // receiveMessageEvent.
        EventBus.getDefault().register(this);

        loadingDialog = new LoadingDialog(this);
        IntentFilter filter = new IntentFilter(CTAG);
        // Paired with unregisterReceiver in onDestroy; this delivers photo picks to
        // broadcastReceiver.
        registerReceiver(broadcastReceiver, filter);//注册广播

        inquiryAgreement = getIntent().getStringExtra("inquiryAgreement");
        // Both branches enable the field; only the hint differs with the switch value.
        if (MainManager.getInstance().getDrivingLicenseSwitch() == 1) {//是否可拍照
            csTextEdit.setHint(R.string.home_check_place_holder_3);
            csTextEdit.setEnabled(true);
        } else {
            csTextEdit.setHint(R.string.home_check_place_holder_4);
            csTextEdit.setEnabled(true);
        }

        //view1
        csTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only entries of length 7 or 8 that pass isCarnumberNO request the price, and its
                // success enables csButton. Any other length greys the button out and shows a fee
                // of 0. A 7- or 8-character entry that fails validation leaves the button and fee
                // as they were.
                if (s.length() == 7 || s.length() == 8) {
                    boolean validPlate = isCarnumberNO(s.toString());
                    if (validPlate) {
                        getPriceStatus();
                    }
                } else {
                    commitEnable(false);//按钮置灰
                    baogaoTextView.setText(0 + "元");
                }
            }
        });
        //view2
        csTextEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // bottomView is hidden on every edit. If it was visible beforehand and the input
                // method is active, the keyboard is closed first. A valid plate requests the
                // price. A wrong length disables csButton and resets baogaofei2 to 0.
                if (s.length() == 7 || s.length() == 8) {
                    boolean validPlate = isCarnumberNO(s.toString());
                    if (validPlate) {
                        getPriceStatus();
                        bottomView.setVisibility(View.GONE);
                    } else {
                        if (bottomView.getVisibility() == View.VISIBLE) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            boolean isOpen = imm.isActive();
                            if (isOpen) {
                                //隐藏键盘
                                imm.hideSoftInputFromWindow(csTextEdit2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (bottomView.getVisibility() == View.VISIBLE) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean isOpen = imm.isActive();
                        if (isOpen) {
                            //隐藏键盘
                            imm.hideSoftInputFromWindow(csTextEdit2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    bottomView.setVisibility(View.GONE);

                    commitEnable(false);//按钮置灰
                    baogaofei2.setText(0 + "元");
                }
            }
        });

        //查询使用的车辆类型
        carTypeBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both type rows open CarTypeActivity with request code TAG, and onActivityResult
                // writes the choice to both type labels.
                Intent intent = new Intent(CarStateActivity.this, CarTypeActivity.class);
                startActivityForResult(intent, TAG);
            }
        });
        carTypeBackView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarStateActivity.this, CarTypeActivity.class);
                startActivityForResult(intent, TAG);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//强制隐藏键盘
                finish();
            }
        });

        //自动填充车牌，下一步。。。
        csButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice dialog appears on every click. The agreement dialog follows only when
                // agreement text exists, with isPhoto cleared so that agreeing goes to
                // BuyCarStateActivity with the view1 plate.
                AppCommon.showWightDialog(CarStateActivity.this, "为了保证信息安全请上传行驶证照片");
                if (StringUtils.isNotEmpty(inquiryAgreement)) {
                    isPhoto = false;
                    showArticleDialog();
                }
            }
        });

        agreementTextView.setOnClickListener(v -> {
            // Both agreement links open the same WebActivity page with type 7.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_title", "星桥软件许可及服务协议");
            intent.putExtra("type", 7);
            intent.putExtra("url", "https://www.xingqiao.example/webview/registeRagreement/");
            startActivity(intent);
        });

        txt_inquiry_agreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("web_title", "星桥软件许可及服务协议");
            intent.putExtra("type", 7);
            intent.putExtra("url", "https://www.xingqiao.example/webview/registeRagreement/");
            startActivity(intent);
        });

        // The button starts disabled; only a successful getPriceStatus enables it.
        commitEnable(false);

        // The three checkboxes act as one radio group: each click sets payType and leaves only the
        // clicked box checked. Because setChecked(true) runs after the click's own toggle, tapping
        // an already checked box keeps it checked.
        yu_inquiry_zfb.setOnClickListener(v -> {
            payType = 0;
            yu_inquiry_zfb.setChecked(true);
            cb_inquiry_wechat.setChecked(false);
            cb_inquiry_zfb.setChecked(false);
        });
        cb_inquiry_wechat.setOnClickListener(v -> {
            payType = 2;
            yu_inquiry_zfb.setChecked(false);
            cb_inquiry_wechat.setChecked(true);
            cb_inquiry_zfb.setChecked(false);
        });
        cb_inquiry_zfb.setOnClickListener(v -> {
            payType = 1;
            yu_inquiry_zfb.setChecked(false);
            cb_inquiry_wechat.setChecked(false);
            cb_inquiry_zfb.setChecked(true);
        });
        btn_confirm_buy.setOnClickListener(v -> {
            // The loading dialog is shown before dispatch, and each payment path's callbacks
            // dismiss it. payType 0 posts the order straight away from balance, 1 creates an
            // Alipay order, and 2 creates a WeChat order.
            loadingDialog.show();
            switch (payType) {
                case 0:
                    checkStateOrder();
                    break;
                case 1:
                    zhifubaoPay();
                    break;
                case 2:
                    GetToken();
                    break;
            }
        });

        imageView.setOnClickListener(v -> {
            // 背景变暗后弹出选择框
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the window to 0.6 alpha while the popup is open; the popup's dismiss listener
            // restores it to 1.
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);

            popupWindow.showAtLocation(car_state_root_view, Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));
        });

    }

    /*拍照*/
    @OnClick(R.id.cs_inquiry_camera)
    public void gotoImage(View view) {
        // Marks the flow as a photo flow, so onAgree opens the picker once the agreement is
        // accepted. Without agreement text the picker opens at once.
        isPhoto = true;
        if (StringUtils.isNotEmpty(inquiryAgreement)) {
            showArticleDialog();
        } else {
            Intent intent = new Intent(CarStateActivity.this, PhotosActivity.class);
            // The picker is limited to one photo, and the receiver reads only the first entry.
            intent.putExtra(PhotosActivity.SEND_TAG, CTAG);
            intent.putExtra("max_num", 1);
            intent.putExtra("from_page_type", 1);
            startActivity(intent);
        }
    }

    /*图片旋转*/
    @OnClick(R.id.check_degree_img)
    public void degressImage(View view) {
        // The bitmap is reloaded from photoFile on every click, so each angle is applied to the
        // original image rather than to the one on screen. For example, the fourth click sets 360
        // and shows the original orientation, and the fifth sets 90 again.
        Bitmap bitmap = BitmapUtil.compressImageFromFile(photoFile);
        // 从指定的路径获取Bitmap,此Bitmap被压缩了
        Matrix matrix = new Matrix();
        if (rotion == 0) {
            rotion = 90;
            matrix.setRotate(90);// 旋转90度
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // 已经获得了一个旋转90度的Bitmap。
            imageView.setImageBitmap(resizedBitmap);
        } else if (rotion == 90) {
            rotion = 180;
            matrix.setRotate(180);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(resizedBitmap);
        } else if (rotion == 180) {
            rotion = 270;
            matrix.setRotate(270);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(resizedBitmap);
        } else if (rotion == 270) {
            rotion = 360;
            matrix.setRotate(360);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(resizedBitmap);
        } else {
            // Reached only when rotion is 360, since the branches above cover 0, 90, 180 and 270;
            // it restarts the cycle at 90.
            rotion = 90;
            matrix.setRotate(90);// 旋转90度
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // 已经获得了一个旋转90度的Bitmap。
            imageView.setImageBitmap(resizedBitmap);
        }
    }

    private void initPopwind() {
        // Builds the photo choice popup from pop_photo. The camera and VIN buttons are hidden,
        // leaving only upload and cancel.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);

        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.GONE);

        popupWindow = new PopupWindow(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets taps outside close the popup,
        // which triggers the dismiss listener that restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow()
                    .getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        pop_btn_photo.setOnClickListener(v -> {
            // Opens the same picker intent as gotoImage, but without passing through the agreement
            // dialog.
            Intent intent = new Intent(this, PhotosActivity.class);
            intent.putExtra(PhotosActivity.SEND_TAG, CTAG);
            intent.putExtra("max_num", 1);
            intent.putExtra("from_page_type", 1);
            startActivity(intent);
            popupWindow.dismiss();
        });
        pop_btn_no.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        pop_btn_photo.setText("拍照/上传照片");
    }

    /*识别中。。。*/
    private void createProgressDialog(String str) {
        // Non-cancelable indeterminate dialog. Only the OCR callbacks dismiss it, so it stays up
        // until the recognition request ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(ExampleApplication.getContextObject().getResources().getDrawable(R.drawable.animation));
        progressDialog.setMessage(str);
        progressDialog.show();

    }

    /*识别车牌*/
    private void identifyVinByType5() throws Exception {
        // Uploads photoFile as base64 with pid 5 to the OCR endpoint; the response callbacks
        // arrive after the receiver has returned. The method declares Exception, which the
        // receiver catches and prints.
        RequestParams params = new RequestParams();
        params.put("pid", "5");
        params.put("filedata", AppCommon.encodeBase64File(photoFile));
        HttpUtil.post("http://203.0.113.12:8090/OcrWeb/servlet/OcrServlet", params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                Log.d(CTAG, "identifyVinByType5=======" + new String(responseBody));
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // Only ErrorCode "0" together with a PlateNo fills csTextEdit2; any other
                    // ErrorCode, or a missing PlateNo, shows a check-the-plate dialog. A response
                    // without ErrorCode is only logged. In every handled case rl_new_cardealer and
                    // bottomView are hidden.
                    if (jsonObject.has("ErrorCode")) {
                        String errorcode = jsonObject.getString("ErrorCode");
                        if (errorcode.equals("0")) {
                            if (jsonObject.has("PlateNo")) {
                                String plate = jsonObject.getString("PlateNo");
                                // setText also fires the csTextEdit2 watcher, which requests the
                                // price on its own when the text is a valid 7- or 8-character
                                // plate.
                                csTextEdit2.setText(jsonObject.getString("PlateNo"));
                                if (isCarnumberNO(plate)) {
                                    getPriceStatus();
                                    rl_new_cardealer.setVisibility(View.GONE);
                                    bottomView.setVisibility(View.GONE);
                                } else {
                                    AppCommon.showWightDialog(CarStateActivity.this, "请输入正确车牌号");
                                    rl_new_cardealer.setVisibility(View.GONE);
                                    bottomView.setVisibility(View.GONE);
                                }
                            } else {
                                AppCommon.showWightDialog(CarStateActivity.this, "请仔细核对车牌号");
                                rl_new_cardealer.setVisibility(View.GONE);
                                bottomView.setVisibility(View.GONE);
                            }
                        } else {
                            AppCommon.showWightDialog(CarStateActivity.this, "请仔细核对车牌号");
                            rl_new_cardealer.setVisibility(View.GONE);
                            bottomView.setVisibility(View.GONE);
                        }
                    }
                    Log.e("====", "result_picture:2" + new String(responseBody));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the plate field stays empty, because the receiver cleared it before
                // starting the request.
                rl_new_cardealer.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /*跳转下一步*/
    @OnClick(R.id.inquire_btn_ok)
    public void inquire_btn_ok(View view) {
        // The trimmed plate must be non-empty and must pass isCarnumberNO. It is then passed as
        // "plate" to BuyCarStateActivity, and this screen finishes.
        if (StringUtils.isNotEmpty(csTextEdit2.getText().toString().trim())) {
            if (isCarnumberNO(csTextEdit2.getText().toString().trim())) {
                Intent intent = new Intent(CarStateActivity.this, BuyCarStateActivity.class);
                intent.putExtra("plate", csTextEdit2.getText().toString().trim());
                startActivity(intent);
                finish();

            } else {
                AppCommon.showWightDialog(CarStateActivity.this, "请仔细核对车牌号");
            }
        } else {
            AppCommon.showWightDialog(CarStateActivity.this, "车牌号不能为空");
        }
    }

    /*去充值*/
    @OnClick(R.id.txt_inquiry_chong)
    public void GoToChongOnClick(View view) {
        Intent intent = new Intent(CarStateActivity.this, RechargeActivity.class);
        startActivity(intent);
    }

    /**
     * 获取车况检测价格及余额信息
     */
    private void getPriceStatus() {
        // Fetches price and balance for the current user. Only user_id is sent, so the response
        // does not depend on the typed plate. On code "200" it fills both fee labels, enables
        // csButton and picks the default payment method. Network failures and other codes change
        // nothing on screen.
        VolleyUtil.post(Config.CAR_STATUS_PRICE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Log.e(CTAG, "---------------" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("code").equals("200")) {
                                String result = jsonObject.getString("data");
                                mCarStateBean = new Gson().fromJson(result, CarStateBean.class);
                                price = mCarStateBean.getPrice();
                                baogaoTextView.setText(mCarStateBean.getPrice());//显示报告费
                                baogaofei2.setText(mCarStateBean.getPrice());//显示报告费
                                txt_new_cardeal_content.setText(mCarStateBean.getShow_dealer_text());
                                commitEnable(true);
                                String dealer_type = mCarStateBean.getDealer_type();
                                // dealer_type "0" hides the arrow but keeps its space (INVISIBLE);
                                // any other value shows it.
                                if (dealer_type.equals("0")) {
                                    rightImageView.setVisibility(View.INVISIBLE);
                                } else {
                                    rightImageView.setVisibility(View.VISIBLE);
                                }
                                // 余额 :
                                txt_inquiry_child_insufficient.setVisibility(View.VISIBLE);
                                String pay_money_status = mCarStateBean.getPay_money_status();
                                // pay_money_status "1" shows the user's balance and selects
                                // balance payment (payType 0). Any other value shows 0.0, reveals
                                // the recharge link, hides the balance option and falls back to
                                // Alipay (payType 1).
                                if (pay_money_status.equals("1")) {
                                    txt_inquiry_chong.setVisibility(View.GONE);
                                    txt_inquiry_child_insufficient.setText(mCarStateBean.getUser_money());//余额data
                                    yu_inquiry_zfb_back.setVisibility(View.VISIBLE);
                                    yu_inquiry_zfb.setChecked(true);
                                    payType = 0;
                                } else {
                                    payType = 1;
                                    txt_inquiry_child_insufficient.setText("0.0");
                                    txt_inquiry_chong.setVisibility(View.VISIBLE);
                                    yu_inquiry_zfb_back.setVisibility(View.GONE);
                                    yu_inquiry_zfb.setChecked(false);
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
                .addParam("user_id", CommonConstant.getUserID(this))
                .start();
    }

    /*判断是否为正确车牌号*/
    public static boolean isCarnumberNO(String carnumber) {
        // The pattern is checked with String.matches, which requires the whole string to fit, so
        // any extra leading or trailing character fails.
        String PLATE_NO_REGEX = "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}(([A-HJ-Z]{1}[A-HJ-NP-Z0-9]{5})|([A-HJ-Z]{1}(([DF]{1}[A-HJ-NP-Z0-9]{1}[0-9]{4})|([0-9]{5}[DF]{1})))|([A-HJ-Z]{1}[A-D0-9]{1}[0-9]{3}警)))|([0-9]{6}使)|((([沪粤川云桂鄂陕蒙藏黑辽渝]{1}A)|鲁B|闽D|蒙E|蒙H)[0-9]{4}领)|(WJ[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼·•]{1}[0-9]{4}[TDSHBXJ0-9]{1})|([VKHBSLJNGCE]{1}[A-DJ-PR-TVY]{1}[0-9]{5})";
        // TextUtils.isEmpty returns true for both null and "", so neither reaches the regex.
        if (TextUtils.isEmpty(carnumber)) return false;
        else return carnumber.matches(PLATE_NO_REGEX);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with TAG. The returned data carries the display
        // name under carType and the id under carId.
        if (resultCode == TAG) {
            carTypeName = data.getStringExtra("carType");
            carTypeId = data.getStringExtra("carId");//后面传
            carStateTextView.setText(carTypeName);
            carStateTextView2.setText(carTypeName);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with type "1" whose EventEntry id is 16 are handled, and only the
            // first photo in the list is used.
            if ("1".equals(intent.getExtras().getString("type"))) {
                EventEntry eventEntry = (EventEntry) intent.getExtras()
                        .getSerializable("photo");
                if (eventEntry.id == 16) {//传回来的id用于判断
                    Logger.d("调用图库" + eventEntry.photos.get(0).getPath());

                    Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                    // The picked image is compressed and saved as a new file. photoFile must be
                    // set here before recognition starts, and before any rotation is attempted.
                    photoFile = BitmapUtil.saveCompressionBitmap(CarStateActivity.this, bitmap);

                    rl_new_cardealer.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(BitmapUtil.compressImageFromFile(photoFile));

                    rl_new_cardealer.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                    // Switches from view1 to view2 and clears the plate field, so the recognised
                    // plate replaces any earlier text.
                    csQuickBackView.setVisibility(View.GONE);
                    csQuickBackView2.setVisibility(View.VISIBLE);
                    csTextEdit2.setText("");//车牌号显示
                    MobclickAgent.onEvent(CarStateActivity.this, "HOME_CAR_STATE_OCR_CLICK");
                    // Posted to this thread's looper, so the progress dialog is created after
                    // onReceive returns, while the upload below starts immediately.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            createProgressDialog("识别中,请稍后...");
                        }
                    });
                    try {
                        identifyVinByType5();//开始识别

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    /*判断按钮是否可点击*/
    private void commitEnable(boolean isenable) {
        // Changes only csButton's background and enabled state; view2's btn_confirm_buy is not
        // touched.
        if (isenable) {
            csButton.setBackgroundResource(R.mipmap.check_bt);
            csButton.setEnabled(true);
        } else {
            csButton.setBackgroundResource(R.mipmap.check_btn_dis);
            csButton.setEnabled(false);
        }
    }

    /*协议弹窗底部按钮*/
    private void showArticleDialog() {
        // Returns early when AppCommon.isFastDoubleClick(800) reports a repeat, so no second
        // dialog is built.
        if (AppCommon.isFastDoubleClick(800))
            return;
        articleDialog = new ArticleDialog(CarStateActivity.this, inquiryAgreement);
        articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
            @Override
            public void onAgree() {
                if (isPhoto) {
                    Intent intent = new Intent(CarStateActivity.this, PhotosActivity.class);
                    intent.putExtra(PhotosActivity.SEND_TAG, CTAG);
                    intent.putExtra("max_num", 1);
                    intent.putExtra("from_page_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CarStateActivity.this, BuyCarStateActivity.class);
                    intent.putExtra("plate", csTextEdit.getText().toString().trim());
                    startActivity(intent);
                    finish();
                }
                // Runs after either branch. It copies the view1 plate and car type into view2 and
                // hides the photo.
                refreshLayout2BynoPhoto();
            }
        });
        articleDialog.show();
    }

    /*用输入的车牌和车型刷新view2*/
    private void refreshLayout2BynoPhoto() {

        imageView.setVisibility(View.GONE);
        csTextEdit2.setText(csTextEdit.getText().toString());
        carStateTextView2.setText(carTypeName);

    }

    /*支付宝支付开始*/
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    ZFBtool zfBtool;

    public void zhifubaoPay() {
        // Creates an Alipay order for price with type "0". On code "200" the data string is passed
        // as-is to PayTask.pay. Any other code dismisses the loading dialog and shows the server's
        // msg.
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                final String sign = objc.getString("data");
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(CarStateActivity.this);
                                        String result = alipay.pay(sign);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        zfbPayHandler.sendMessage(msg);
                                    }
                                };

                                // 在子线程中调用
                                Thread payThread = new Thread(payRunnable);
                                // PayTask.pay blocks until the user finishes paying, so it runs on
                                // a new thread. The result string is handed to zfbPayHandler with
                                // SDK_PAY_FLAG so it is handled on the main thread.
                                payThread.start();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), CarStateActivity.this);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                        Toast.makeText(CarStateActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }).build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", price)
                .addParam("type", "0")
                .start();
    }

    /**
     * Created as a field of the activity, so it is bound to the main looper, and the toasts and
     * dialog calls in handleMessage run on the UI thread.
     */
    private Handler zfbPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // "9000" shows success, then after 3000 ms dismisses the loading dialog
                        // and calls checkStateOrder. "8000" only shows a pending toast. Any other
                        // status shows a failure toast and dismisses the loading dialog.
                        Toast.makeText(CarStateActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                .show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                checkStateOrder();
                            }
                        }, 3000);

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(CarStateActivity.this, "支付结果确认中", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(CarStateActivity.this, "支付失败", Toast.LENGTH_SHORT)
                                    .show();
                            loadingDialog.dismiss();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    boolean result = (Boolean) msg.obj;
                    break;
                }
                default:
                    break;
            }
        }
    };

    /*微信开发*/
    PayReq req;
    /**
     * Filled by GetToken's success callback and read by genPayReq, which must therefore run after
     * it.
     */
    Map<String, String> resultunifiedorder;

    /*微信支付开始*/
    public void GetToken() {
        // Posts user_id, money (price) and type "0" to create a WeChat order. On code "200" it
        // copies noncestr, sign, prepayid, partnerid, package and timestamp into
        // resultunifiedorder under the keys genPayReq reads, then starts the payment. The outcome
        // comes back through receiveMessageEvent.
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        final Map<String, String> map = new HashMap<>();
        String userId = CommonConstant.getUserID(this);
        map.put("user_id", userId);
        map.put("money", "" + price);
        map.put("type", "0");
        Logger.d(map);
        VolleyUtil.post(Config.WECHAT_FAST_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                JSONObject data = objc.getJSONObject("data");
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                String access_token = data.optString("access_token");

                                resultunifiedorder = new HashMap<>();
                                resultunifiedorder.put("nonce_str", nonce_str);
                                resultunifiedorder.put("sign", sign);
                                resultunifiedorder.put("prepay_id", prepay_id);
                                resultunifiedorder.put("partnerid", data.optString("partnerid"));
                                resultunifiedorder.put("package", data.optString("package"));
                                resultunifiedorder.put("timestamp", data.optString("timestamp"));
                                genPayReq();//开始调起微信支付
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), CarStateActivity.this);
                            }
                        } catch (JSONException e) {
                            // A malformed response dismisses the loading dialog and shows a
                            // failure toast.
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Toast.makeText(CarStateActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                        Toast.makeText(CarStateActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParamList(map)
                .start();
    }

    private String createOrderToken(String userId) {
        // Hashes with Commons.string2MD5 the user key, the current calendar year and userId,
        // joined in that order, so the token for a user changes when the year changes.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        return Commons.string2MD5(CommonConstant.getUserKey(this) + year + userId);
    }

    private void genPayReq() {

        // Copies each field from resultunifiedorder into a PayReq and sends it. The app id set
        // here must match the one passed to initWechatPay in GetToken.
        req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = resultunifiedorder.get("partnerid");
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = resultunifiedorder.get("package");
        req.nonceStr = resultunifiedorder.get("nonce_str");
        req.timeStamp = resultunifiedorder.get("timestamp");
        req.sign = resultunifiedorder.get("sign");
        sendPayReq();
    }

    private String genNonceStr() {
        // Returns the MD5 digest of a random integer from 0 to 9999 written in decimal; for
        // example, 42 is hashed as the bytes of "42".
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000))
                .getBytes());
    }

    private long genTimeStamp() {
        // Integer division drops the milliseconds: 12,345,678 ms gives 12,345 seconds.
        return System.currentTimeMillis() / 1000;
    }

    private String genAppSign(List<NameValuePair> params) {
        // Joins the pairs in list order as name=value followed by &, then appends key= and the API
        // key, and returns the MD5 of the whole text. For pairs (a,1) and (b,2) the hashed text is
        // a=1&b=2&key= followed by the key. No sorting is done, so the caller's order decides the
        // result.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes());
        Log.e("orion", appSign);
        return appSign;
    }

    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }

    //微信支付结果回调
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Type 9000 shows success, then after 5000 ms dismisses the loading dialog and calls
        // checkStateOrder. Type 9001 shows failure and dismisses the dialog. Other types are
        // ignored.
        switch (messageEvent.getMessageType()) {
            case 9000:
                ToastUtil.getInstance().showShortToast(CarStateActivity.this, "微信支付成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        checkStateOrder();
                    }
                }, 5000);
                break;
            case 9001:
                ToastUtil.getInstance().showShortToast(CarStateActivity.this, "微信支付失败");
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }


    /*付款后的检查  -- 支付方式为余额支付直接走此方法*/
    public void checkStateOrder() {
        // Records the analytics event, then posts user_id, the csTextEdit2 plate and carTypeId.
        // Balance payment calls this directly; online payments call it after their delay. The
        // plate in csTextEdit2 comes from view2 input, from recognition or from
        // refreshLayout2BynoPhoto. Any response dismisses the loading dialog, but only code "200"
        // opens the success dialog.
        MobclickAgent.onEvent(CarStateActivity.this, "HOME_CAR_STATE_SUCCESS");
        VolleyUtil.post(Config.CAR_STATUS_BUY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        loadingDialog.dismiss();
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                commitSuccess();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                        Toast.makeText(CarStateActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("plate", csTextEdit2.getText().toString())
                .addParam("carType", carTypeId)
                .start();
    }

    /*检查成功*/
    public void commitSuccess() {
        // The dialog is made non-cancelable, and its key listener also consumes the first BACK
        // press, so the user leaves only through one of its buttons.
        successDialog = new CommitSuccessDialog(this, "");
        successDialog.show();
        successDialog.setBtnClickListener(new btnClickListener());
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }

            }
        });
    }

    /**
     * Every button dismisses the dialog and returns to NewHomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP. showRecord passes "message" 809, gotoCarSource passes 806, and
     * continueInquiry passes no extra.
     */
    private class btnClickListener implements CommitSuccessDialog.OnBtnClickListener {
        @Override
        public void showRecord() {//点击“查看信息”
            successDialog.dismiss();
            Intent intent = new Intent(CarStateActivity.this, NewHomeActivity.class);
            intent.putExtra("message", 809);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        @Override
        public void continueInquiry() {//点击“继续询价”
            successDialog.dismiss();
            Intent intent = new Intent(CarStateActivity.this, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        @Override
        public void gotoCarSource() {//点击“查看货源”
            successDialog.dismiss();
            Intent intent = new Intent(CarStateActivity.this, NewHomeActivity.class);
            intent.putExtra("message", 806);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate, so no broadcast or EventBus callback reaches
        // this activity after it is destroyed.
        unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);
    }
}
