/*
 * Fragment form that collects a car model, city, registration month, mileage and an optional
 * 17-character VIN, then submits a valuation. Model and city come back through onActivityResult,
 * the month from DateSelectDialog, and the VIN from a custom keyboard, a scanner or broadcasts.
 * Network calls fill shared state that later gates submission. valuationmode sets modeValuation,
 * whose value 1 enables submitting, and reqBrandByVin sets stausCode for the VIN just entered. The
 * submit buttons set valuation_type and then either open the agreement dialog for an exact
 * valuation or post a quick order through submitOrder.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.minovel.utils.VinInfoConfig;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mfsj.pictures.baselibrary.widget.MyScrollView;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.common.dialog.TipsDialog;
import com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.NewHomePageFragment;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.activity.evaluation.EvaluationMiddleActivity;
import com.mirotor.newAntQueen.activity.evaluation.FreeEvaluationDetailsActivity2;
import com.mirotor.newAntQueen.bean.ValuationBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//快速估价（精准估价）
public class ValuationFragment extends Fragment implements TextWatcher {

    @BindView(R.id.scroll_fragment_valuation) ScrollView scroll_fragment_valuation;


    @BindView(R.id.fragment_evaluation_models_text)      TextView fragment_evaluation_models_edit;//车型后面TextView
    @BindView(R.id.fragment_evaluation_models_linear)    LinearLayout fragment_evaluation_models_linear;//车型linear
    @BindView(R.id.fragment_evaluation_add_text)         TextView fragment_evaluation_add_text;//地区后面TextView

    @BindView(R.id.fragment_evaluation_date_of_card_text) TextView fragment_evaluation_date_of_card_text;//上牌时间后面TextView
    @BindView(R.id.fragment_evaluation_button)           Button fragment_evaluation_button;//提交
    @BindView(R.id.fragment_evaluation_mile_edit)        EditText fragment_evaluation_mile_edit;//公里
    @BindView(R.id.maintenance_inquiry_quick_vin)        MyEditTexts myEditTextsVin;//VIN
    @BindView(R.id.maintenance_inquiry_camera)           ImageView imageCameraphoto;//相机
    @BindView(R.id.tv_fragment_valuation_check_record)   TextView tvcCheckVinCode;//精确估价帮助说明
    @BindView(R.id.tv_fragment_valuation_txt_inquiry_sample_record)  TextView tvRead;//样例报告
    @BindView(R.id.fragment_valuation_record_pay)        TextView fragment_valuation_record_pay;
    @BindView(R.id.maintenance_txt_inquiry_indicator)    TextView maintenance_txt_inquiry_indicator;
    @BindView(R.id.image_all_dele_vin)    RelativeLayout image_all_dele_vin;
    @BindView(R.id.fragment_evaluation_mai_button)    Button fragment_evaluation_mai_button;


    /**
     * Used both as a broadcast action the receiver listens for and as the tag class passed to the
     * VIN scanner through VinInfoConfig.
     */
    public static String tag = "com.mayi.ValuationFragment";
    public static  String sendTag = "com.mayi.send.vin";
    DateSelectDialog dateSelectDialog;
    /**
     * These selection fields stay null until onActivityResult fills them, and submitOrder and the
     * exact parameters send them as they are.
     */
    String provId, seriesId;
    String seriesname;
    String city_name;
    String city_no;
    String pro_name;
    /**
     * Both are set only by the date dialog, and mMonth is always two digits, so "mYear-mMonth"
     * forms the regDate parameter.
     */
    String mYear;
    String mMonth;
    String id;//ID
    String names;//车系
    String carname;//车名
    String brandname;//品牌名称

    /**
     * Starts as an empty bean so getModel_id and getModel_name can be called before any model is
     * picked. Request code 2's result replaces it.
     */
    ModelType.ModelListBean model = new ModelType.ModelListBean();
    /**
     * This is 1 when the remote switch read in valuationmode enables the module. It stays 0 until
     * a successful response sets it, so submitting before that reply falls through to the failure
     * or maintenance branches.
     */
    private int modeValuation;
    /**
     * Set when the mode request fails, so a submit retries valuationmode instead of showing the
     * maintenance dialog.
     */
    private boolean modeRequestFailed;
    /**
     * Keeps registerReceiver in onStart and unregisterReceiver in onDestroyView paired, so
     * repeated onStart calls do not register twice.
     */
    private boolean receiverRegistered;
    /**
     * Holds the response code string of the last VIN lookup, and is null before any lookup or
     * after a failed one. submissionValuation and the agreement dialog both branch on it.
     */
    private String stausCode;
    private ScrollView home_scroll_view;
    private ScrollView scrollView;
    private MyScrollView myScrollView;
    ImageView rl;
    /**
     * "1" for the exact-valuation button and "2" for the apply-now button. It is sent as
     * valuationType in both submit paths.
     */
    private String valuation_type;
    InquiryRecordModel recordModel;
    String brand_id;
    private String webName;
    EditUtils editUtils=new EditUtils();
    private boolean isShowPop = false;

    TipsDialog tipsDialog;
    private ArticleDialog articleDialog;
    private String sample_url;
    private CommitSuccessDialog successDialog;
    String brand_name;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers this fragment's @FunctionAnnotation methods, such as setValuationVin, with
        // FunctionManager. onDestroy undoes this.
        FunctionManager.getInstance().bind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private View mRootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so binding, the mileage watcher and the date dialog are set
        // up only on the first call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_valuation, null);
            ButterKnife.bind(this, mRootView);
            setMileEdit(fragment_evaluation_mile_edit);
            currYear = Calendar.getInstance().get(Calendar.YEAR);
            currMonth = Calendar.getInstance().get(Calendar.MONTH);
            // The dialog offers years from 2006 to the current year.
            dateSelectDialog = new DateSelectDialog(getActivity(), 2006, currYear, true);
            dateSelectDialog.setDataSelectListener(new DateSelectDialog.DateSelectListener() {
                @Override
                public void dateSelectConfirm(String yearCurr, String month) {
                    mYear = yearCurr;//获取到 年
                    // A single-digit month is padded, so "3" becomes "03" in both the label and
                    // regDate.
                    mMonth = month.length() == 1 ? "0" + month : month;

                    fragment_evaluation_date_of_card_text.setText(yearCurr + "年" + mMonth+ "月");
                    fragment_evaluation_date_of_card_text.setTextColor(getResources().getColor(R.color.black));
                }
                @Override
                public void dateSelectCancle(AlertDialog dateSelectDialog) {
                }
            });
        } else {

            // A cached view may still be attached to the previous container, and a view can have
            // only one parent. It is detached before being returned again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        }
        // Removing before adding keeps this fragment registered once as the VIN watcher, even when
        // onCreateView runs again on the cached view.
        myEditTextsVin.removeTextChangedListener(this);
        myEditTextsVin.addTextChangedListener(this);
        tipsDialog=new TipsDialog(getActivity());
        keymapSystem();
        //请求接口
        valuationmode();
        createSuccessDialog();

        return mRootView;
    }

    /**
     *查询快速估值模块网络是否开启
     * 用于快速估值
     */
    private void valuationmode() {
        String userToken = "";
        // A missing token is sent as an empty string rather than left out.
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(getContext());
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(bytes));
                    Log.w("IllegalFragment", new String(bytes));
                    // Cleared on any HTTP success, even when code is not 200. In that case
                    // modeValuation stays as it was, and a submit shows the maintenance dialog
                    // rather than retrying.
                    modeRequestFailed = false;
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject jsonObjectMaintenStatus = jsonObject.getJSONObject("data");
                        JSONArray jsonMaintenStatusNews = jsonObjectMaintenStatus.getJSONArray("header_content");
                        // The switch for this module is read from the fourth element of
                        // header_content. Its status becomes modeValuation and its sample_url
                        // feeds the sample report page.
                        JSONObject jsonMaintenStatus = jsonMaintenStatusNews.getJSONObject(3);
                        Log.w("IllegalFragment", "---------1-------" + jsonMaintenStatus.optInt("status"));
                        modeValuation = jsonMaintenStatus.optInt("status");
                        sample_url = jsonMaintenStatus.optString("sample_url");

                        Log.e("sample_url",sample_url);

                    }
                } catch (JSONException e) {
                    // A malformed body or a shorter header_content array ends here with only a
                    // stack trace, leaving modeValuation and sample_url unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                modeRequestFailed = true;
            }
        });
    }

    /**
     * VIN码清楚红叉
     */
    @OnClick(R.id.image_all_dele_vin)
    void image_all_dele_vin(View view){
        // Clearing the text fires afterTextChanged with length 0, which also hides the counter and
        // this clear button.
        myEditTextsVin.getText().clear();
        fragment_valuation_record_pay.setVisibility(View.GONE);
    }

    /**
     * 样例报告
     *
     */
    @OnClick(R.id.tv_fragment_valuation_txt_inquiry_sample_record)
    void tv_fragment_valuation_txt_inquiry_sample_record(View view){
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        MobclickAgent.onEvent(this.getActivity(), "HOME_YANGLI_CLICK");//友盟首页样列

        Intent intent = new Intent();
        intent.setClass(getContext(), WebActivity.class);
        // sample_url is null until valuationmode has succeeded, so an early tap opens the page
        // without a URL.
        intent.putExtra("url", sample_url);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        startActivity(intent);
    }

    /**
     * 精确估价帮助说明
     */
    @OnClick(R.id.tv_fragment_valuation_check_record)
    void tv_fragment_valuation_check_record(View view){
    if (keyboardUtil != null) {
        keyboardUtil.hideKeyboard();
    }


        MobclickAgent.onEvent(this.getActivity(), "HOME_YANGLI_CLICK");//友盟首页样例

    Intent intent = new Intent();
    intent.setClass(getContext(), WebActivity.class);
    intent.putExtra("url", Config.VALUATION_VIN_RECORD_YANGLI_URL);
    intent.putExtra("type", 7);
    intent.putExtra("web_title", "精确估价帮助说明");
    startActivity(intent);
    }

    private int currYear;//当前年份
    private int currMonth;//当前月份

    /**
     * 上牌时间选择按钮
     *
     */
    @OnClick(R.id.fragment_evaluation_date_of_card_text)
    void fragment_evaluation_date_of_card_text(View view){
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        // The registration date can be picked only after a model has been chosen.
        if (fragment_evaluation_models_edit.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(), "请先选择车型", Toast.LENGTH_SHORT).show();
        }else {
            if (mYear != null && mMonth != null) {
                // The dialog is moved to the previous choice. Integer.parseInt turns a padded
                // month such as "03" into 3.
                dateSelectDialog.smoothScrollToValue(Integer.parseInt(mYear), Integer.parseInt(mMonth));
            }
            dateSelectDialog.show();
        }
    }

    /**
     * 快速估价扫描车况信息
     */
    @OnClick(R.id.maintenance_inquiry_camera)
    void maintenance_inquiry_camera(View view){//图选VIN码
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        if (IsLoginUtils.isLogin(getActivity())) {
            // When MainManager reports 200 here, the tap does nothing, and a user who is not
            // logged in also gets no response.
            if (MainManager.getInstance().getWeibo() == 200) {
                return;
            } else {

                Intent intent = new Intent(getActivity(), EtVinScanActivity.class);
                VinInfoConfig config = new VinInfoConfig();
                config.setTagClass(tag);
                intent.putExtra("vincodeConfig", config);
                // Names setValuationVin, the FunctionManager-registered method that puts a VIN
                // into the field. Request code 103 is not handled in onActivityResult.
                intent.putExtra("methodName", "setValuationVin");
                startActivityForResult(intent, 103);
            }
        }
    }

    /**
     * 马上申请快速估值
     */
    @OnClick(R.id.fragment_evaluation_mai_button)
    void fragment_evaluation_mai_button(View view){
        valuation_type = "2";
        submissionValuation();
    }

    /**
     * 精确估值提交
     */
    @OnClick(R.id.fragment_evaluation_button)
    void fragment_evaluation_button(View view){
        valuation_type = "1";
        submissionValuation();
    }
    /**
     * 提交按钮
     *
     */
    private void submissionValuation(){
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        // The form is validated only when the module is enabled. The checks run in order, and only
        // the first missing field is reported.
        if (modeValuation == 1) {
            if (fragment_evaluation_models_edit.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(getActivity(), "请选择车型！");
            } else if (fragment_evaluation_add_text.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(getActivity(), "请选择地区！");
            } else if (fragment_evaluation_date_of_card_text.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(getActivity(), "请选择年份！");
            } else if (fragment_evaluation_mile_edit.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(getActivity(), "请输入公里数!");
            } else {
                // Text that does not parse as a number, such as ".", becomes 0 and is rejected
                // with the invalid-mileage message.
                double mile;
                try {
                    mile = Double.parseDouble(fragment_evaluation_mile_edit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    mile = 0;
                }
                // Mileage must be above 0 and at most 99. For example, "99" passes, while "99.5"
                // and "0.0" are rejected.
                if (mile == 0 || mile > 99) {
                    ToastUtils.toastMsg(getActivity(), "行程里程不合法!");
                } else {

                    SharedPreferences userInfo = getContext().getSharedPreferences("userinfo", getContext().MODE_PRIVATE);
                    String userid = userInfo.getString("user_id", "");
                    String passWord = userInfo.getString("key", "");
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    String md5Str = Commons.string2MD5(passWord + year + userid);
                    Log.d("ValuationFragment", "token=================" + (md5Str != null));
                    String user_token = CommonConstant.getUserToken(getContext());
                    Log.d("ValuationFragment", "user_token=============" + (user_token != null));
                    String param = "webview=1&city=" + city_name + "&name=" +
                            webName + "&trim_id=" + model.getModel_id() + "&buy_car_date=" + mYear + "-" + mMonth
                            + "&mileage=" + fragment_evaluation_mile_edit.getText().toString().trim() + "&city_id=" + city_no
                            + "&user_id=" + CommonConstant.getUserID(getActivity());
                    Logger.d(param);
                    // An empty VIN goes straight to the quick valuation path.
                    if (myEditTextsVin.getText().toString().trim().equals("")) {
                        intentQuickMothed();

                    } else {
                        // Only a full 17-character VIN is checked against stausCode. A partial VIN
                        // is ignored and the quick path is used.
                        if (myEditTextsVin.getText().length() == 17) {
                            if ("200".equals(stausCode)) {
                                showArticDialog(myEditTextsVin.getText().toString().trim());

                            } else if (stausCode == null) {
                                // A null code means the lookup failed or never ran. The lookup is
                                // restarted, and the user must press submit again after it
                                // answers.
                                ToastUtils.toastMsg(getActivity(), "网络错误，请稍候重试");
                                reqBrandByVin(myEditTextsVin.getText().toString().trim());
                            } else {
                                // Any other code means the lookup answered but did not accept the
                                // VIN. The user is asked whether to fall back to the quick
                                // valuation.
                                showTipsDialog();
                            }
                        } else {
                            intentQuickMothed();
                        }
                    }
                }

            }
        } else if (modeRequestFailed) {
            ToastUtils.toastMsg(getActivity(), "网络错误，请稍候重试");
            // The mode request is retried here, and the user must submit again after it succeeds.
            valuationmode();
        }else {

            AppCommon.showWightDialog(getActivity(),"此业务维护中，请稍候重试");
        }
    }

    /**
     * 跳转快速估价页面  快速估价
     */
    private void intentQuickMothed(){
        // Does nothing unless the user is logged in, according to IsLoginUtils.
        if (IsLoginUtils.isLogin(getActivity())) {
            submitOrder();
        }
    }

    /**
     * 精准评估的弹框
     */
    private void showTipsDialog(){

        tipsDialog.setDialogViewTips("提示", "此VIN码无法被识别, 无法精确估价。  是否继续快速估价"
                , "取消", "确定");
        tipsDialog.setOnTipsPssClickListener(new TipsDialog.OnTipsPssClickListener() {
            @Override
            public void tipspass() {
                intentQuickMothed();
                tipsDialog.dismiss();
            }

            @Override
            public void tipscaner() {

                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    /**
     * 提交同行规范协议
     */
    private  void showArticDialog(final String vinCode){
        // The dialog is built only when AppCommon.isFastDoubleClick(2000) returns false, so quick
        // repeat taps do not stack dialogs.
        if (!AppCommon.isFastDoubleClick(2000)){
            articleDialog = new ArticleDialog(getContext(), NewHomePageFragment.inquiryAgreement);
            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                @Override
                public void onAgree() {//这里需要获取vin码，
                    Log.d("ValuationFragment","stausCode=========="+stausCode);
                    // stausCode is checked again on agree because a new VIN lookup may have
                    // changed it while the dialog was open.
                    if ("200".equals(stausCode)) {
                        if (IsLoginUtils.isLogin(getActivity())) {
                            //精准估值
                            RequestParams exactParams = new RequestParams();
                            exactParams.put("userToken", CommonConstant.getUserToken(getContext()));
                            exactParams.put("vin", vinCode);
                            exactParams.put("valuationType",valuation_type);
                            exactParams.put("regDate", mYear+"-"+mMonth);
                            exactParams.put("mileage", fragment_evaluation_mile_edit.getText().toString().trim());
                            exactParams.put("provId", provId);
                            exactParams.put("cityId", city_no);
                            exactParams.put("cityName", city_name);
                            exactParams.put("brandId", brand_id);
                            exactParams.put("brandName", brandname);
                            exactParams.put("seriesId", seriesId);
                            exactParams.put("seriesName", seriesname);
                            exactParams.put("modelId", model.getModel_id());
                            exactParams.put("modelName", model.getModel_name());
                            Intent intent = new Intent(getActivity(), EvaluationMiddleActivity.class);
                            intent.putExtra("exactParams", exactParams);
                            intent.putExtra("vin",vinCode);
                            intent.putExtra("brandId",brand_id);
                            startActivity(intent);
                        }
                    }

                }
            });
            articleDialog.show();
        }
    }

    /**
     * 车型
     *
     */
    @OnClick(R.id.fragment_evaluation_models_text)
    void fragment_evaluation_models_edit(View view){
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        Intent intent = new Intent(getActivity(), BrandSelectActivity.class);
        intent.putExtra("title_name", "选择车型");
        intent.putExtra("is_show_three_level", true);
        intent.putExtra("is_show_header", false);
        intent.putExtra("can_select_all", false);
        // Request code 2 is handled in onActivityResult only when the result code is 8.
        startActivityForResult(intent, 2);
    }

    /**
     * 地区
     *
     */
    @OnClick(R.id.fragment_evaluation_add_text)
    void fragment_evaluation_add_text(View view){
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        Intent intent = new Intent(getActivity(),CitySelectActivity.class);//地区选择
        intent.putExtra("title_name", "选择地区");
        intent.putExtra("is_show_location", false);
        intent.putExtra("is_show_hotcity", false);
        intent.putExtra("is_save_city", false);
        intent.putExtra("can_select_all", false);
        // Request code 3 is handled in onActivityResult only when the result code is 1.
        startActivityForResult(intent, 3);
    }

    /**
     * 公里数限制
     *
     */
    private void setMileEdit(final EditText editMile) {

        // Limits mileage to at most two integer digits and two decimals. Each setText below calls
        // this watcher again, but the trimmed text already passes, so the recursion stops after
        // one extra pass.
        editMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (text.contains(".")) {
                    // index is the first dot and lastIndex the last. A second dot is removed, so
                    // "1.2.3" becomes "1.23".
                    int index = text.indexOf(".");
                    int lastIndex = text.lastIndexOf(".");
                    if (lastIndex != index) {
                        text = new StringBuilder(text).deleteCharAt(lastIndex).toString();
                        editMile.setText(text);
                    }

                    // Anything beyond two digits after the dot is cut, so "1.234" becomes "1.23".
                    if (index + 3 < text.length()) {
                        text = text.substring(0, index + 3);
                        editMile.setText(text);
                    }
                } else {
                    // Without a dot only two digits are kept, so "123" becomes "12".
                    if (text.length() > 2) {
                        text = text.substring(0, 2);
                        editMile.setText(text);
                    }
                    // A leading zero followed by another digit keeps just the zero, so "05"
                    // becomes "0".
                    if (text.length() == 2 && String.valueOf(text.charAt(0)).equals("0") && !String.valueOf(text.charAt(1)).equals(".")) {
                        text = new StringBuilder(text).deleteCharAt(1).toString();
                        editMile.setText(text);
                        editMile.setSelection(text.length());
                    }
                }

                // Moves the cursor to the end after any rewrite, since setText would otherwise
                // place it at the start.
                editMile.setSelection(text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        // Unregisters only if onStart registered, which avoids the exception for an unknown
        // receiver.
        if (receiverRegistered) {
            getContext().unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both the system input method and the custom KeyboardUtil keyboard are hidden when the
        // fragment leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(myEditTextsVin.getWindowToken(), 0);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        myEditTextsVin.requestFocus();

        IntentFilter intentFilter = new IntentFilter();
        // Registers three actions, but onReceive acts only on tag and on
        // QuickEvaluationRecordActivity.sendTag.
        intentFilter.addAction(tag);
        intentFilter.addAction(sendTag);
        intentFilter.addAction(QuickEvaluationRecordActivity.sendTag);
        if (!receiverRegistered) {
            getContext().registerReceiver(broadcastReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    public InquiryRecordModel getRecordModel() {
        // Created lazily with IMAGE_TYPE and then reused, so successive gallery picks overwrite
        // the same model.
        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }

    /**
     * 接收图库选图与VIN码的广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            Log.d("ValuationFragment", "guangbo===========" + intent.getAction());
            Log.d("ValuationFragment","===111111====="+intent.getStringExtra("vin"));
            // Acts only when type is "1" and the EventEntry id is 16. In that case it compresses
            // the first photo and hands it to GetVinActivity to read a VIN.
            if (intent.getAction().equals(tag)) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(intent.getExtras().getString("type"))) {
                            EventEntry entry = (EventEntry) intent.getExtras().getSerializable("photo");
                            if (entry.id == 16) {
                                Logger.d("调用图库" + entry.photos.get(0).getPath());
                                Bitmap bitmap = BitmapUtil.compressImageFromFile(entry.photos.get(0).getPath());
                                String compressPhotoPath = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                                getRecordModel().setPhoto(true);
                                getRecordModel().setCompressPhotoPath(compressPhotoPath);
                                // Brand data from any earlier pick is cleared so GetVinActivity
                                // does not receive stale values.
                                getRecordModel().setBrandId(null);
                                getRecordModel().setBrandName(null);

                                MobclickAgent.onEvent(getActivity(), "HOME_WEIBO_OCR_CLICK");//友盟统计
                                Intent intent = new Intent(getContext(), GetVinActivity.class);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("tag", tag);
                                Log.d("ValuationFragment","ValuationFragment================="+getRecordModel().getCompressPhotoPath());
                                // Started through the activity, so request code 4 comes back to
                                // the host activity's onActivityResult, not this fragment's.
                                getActivity().startActivityForResult(intent, 4);
                            }
                        }
                    }
                });
            }

            if (intent.getAction().equals(QuickEvaluationRecordActivity.sendTag)){
                // Setting the text runs afterTextChanged, so a 17-character VIN from the record
                // screen immediately starts a brand lookup.
                myEditTextsVin.setText(intent.getStringExtra("vin"));
            }

        }
    };

    /**************************5——————————键盘的使用*********************************/
    KeyboardUtil keyboardUtil;

    /**
     * Sets up the VIN field for the app's own keyboard. It forces capitals, limits the accepted
     * characters and length, and shows KeyboardUtil instead of the system input method.
     */
    void keymapSystem() {
        EditUtils.allCapitalLetters(myEditTextsVin);
        myEditTextsVin.requestFocus();//获取焦点
        myEditTextsVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on finger-up only. It posts MessageEvent 999 and stops the system keyboard
                // from appearing: on old releases by clearing the input type, on newer ones
                // through the hidden soft-input mode and setShowSoftInputOnFocus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    EventBus.getDefault().post(new MessageEvent(999, null));
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        myEditTextsVin.setInputType(InputType.TYPE_NULL);
                    } else {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            // Reflection calls EditText.setShowSoftInputOnFocus(false). If the
                            // lookup fails, the exception is only printed and the custom keyboard
                            // is still shown.
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(myEditTextsVin, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    hideKeyboard();
                    if (keyboardUtil == null) {
                        // The keyboard is created once on the first touch and reused. Other
                        // handlers check it for null because it does not exist before that touch.
                        keyboardUtil = new KeyboardUtil(getActivity(), getActivity(), myEditTextsVin, R.id.keyboard_inqury3);
                    }
                    keyboardUtil.showKeyboard();
                }
                // Returning false lets the EditText still handle the touch, for example to place
                // the cursor.
                return false;
            }
        });
        //关键代码
        myEditTextsVin.setTransformationMethod(new AllCapTransformationMethod());
        // DialerKeyListener is subclassed so only the characters listed in the
        // login_only_can_input string resource are accepted.
        myEditTextsVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();//获取允许输入的字符
                return data;
            }
        });

        //关键监听判断键盘
        myEditTextsVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A LengthFilter of 17 is set again on every change, so the field never holds more
                // than 17 characters.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);// 不能超过17个字符
                myEditTextsVin.setFilters(fArray);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the input method only when it is active for the VIN field, and returns whether it
        // did.
        if (imm.isActive(myEditTextsVin)) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 from BrandSelectActivity carries the brand, series and model beans. Brand
        // and series fill the ids and names that both submit paths send.
        if (requestCode == 2 && resultCode == 8) {
            Bundle mBundle = data.getExtras();                                                    //选择 车型的回调
            BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) mBundle.getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean modelSeries = (BrandTwoEntity.SeriesListBean) mBundle.getSerializable("brand_series_model");
            model = (ModelType.ModelListBean) mBundle.getSerializable("brand_model_model");
            names = modelSeries.getSeries_name();
            brand_id = brandModel.getBrand_id();
            brand_name = brandModel.getBrand_name();
            fragment_evaluation_models_edit.setText(model.getModel_name());

            Log.d("ValuationFragment", "车名码====" + model.getModel_name());

            seriesname = modelSeries.getSeries_name(); //车系名字
            seriesId = modelSeries.getSeries_id();
           carname = model.getModel_name(); //车型名字
            brandname = brandModel.getBrand_name();
            id = modelSeries.getSeries_id();//车系
            Log.d("ValuationFragment", "zheeshosss  ===========" + modelSeries.getSeries_name() + "wobuzhidao====" + modelSeries.getSeries_group_name()
                    +"what???==="+modelSeries.getSeries_id());
            Log.d("ValuationFragment", "brandListBean:" + brandModel.getBrand_id() + "====" + brandModel.getBrand_name() + "====="
                    + brandModel.getImage() + "===" + brandModel.getInitial() + "=====" + brandModel.getTarget());


            // Series name and model name joined by a space.
            webName = names + " " + model.getModel_name();
        }
        if (requestCode == 3 && resultCode == 1) {
            city_name = data.getStringExtra("city_name");
            city_no = data.getStringExtra("city_id");
            pro_name = data.getStringExtra("pro_name");
            // provId and city_id are kept for the submit parameters, and only the city name is
            // shown.
            provId = data.getStringExtra("provId");
            fragment_evaluation_add_text.setText(city_name);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows a character counter, for example "5/17" after five characters, along with the clear
     * button. Reaching exactly 17 starts a brand lookup in upper case, while any other non-empty
     * length hides the price hint.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {//表示输入正确
            maintenance_txt_inquiry_indicator.setVisibility(View.VISIBLE);
            maintenance_txt_inquiry_indicator.setText(s.length() + "/17");//17位数
            image_all_dele_vin.setVisibility(View.VISIBLE);
            if (s.length() == 17) {//输入有效输入17位，
                reqBrandByVin(s.toString().toUpperCase());
            } else {
                fragment_valuation_record_pay.setVisibility(View.GONE);
            }

        } else {
            maintenance_txt_inquiry_indicator.setVisibility(View.GONE);
            image_all_dele_vin.setVisibility(View.GONE);
        }
    }

    /**
     * 获取金额 查询品牌回调接口
     *
     * @param vin VIN码
     */
    private void reqBrandByVin(String vin) {

        // Posts the VIN with is_text=1 and the user id. The response sets stausCode and, when the
        // brand is supported, shows the price hint under the VIN field.
        VolleyUtil.post(Config.BRAND_ID).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

                Log.d("ValuationFragment","response==============="+response);

                JSONObject json;
                try {
                    json = new JSONObject(response);
                    // Stored before the code is checked, so any non-200 code also reaches
                    // submissionValuation and leads to the tips dialog.
                    stausCode = json.getString("code");

                    if (json.getString("code").equals("200")) {
                        JSONObject json_brand = json.getJSONObject("data");
                        // brand_status 0 means the server refuses this brand. Its brand_msg is
                        // shown and the price hint is cleared and hidden.
                        if (0 == json_brand.getInt("brand_status")) {
                            AppCommon.showWightDialog(getContext(), json_brand.getString("brand_msg"));
                            fragment_valuation_record_pay.setText("");
                            fragment_valuation_record_pay.setVisibility(View.GONE);

                        } else {
                            fragment_valuation_record_pay.setVisibility(View.VISIBLE);

                            final String strMonery = json_brand.getString("brand_price");
                            final int strLength=strMonery.length();
                            final String strMsg="填写该车辆VIN码查车况报告（需花费"+strMonery+"元），根据车况报告估价更精准";
                            final SpannableString spannableString = new SpannableString(strMsg);

                            // The 18 characters before the price are colored by nothing. The span
                            // starts at index 18 and covers the price itself, so a price of "30"
                            // colors indices 18 to 20.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF842F")), 18, strLength+18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Log.e("ValuationFragment","spannableString:"+spannableString);
                            fragment_valuation_record_pay.post(new Runnable() {
                                @Override
                                public void run() {
                                    fragment_valuation_record_pay.setText(spannableString);
                                }
                            });
                        }
                        // Volley delivers this callback on the main thread, so this clear runs
                        // first. The posted Runnable then sets the spannable afterwards, and in
                        // the brand_status 0 branch the text simply stays empty.
                        fragment_valuation_record_pay.setText("");
                    } else {
                        AppCommon.showWightDialog(getContext(), "该品牌暂无查询");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                // Clearing the code makes the next submit with a 17-character VIN show the network
                // error and retry the lookup.
                stausCode = null;
            }
        }).build().addParam("vin", vin.toUpperCase()).addParam("is_text", "1").addParam("user_id", CommonConstant.getUserID(getContext()))
                .start();
    }

    /**
     * 提交快速估价订单
     *
     */
    private void submitOrder() {
        // Every field comes from the current form state. Model values fall back to the empty
        // ModelListBean if no model was ever picked.
        RequestParams params = new RequestParams();
        params.put("userToken", CommonConstant.getUserToken(getActivity()));
        params.put("valuationType",valuation_type);
        params.put("regDate", mYear+"-"+mMonth);
        params.put("mileage", fragment_evaluation_mile_edit.getText().toString().trim());
        params.put("provId", provId);
        params.put("cityId", city_no);
        params.put("cityName", city_name);
        params.put("brandId", brand_id);
        params.put("brandName", brandname);
        params.put("seriesId", seriesId);
        params.put("seriesName", seriesname);
        params.put("modelId", model.getModel_id());
        params.put("modelName", model.getModel_name());

        HttpUtil.post(Config.EVALUATION_RECORD_URL_V2, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response = new String(bytes);
                Log.e("response",response);
                ValuationBean baseBean = JsonUtils.jsonToBean(response, ValuationBean.class);
                // A code of 200 opens the details screen with the returned token. Any other code
                // shows the server's message.
                if (baseBean.getCode() == 200){
                    Intent intent = new Intent(getContext(), FreeEvaluationDetailsActivity2.class);
                    intent.putExtra("token", baseBean.getData().getToken());
                    getContext().startActivity(intent);
                }else {
                    Toast.makeText(getContext(), baseBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(getContext(), "对不起，出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the dialog once per view creation. It offers the quick valuation record list, staying
     * on this form, or the car source page.
     */
    private void createSuccessDialog() {
        successDialog = new CommitSuccessDialog(getContext());
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void showRecord() {
                successDialog.dismiss();
                Intent intent = new Intent(getContext(), NewHomeActivity.class);
                intent.putExtra("message", 811);//811 表示跳转到快速估价记录页面
               intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//将底层的跳转edtivity全部关闭
                startActivity(intent);
            }

            @Override
            public void continueInquiry() {
                successDialog.dismiss();
            }

            @Override
            public void gotoCarSource() {
                successDialog.dismiss();
                Intent intent = new Intent(getContext(), NewHomeActivity.class);
                intent.putExtra("message", 808);//808 表示跳转到车源页面
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//将底层的activity全部关闭
                startActivity(intent);
            }
        });
        successDialog.setCancelable(false);
        // Consumes the first back press, so the dialog can be closed only through its buttons, in
        // line with setCancelable(false).
        successDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * Called through FunctionManager by the name passed as methodName to the VIN scanner. Setting
     * the text then runs the length and lookup logic in afterTextChanged.
     */
    @FunctionAnnotation
    private void setValuationVin(String vin) {
        myEditTextsVin.setText(vin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bind from onAttach so FunctionManager no longer targets this fragment.
        FunctionManager.getInstance().unbind(this);
    }
}
