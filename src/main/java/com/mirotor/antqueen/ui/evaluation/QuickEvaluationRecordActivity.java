/*
 * Shows a used-car valuation for one vehicle and lets the user compare prices across three sale
 * channels, order a VIN-based condition report, and share the result. onCreate binds and styles
 * the views, then crateData reads the vehicle details from the launching intent. Based on the
 * "tag" extra, crateData either requests a fresh valuation (QuickRecordBean) or loads a stored one
 * by token (QuickRecordDealt), and the response fills the screen. The radio group then switches
 * the price fields between channels, again branching on that tag. VIN entry uses an in-app
 * keyboard instead of the system one. A 17-character VIN triggers a server check whose result,
 * stausCode, gates the search button. A broadcast receiver, registered in onCreate and removed in
 * onDestroy, takes gallery photos for VIN recognition and VINs sent from other screens.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.minovel.utils.VinInfoConfig;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.evaluation.entity.QuickRecordBean;
import com.mirotor.antqueen.ui.evaluation.entity.QuickRecordDealt;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.home.fragment.ValuationFragment;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.record.adapter.EvaluationItemAdapter;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickEvaluationRecordActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_title_img_left_quick_evaluation)
    ImageView ivBack;
    @BindView(R.id.tv_quick_share_evaluation)
    TextView tvShare;
    @BindView(R.id.iv_quick_evalaution_log_pic)
    RoundedImageView imageCarPic;
    @BindView(R.id.tv_quick_evaluation_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_quick_evaluation_city)
    TextView tvCarCity;
    @BindView(R.id.tv_quick_evaluation_car_nian)
    TextView tvCarYear;
    @BindView(R.id.tv_quick_evaluation_km)
    TextView tvCarKM;
    @BindView(R.id.tv_quick_evaluation_europ)
    TextView tvCarOut;
    @BindView(R.id.radio_group_quick_evaluation)
    RadioGroup radioGroupQuickEvaluation;
    @BindView(R.id.radio_button_car_shop_evaluation)
    RadioButton rbCarShopEvaluation;
    @BindView(R.id.radio_button_car_personal_evaluation)
    RadioButton rbCarPersonalEvaluation;
    @BindView(R.id.radio_button_car_retail_evaluation)
    RadioButton rbCarRetailEvaluation;
    @BindView(R.id.tv_quick_evaluation_very_good_car_money)
    TextView tvCarVeryGoodMonery;
    @BindView(R.id.tv_quick_evaluation_good_car_money)
    TextView tvCarGoodMonery;
    @BindView(R.id.tv_quick_evaluation_bad_car_money)
    TextView tvCarBadMoney;
    @BindView(R.id.tv_quick_evaluation_very_good_car_about_money)
    TextView tvCarVeryGoodAboutMoney;
    @BindView(R.id.tv_quick_evaluation_good_car_about_money)
    TextView tvCarGoodAboutMonery;
    @BindView(R.id.tv_quick_evaluation_bad_car_about_money)
    TextView tvCarBadAboutMoney;
    @BindView(R.id.ed_text_edit_evaluation)
    MyEditTexts myEditTextsVin;
    @BindView(R.id.cs_inquiry_camera)
    ImageView imageViewCamera;
    @BindView(R.id.btn_quick_evalution_search)
    Button buttonCheck;
    @BindView(R.id.tv_quick_evaluation_is_search)
    TextView tvQuickEvaluation;
    @BindView(R.id.tv_quick_evaluation_vin_er)
    TextView tv_quick_evaluation_vin_er;
    @BindView(R.id.rll_quick_evaluation_root)
    RelativeLayout relativeLayoutRoot;
    @BindView(R.id.sv_quick_evaluation)
    ScrollView scrollView;
    @BindView(R.id.quick_null_view)
    LinearLayout quick_null_view;
    @BindView(R.id.tv_quick_evaluation_data)
    TextView tv_quick_evaluation_data;
    @BindView(R.id.tv_youxiu)
    TextView tv_youxiu;
    @BindView(R.id.tv_lianghao)
    TextView tv_lianghao;
    @BindView(R.id.tv_yiban)
    TextView tv_yiban;
    @BindView(R.id.tv_mayinvwang_gujia)
    TextView tv_mayinvwang_gujia;
    /**
     * Used as a broadcast action, as the tag class handed to the VIN scanner, and as the "tag"
     * extra passed to BuyEvaluationActivity and GetVinActivity, so the receiving screens can
     * address this activity.
     */
    public static String tag = "com.mayi.QuickEvaluationRecordActivity";
    /**
     * Broadcasts with this action carry a "vin" extra, which the receiver writes into the VIN
     * field.
     */
    public static String sendTag = "com.mayi.send_vin_tag";
    /**
     * The string extras from the launching intent are kept as received and forwarded unchanged to
     * BuyEvaluationActivity; trimid, userid, cityid and km hold their parsed numeric copies for
     * the valuation request.
     */
    String trim_id;
    String city_name;
    String buy_car_date;
    String mileage;
    String city_no;
    String user_id;
    /**
     * Read from the "carname" extra, which is separate from carname ("car_name"); the bind methods
     * replace the initial title with this value once data arrives.
     */
    private String carAllName;
    int trimid;
    int userid;
    String carname;
    String seriesname;
    String brandname;
    int cityid;
    /**
     * Created on the first touch of the VIN field and reused afterwards; it stays null until then,
     * which is why every hide call checks it.
     */
    KeyboardUtil keyboardUtil;
    /**
     * Created lazily by getRecordModel, so repeated gallery broadcasts update one model instead of
     * creating a new one each time.
     */
    InquiryRecordModel recordModel;

    double km;
    String brand_id;
    /**
     * Filled only on the fresh-valuation path; quickRecordDealt is filled only on the
     * stored-record path. At most one of the two is non-null, chosen by tags.
     */
    QuickRecordBean quickRecordBean;
    private QuickRecordDealt quickRecordDealt;
    private int height;
    /**
     * Holds the caller's tag; its value must match ValuationFragment.tag or
     * EvaluationItemAdapter.tag to select the request, the price methods and the share source.
     */
    private String tags;
    /**
     * Set only from a fresh valuation response and appended to the share URL; until it is set,
     * shares use the base URL alone.
     */
    private String url_Token = "";
    Drawable drawable = null;
    /**
     * True only after the server accepts the 17-character VIN now in the field; every text change
     * resets it to false.
     */
    private boolean stausCode = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the lookups search the layout that
        // was just inflated.
        setContentView(R.layout.activity_quick_evaluation);
        ButterKnife.bind(this);
        // One font asset is loaded and applied to the vehicle detail and price labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Roboto-Medium.ttf");
        tvCarCity.setTypeface(typeface);
        tvCarYear.setTypeface(typeface);
        tvCarKM.setTypeface(typeface);
        tvCarOut.setTypeface(typeface);
        tv_quick_evaluation_data.setTypeface(typeface);
        tvCarVeryGoodMonery.setTypeface(typeface);
        tv_youxiu.setTypeface(typeface);
        tv_lianghao.setTypeface(typeface);
        tvCarGoodMonery.setTypeface(typeface);
        tv_yiban.setTypeface(typeface);
        tvCarBadMoney.setTypeface(typeface);
        tv_mayinvwang_gujia.setTypeface(typeface);
        // Pan mode moves the window instead of resizing it, so the layout keeps its size when a
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The params object is changed in place before the first layout pass, so the new height
        // applies when the view is first measured.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) quick_null_view
                .getLayoutParams(); //取控件当前的布局参数
        height = wm.getDefaultDisplay().getHeight();
        // The placeholder height becomes one fifth of the screen height: for example, a 1920-pixel
        // display gives 384 pixels.
        linearParams.height = height / 5;
        SpannableString spannableString = new SpannableString("填写该车辆VIN码查车况报告(需花费29.00元)，根据车况报告估价更精准");
        // Characters 18 to 22 (the end index 23 is exclusive) are the price "29.00", so only that
        // amount is drawn in orange.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF842F")), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_quick_evaluation_vin_er.setText(spannableString);
        // crateData sets tags and starts the request. The listener below is safe to attach early,
        // because onCheckedChanged returns at once until a response has filled one of the two
        // records.
        crateData();
        radioGroupQuickEvaluation.setOnCheckedChangeListener(this);
        checkEdit();
        keymapSystem();
        // Both actions go to one receiver. It stays registered for the activity's whole life and
        // is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        intentFilter.addAction(sendTag);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * On finger lift, stops the system keyboard from appearing for the VIN field and shows the
     * in-app keyboard instead. The listener returns false, so the field still handles the touch
     * itself (focus and cursor placement).
     */
    void keymapSystem() {
        myEditTextsVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On API 10 and below, input type NULL stops the system keyboard. Newer
                    // versions keep the input type and instead call setShowSoftInputOnFocus(false)
                    // through reflection.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        myEditTextsVin.setInputType(InputType.TYPE_NULL);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // If the reflective call fails, the exception is only printed; the in-app
                        // keyboard is still shown below, but the system one may appear as well.
                        try {
                            // 禁止系统软键盘在获取焦点时弹出
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                    boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(myEditTextsVin, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Dismisses any system keyboard that is already showing, so the two keyboards
                    // do not overlap.
                    hideKeyboard();
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(QuickEvaluationRecordActivity.this, QuickEvaluationRecordActivity.this, myEditTextsVin,
                                R.id.keyboard_change_inquiry);
                    }
                    // Scrolls the content to its bottom before the in-app keyboard appears.
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Asks the input method manager to hide the system keyboard, but only while the VIN field is
     * the active input target. It returns whether that hide was requested.
     */
    private boolean hideKeyboard() {
        boolean isHidekeyboard = false;
        InputMethodManager imController = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imController.isActive(myEditTextsVin)) {
            imController.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            isHidekeyboard = true;
        }
        return isHidekeyboard;
    }

    @OnClick({R.id.cs_inquiry_camera})
    void cs_inquiry_camera(View view) {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        // The scanner opens only for a logged-in user, and only when MainManager's getWeibo()
        // value is not 200; otherwise the tap does nothing.
        if (IsLoginUtils.isLogin(QuickEvaluationRecordActivity.this) && MainManager.getInstance().getWeibo() != 200) {
            Intent intent = new Intent(QuickEvaluationRecordActivity.this, EtVinScanActivity.class);
            // The config carries this activity's tag to the scanner, and the scan result returns
            // under request code 103.
            VinInfoConfig config = new VinInfoConfig();
            config.setTagClass(tag);
            intent.putExtra("vincodeConfig", config);
            startActivityForResult(intent, 103);
        }
    }

    @OnClick({R.id.tv_quick_evaluation_is_search})
    void tv_quick_evaluation_is_search(View v) {
        MobclickAgent.onEvent(QuickEvaluationRecordActivity.this, "HOME_YANGLI_CLICK");
        Intent intent=new Intent();
        intent.setClass(QuickEvaluationRecordActivity.this, WebActivity.class);
        intent.putExtra("url", Config.VALUATION_VIN_RECORD_YANGLI_URL);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "精确估价帮助说明");
        startActivity(intent);
    }

    @OnClick({R.id.btn_quick_evalution_search})
    void btn_quick_evalution_search(View view) {
        // Two gates, checked in order. With 16 characters, the user is told to enter a correct
        // VIN. With 17 characters but no accepted server check (rejected, failed or still
        // pending), the "no query for this brand" dialog is shown.
        if (myEditTextsVin.getText().length() == 17) {
            if (stausCode) {
                MobclickAgent.onEvent(QuickEvaluationRecordActivity.this, "BUY_EVALUATION_CLICK");
                Intent intent = new Intent(QuickEvaluationRecordActivity.this, BuyEvaluationActivity.class);
                intent.putExtra("city", city_name);
                intent.putExtra("trim_id", trim_id);
                intent.putExtra("buy_car_date", buy_car_date);
                intent.putExtra("mileage", mileage);
                intent.putExtra("city_id", city_no);
                // The user id comes from CommonConstant here, not from the user_id extra, while
                // the other vehicle fields are forwarded as received.
                intent.putExtra("user_id", CommonConstant.getUserID(QuickEvaluationRecordActivity.this));
                intent.putExtra("car_name", carname);
                intent.putExtra("series_name", seriesname);
                intent.putExtra("brand_name", brandname);
                intent.putExtra("vin", myEditTextsVin.getText().toString().trim());
                intent.putExtra("brand_id", brand_id);
                intent.putExtra("tag", tag);
                startActivity(intent);
            } else {
                AppCommon.showWightDialog(QuickEvaluationRecordActivity.this, "该品牌暂无查询");
            }
        } else {
            AppCommon.showWightDialog(QuickEvaluationRecordActivity.this, "请正确输入VIN码");
        }
    }

    /**
     * Every edit clears stausCode, so a VIN changed after approval must pass the check again. Only
     * a length of exactly 17 starts a new request; text set by the broadcast receiver goes through
     * this same path.
     */
    private void checkEdit() {
        myEditTextsVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                stausCode = false;
                if (editable.length() == 17) {
                    reqBrandByVin(editable.toString());
                }
            }
        });
    }

    /**
     * Posts the upper-cased VIN with is_text set to 1 and the current user id. A "code" of "200"
     * (compared as a string) approves the VIN. Any other code shows a dialog, and a network
     * failure is ignored, leaving stausCode false.
     */
    private void reqBrandByVin(String vin) {
        VolleyUtil.post(Config.CHECK_VIN_TEST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.d("ValuationFragment", "response===============" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");
                    if (code.equals("200")) {
                        stausCode = true;
                    } else {
                        AppCommon.showWightDialog(QuickEvaluationRecordActivity.this, "该品牌暂无查询");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build()
                .addParam("vin", vin.toUpperCase())
                .addParam("is_text", "1")
                .addParam("user_id", CommonConstant.getUserID(this))
                .start();
    }

    @OnClick({R.id.tv_quick_share_evaluation})
    public void tv_share_util(View view) {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        if (tags.equals(ValuationFragment.tag) && quickRecordBean != null) {
            // The title uses the excellent-condition dealer buy price, so a price of 12.5 gives
            // "基础估价12.5万". The body is the model name, a newline, then city/date/mileage plus the
            // unit/standard.
            shareEvaluation(quickRecordBean.getData().getImg_url(),
                    "基础估价" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_buy_price() + "万",
                    quickRecordBean.getData().getModel_name() + "\n" + quickRecordBean.getData().getCity_name() + "/" + quickRecordBean.getData().getBuy_car_date() + "/" + quickRecordBean.getData().getMileage() + "万公里/" + quickRecordBean.getData().getDischarge_standard());
        } else if (tags.equals(EvaluationItemAdapter.tag) && quickRecordDealt != null) {
            shareEvaluation(quickRecordDealt.getData().getImg_url(),
                    "基础估价" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_buy_price() + "万",
                    quickRecordDealt.getData().getModel_name() + "\n" + quickRecordDealt.getData().getCity_name() + "/" + quickRecordDealt.getData().getBuy_car_date() + "/" + quickRecordDealt.getData().getMileage() + "万公里/" + quickRecordDealt.getData().getDischarge_standard());
        }

    }

    /**
     * Downloads the image and draws it on a white background on a worker thread, because a network
     * fetch cannot run on the main thread. The share dialog is then built back on the UI thread,
     * with the share link formed from the base URL plus url_Token.
     */
    private void shareEvaluation(final String imgUrl, final String title, final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap52 = BitmapUtil.returnBitMap(imgUrl);
                final Bitmap bookBitmap = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap52);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.Builder sbuilder = new ShareUtil.Builder();
                        sbuilder.setContext(QuickEvaluationRecordActivity.this)
                                .setTitle(title)
                                .setContent(content)
                                .setBitmapURL(bookBitmap)
                                .setURL(Config.QUICK_EVALUATION_SHARE_URL + url_Token)
                                .build();
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.iv_title_img_left_quick_evaluation})
    public void iv_title_img_left_quick_evaluation(View view) {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        finish();
    }

    /**
     * Returns the one shared model, creating it as an image-type record on first use.
     */
    public InquiryRecordModel getRecordModel() {
        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Handles two actions. For this activity's own tag, a type "1" extra whose photo entry has id
     * 16 starts VIN recognition from a gallery photo. For sendTag, the sent VIN is written into
     * the field.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {

            Log.d("QuickEvaluationRecordAc", "guangbo====" + intent.getAction());
            if (intent.getAction().equals(tag)) {
                // Receivers registered without a handler run on the main thread, so this Runnable
                // runs immediately; the view and activity work inside it belongs on that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String type = intent.getExtras().getString("type");
                        if ("1".equals(type)) {
                            EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                            if (eventEntry.id == 16) {
                                Logger.d("调用图库" + eventEntry.photos.get(0).getPath());
                                // Only the first selected photo is used. It is compressed, saved,
                                // and its path is stored in the shared model with the brand
                                // cleared, so recognition is not tied to an earlier brand choice.
                                Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                                String path = BitmapUtil.saveCompressionBitmap(QuickEvaluationRecordActivity.this, bitmap);
                                getRecordModel().setPhoto(true);
                                getRecordModel().setCompressPhotoPath(path);
                                getRecordModel().setBrandId(null);
                                getRecordModel().setBrandName(null);
                                MobclickAgent.onEvent(QuickEvaluationRecordActivity.this, "HOME_WEIBO_OCR_CLICK");
                                Intent ridesaveIntent = new Intent(QuickEvaluationRecordActivity.this, GetVinActivity.class);
                                ridesaveIntent.putExtra("inquiry_model", getRecordModel());
                                ridesaveIntent.putExtra("tag", QuickEvaluationRecordActivity.tag);
                                Log.d("ValuationFragment", "ValuationFragment=================" + getRecordModel().getCompressPhotoPath());
                                // GetVinActivity's result returns under request code 4.
                                startActivityForResult(ridesaveIntent, 4);
                            }
                        }
                    }
                });

            }
            if (intent.getAction().equals(sendTag)) {
                // Setting the text fires the text watcher, so a 17-character VIN sent here is
                // checked with the server right away.
                myEditTextsVin.setText(intent.getStringExtra("vin"));
            }
        }
    };

    /**
     * Dealer-buy channel, fresh valuation: highlights the first radio button in orange with white
     * text and shows the other two reversed. Each condition row gets dealer_buy_price as its main
     * figure and dealer_low_buy_price to individual_low_sold_price as its range; for example, 10.2
     * and 11.5 give "10.2-11.5".
     */
    private void carShop() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        // Rows map by condition: excellent fills the very-good fields, good fills the good fields,
        // and normal fills the bad fields. The other price methods follow the same mapping.
        tvCarVeryGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_buy_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_buy_price() + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_low_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_low_buy_price() + "-" + quickRecordBean.getData().getEval_prices().getGood().getIndividual_low_sold_price());
        tvCarGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getGood().getDealer_buy_price());
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_buy_price() + "-" + quickRecordBean.getData().getEval_prices().getNormal().getIndividual_low_sold_price());
        tvCarBadMoney.setText("" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_buy_price());
    }

    /**
     * Same prices as carShop, read from a stored record, whose price block sits one level deeper,
     * under getData().getInfo().
     */
    private void carShopDetail() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        tvCarVeryGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_buy_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_low_buy_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getIndividual_low_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_low_buy_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getIndividual_low_sold_price());
        tvCarGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_buy_price());
        tvCarBadAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_low_buy_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getIndividual_low_sold_price());
        tvCarBadMoney.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_buy_price());
    }

    /**
     * Private-seller channel: highlights the middle button. The main figure is individual_price,
     * and the range runs from individual_low_sold_price to dealer_low_sold_price.
     */
    private void personalShop() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        tvCarVeryGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_low_sold_price() + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getIndividual_low_sold_price() + "-" + quickRecordBean.getData().getEval_prices().getGood().getDealer_low_sold_price());
        tvCarGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getGood().getIndividual_price()
        );
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getIndividual_low_sold_price() + "-" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_sold_price());
        tvCarBadMoney.setText("" + quickRecordBean.getData().getEval_prices().getNormal().getIndividual_price());
    }

    /**
     * Private-seller channel for a stored record; the prices are read under getInfo().
     */
    private void personalShopDetail() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        tvCarVeryGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getIndividual_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getIndividual_low_sold_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_low_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordDealt.getData().getInfo().getEval_prices().getGood().getIndividual_low_sold_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_low_sold_price());
        tvCarGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getIndividual_price());
        tvCarBadAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getIndividual_low_sold_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_low_sold_price());
        tvCarBadMoney.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getIndividual_price());
    }

    /**
     * Retail channel: highlights the third button. The main figure is dealer_price, and the range
     * runs from dealer_low_sold_price to dealer_high_sold_price.
     */
    private void shopOut() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        tvCarVeryGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_sold_price() + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_high_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_low_sold_price() + "-" + quickRecordBean.getData().getEval_prices().getGood().getDealer_high_sold_price());
        tvCarGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getGood().getDealer_price());
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_sold_price() + "-" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_high_sold_price());
        tvCarBadMoney.setText("" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_price());
    }

    /**
     * Retail channel for a stored record; the prices are read under getInfo().
     */
    private void shopOutDeatil() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        tvCarVeryGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_low_sold_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_high_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_low_sold_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_high_sold_price());
        tvCarGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_price());
        tvCarBadAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_low_sold_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_high_sold_price());
        tvCarBadMoney.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_price());
    }

    /**
     * Fills the whole screen from a fresh valuation. The radio colors reset to the dealer-buy
     * highlight, and the prices match carShop. The title is replaced with carAllName. Glide loads
     * the car image and shows the placeholder drawable if loading fails. Mileage gets the 万公里
     * unit, and the emission standard gets a two-space indent.
     */
    private void bindViewDate() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        tvCarName.setText(carAllName);
        Log.d("QuickEvaluationRecordAc", "车名=====" + quickRecordBean.getData().getModel_name());
        Glide.with(QuickEvaluationRecordActivity.this)
                .load(quickRecordBean.getData().getImg_url())
                .error(R.drawable.car_brand_hold)
                .into(imageCarPic);
        tvCarCity.setText(quickRecordBean.getData().getCity_name());
        tvCarYear.setText(quickRecordBean.getData().getBuy_car_date());
        tvCarKM.setText(quickRecordBean.getData().getMileage() + "万公里");
        tvCarOut.setText("  " + quickRecordBean.getData().getDischarge_standard());
        tvCarVeryGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_buy_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_buy_price() + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_low_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_low_buy_price() + "-" + quickRecordBean.getData().getEval_prices().getGood().getIndividual_low_sold_price());
        tvCarGoodMonery.setText("" + quickRecordBean.getData().getEval_prices().getGood().getDealer_buy_price());
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_buy_price() + "-" + quickRecordBean.getData().getEval_prices().getNormal().getIndividual_low_sold_price());
        tvCarBadMoney.setText("" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_buy_price());

    }

    /**
     * Fills the screen from a stored record, the same way as bindViewDate. Header fields come from
     * getData(), while prices come from getData().getInfo().
     */
    private void bindViewDatle() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        tvCarName.setText(carAllName);
        Glide.with(QuickEvaluationRecordActivity.this)
                .load(quickRecordDealt.getData().getImg_url())
                .error(R.drawable.car_brand_hold)
                .into(imageCarPic);
        tvCarCity.setText(quickRecordDealt.getData().getCity_name());
        tvCarYear.setText(quickRecordDealt.getData().getBuy_car_date());
        tvCarKM.setText(quickRecordDealt.getData().getMileage() + "万公里");
        tvCarOut.setText("  " + quickRecordDealt.getData().getDischarge_standard());
        tvCarVeryGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_buy_price());
        tvCarVeryGoodAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getDealer_low_buy_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getExcellent().getIndividual_low_sold_price());
        tvCarGoodAboutMonery.setText(quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_low_buy_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getIndividual_low_sold_price());
        tvCarGoodMonery.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getGood().getDealer_buy_price());
        tvCarBadAboutMoney.setText(quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_low_buy_price() + "-" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getIndividual_low_sold_price());
        tvCarBadMoney.setText("" + quickRecordDealt.getData().getInfo().getEval_prices().getNormal().getDealer_buy_price());
    }

    /**
     * Reads the vehicle details from the launching intent, then starts one of two requests
     * depending on the "tag" extra. trim_id, user_id and city_id must be integer strings, and
     * mileage a decimal string; otherwise parsing throws during onCreate.
     */
    private void crateData() {
        Intent intent = getIntent();
        if (intent != null) {
            city_name = intent.getStringExtra("city");
            trim_id = intent.getStringExtra("trim_id");
            buy_car_date = intent.getStringExtra("buy_car_date");
            mileage = intent.getStringExtra("mileage");
            city_no = intent.getStringExtra("city_id");
            user_id = intent.getStringExtra("user_id");
            carname = intent.getStringExtra("car_name");
            seriesname = intent.getStringExtra("series_name");
            brandname = intent.getStringExtra("brand_name");
            brand_id = intent.getStringExtra("brand_id");
            carAllName = intent.getStringExtra("carname");
            // The title first shows car_name; a later bind replaces it with the carname extra.
            tvCarName.setText(carname);
            trimid = Integer.valueOf(trim_id);
            userid = Integer.valueOf(user_id);
            cityid = Integer.valueOf(city_no);
            km = Double.parseDouble(mileage);
            tags = intent.getStringExtra("tag");

            Log.d("QuickEvaluationRecordAc", "城市========" + city_name);
            Log.d("QuickEvaluationRecordAc", "trimid:===" + trimid);
            Log.d("QuickEvaluationRecordAc", "上牌时间======" + buy_car_date);
            Log.d("QuickEvaluationRecordAc", "公里===" + mileage);
            Log.d("QuickEvaluationRecordAc", "城市id================" + city_no);
            Log.d("QuickEvaluationRecordAc", "userid:=======" + userid);
            Log.d("QuickEvaluationRecordAc", "车名=======" + carname);
            Log.d("QuickEvaluationRecordAc", "车系=========" + seriesname);
            Log.d("QuickEvaluationRecordAc", "品牌名=======" + brandname);
        }
        // Fresh valuation: sends the parsed trim, city and mileage values together with the raw
        // date and names. Success means a "msg" of "success". The whole body is then parsed with
        // Gson, its token is kept for sharing, and the screen is filled.
        if (tags.equals(ValuationFragment.tag)) {
            RequestParams params = new RequestParams();
            params.put("trim_id", trimid);
            params.put("buy_car_date", buy_car_date);
            params.put("mileage", Double.valueOf(km));
            params.put("city_id", cityid);
            params.put("user_id", user_id);
            params.put("city", city_name);
            params.put("modelname", carname);
            params.put("brandname", brandname);
            params.put("seriesname", seriesname);
            // The response handler's callbacks run on the thread that created it, here the main
            // thread, so the views can be updated directly. On failure nothing happens and the
            // screen keeps its initial values.
            HttpUtil.post(Config.EVALUATION_RECORD_URL, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Log.d("QuickEvaluationRecordAc", "=========================wwwww================" + new String(responseBody));
                    try {
                        JSONObject json = new JSONObject(new String(responseBody));
                        String sta_code = json.getString("msg");
                        if (sta_code.equals("success")) {
                            Gson gson = new Gson();
                            quickRecordBean = gson.fromJson(new String(responseBody), QuickRecordBean.class);

                            if (quickRecordBean != null) {
                                url_Token = quickRecordBean.getData().getToken();
                            }
                            bindViewDate();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        } else if (tags.equals(EvaluationItemAdapter.tag)) {
            // Stored record: only the "token" extra is sent. Success means an integer "code" of
            // 200; the body is then parsed into QuickRecordDealt and bound.
            String token = intent.getStringExtra("token");
            RequestParams params = new RequestParams();
            params.put("token", token);
            HttpUtil.post(Config.EVALUATION_DETAIL_URL, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Log.e("QuickEvaluationRecordAc", "1111111111111111111111111---------" + new String(responseBody));
                    try {
                        JSONObject json = new JSONObject(new String(responseBody));
                        int sta_code = json.getInt("code");
                        if (sta_code == 200) {
                            Gson gson = new Gson();
                            quickRecordDealt = gson.fromJson(new String(responseBody), QuickRecordDealt.class);
                            bindViewDatle();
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
    }

    /**
     * Does nothing until a response has filled one of the records. Otherwise the checked id
     * selects the channel, and tags selects between the fresh-valuation and stored-record variant;
     * a tag matching neither leaves the prices unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (quickRecordBean == null && quickRecordDealt == null) {
            return;
        }
        switch (checkedId) {
            case R.id.radio_button_car_shop_evaluation:
                if (tags.equals(ValuationFragment.tag)) {
                    carShop();
                } else if (tags.equals(EvaluationItemAdapter.tag)) {
                    carShopDetail();
                }
                break;
            case R.id.radio_button_car_personal_evaluation:
                if (tags.equals(ValuationFragment.tag)) {
                    personalShop();
                } else if (tags.equals(EvaluationItemAdapter.tag)) {
                    personalShopDetail();
                }
                break;
            case R.id.radio_button_car_retail_evaluation:
                if (tags.equals(ValuationFragment.tag)) {
                    shopOut();
                } else if (tags.equals(EvaluationItemAdapter.tag)) {
                    shopOutDeatil();
                }
                break;
        }
    }
}
