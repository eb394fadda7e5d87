/*
 * Shows an evaluation result as one vertical list. init chains seven single-row section adapters
 * into one DelegateAdapter on rv_list: header, quick valuation, scan title, VIN scan form, yearly
 * trend, nearby prices and province prices. It then calls requestData, which posts the token and
 * parses the reply into mEvaluationDetailBean and mData. It sorts the info entries into
 * infoBean1–3, resizes the year and scan-title sections, refreshes the list and pushes summary
 * fields to the hosting FreeEvaluationDetailsActivity2; while vStatus is "1" it repeats every
 * three seconds. Each section's onBindViewHolder reads those shared fields at bind time, so the
 * data-driven sections leave their fields unfilled until a reply with code 200 arrives. The VIN
 * form fetches a report fee at 17 characters, opens the scanner naming setVinCode as the receiving
 * method, and starts the checkout screen; FunctionManager registration spans init to onDestroy.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.EvaluationDetailBean;
import com.mirotor.newAntQueen.bean.EvaluationPayBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.StringUtils;
import com.mirotor.newAntQueen.widget.SimpleHistogram;
import com.mirotor.newAntQueen.widget.SimpleLineChart;
import com.mirotor.newAntQueen.widget.SimpleLineChart2;

import org.apache.http.Header;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Fragment whose fields act as shared state between requestData, which writes them, and the
 * section adapters and click handlers, which read them. mData and infoBean1–3 stay null until the
 * first reply with code 200.
 */
public class FreeEvaDetailFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Data part of the newest reply with code 200; each poll reassigns it, and sections pick up
     * the new values on the next refresh.
     */
    EvaluationDetailBean.DataBean mData;
    /**
     * isShowScanner flips on each tap of the scan-title link; scannerCount mirrors it as 1 or 0
     * and becomes the scan form's row count.
     */
    boolean isShowScanner = false;
    int scannerCount = 0;
    int placeholderHeight = 0;
    /**
     * Taken from the host activity in init and sent as the token parameter of every detail
     * request, polls included.
     */
    private String token;
    BaseDelegeteAdapter topAdapter, rapidValuationAdapter, scanningTitleAdapter, scanningAdapter, placeholderAdapter,
            priceForYearAdapter, priceForNearAdapter, priceForProvinceAdapter;
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    EvaluationDetailBean mEvaluationDetailBean;
    /**
     * Filled by condition in requestData: infoBean1 from "excellent", infoBean2 from "good",
     * infoBean3 from "normal". A reply lacking one of these conditions leaves that field with its
     * earlier value.
     */
    EvaluationDetailBean.DataBean.InfoBean infoBean1, infoBean2, infoBean3;
    /**
     * Copied from each successful reply and passed as extras to NewEvaluationActivity; before the
     * first successful reply they are all null.
     */
    String brandName, brandId, modelName, modelId, seriesName, seriesId, cityName, cityId, proId, time, licheng,
            mModelPrice, mImgUrl, dischargeStandard;
    MyEditTexts vce_vin;
    String vin;
    /**
     * Once non-empty, the scan form's bind no longer replaces it with the activity's VIN, so a
     * scanned or searched code survives rebinds.
     */
    String vinCode = "";//车辆vin码
    /**
     * Created on the first touch release on vce_vin and reused for every later touch.
     */
    KeyboardUtil keyboardUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_evaluation_details;
    }

    @Override
    protected void init(View view) {
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // The cast requires the host to be FreeEvaluationDetailsActivity2; any other host throws
        // ClassCastException here, outside the try block.
        token = ((FreeEvaluationDetailsActivity2) getActivity()).getToken();
        try {
            // Registers this fragment so its @FunctionAnnotation methods, setVinCode and
            // getEvaluationData, can be reached through FunctionManager; onDestroy undoes this.
            FunctionManager.getInstance().bind(FreeEvaDetailFragment.this);
            rv_list.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            rv_list.setRecycledViewPool(viewPool);
            // Allows up to ten pooled views of view type 0 in the shared pool.
            viewPool.setMaxRecycledViews(0, 10);

            // The order of these calls fixes the on-screen order of the sections and so the
            // adapter positions counted across them.
            delegateAdapter.addAdapter(getTopAdapter());
            delegateAdapter.addAdapter(getRapidValuationAdapter());
            delegateAdapter.addAdapter(getScanningTitleAdapter());
            delegateAdapter.addAdapter(getScanningAdapter());
            delegateAdapter.addAdapter(getPriceForYearAdapter());
            delegateAdapter.addAdapter(getPriceForNearAdapter());
            delegateAdapter.addAdapter(getPriceForProvinceAdapter());
            // The adapter must be set and every section created before requestData runs, because
            // its reply handler resizes priceForYearAdapter and scanningTitleAdapter directly and
            // then refreshes delegateAdapter.
            rv_list.setAdapter(delegateAdapter);

            //请求接口数据
            requestData();
        } catch (Exception e) {
            // Any exception during setup is only logged; the list then keeps whatever was attached
            // before the failure, and the scroll listener below is still added.
            Log.e("数据异常", e.toString());
        }


        // Only logs each vertical scroll delta; it changes no state.
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("aaaaaaaaa", "onScrolled-------" + dy);
            }
        });
    }

    /**
     * 专业查询 输入vin码
     */
    final void setEdtInquiryProfessionalVin() {
        // Runs on every bind of the scan form, so each rebind installs the uppercase handling and
        // touch and key listeners on the vce_vin instance just bound.
        EditUtils.allCapitalLetters(vce_vin);

        //触摸时隐藏系统键盘并弹出自定义键盘
        vce_vin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event, not only on release. Example: with the header, quick
                // valuation, scan title and scan form at one row each (positions 0 to 3), position
                // 4 is the yearly trend row. When the scan title or trend section has zero rows,
                // the row at 4 shifts.
                rv_list.scrollToPosition(4);
                // Only a touch release swaps keyboards. Returning false leaves the event to the
                // EditText itself, so focus and cursor placement still happen.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On API 10 and below, clearing the input type keeps the system keyboard away.
                    // Later versions hide it at window level and turn off setShowSoftInputOnFocus
                    // through reflection.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        vce_vin.setInputType(InputType.TYPE_NULL);
                    } else {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            // A reflection failure is only printed; the custom keyboard below is
                            // shown either way.
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(vce_vin, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The custom keyboard is built once with the vce_vin present at that moment
                    // and is shown again on every later release.
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(getActivity(), getActivity(), vce_vin, R.id.keyboard_view);
                    }
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });

        //设置全键盘且大写
        vce_vin.setTransformationMethod(new AllCapTransformationMethod());
        // The key listener limits typed characters to those in R.string.login_only_can_input.
        // getInputType reports the password variation, while the transformation above controls how
        // the text is displayed.
        vce_vin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                // The allowed characters are read from resources on every call rather than cached.
                char data[] = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }
        });
    }

    /**
     * 顶部
     *
     * @return
     */
    private BaseDelegeteAdapter getTopAdapter() {
        if (topAdapter == null) {
            // Single row. Logo, model, city, registration date, mileage and emission standard are
            // filled only after a reply with code 200; before that the layout shows its defaults.
            topAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_top, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    try {
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            ImageView iv_car_logo = (ImageView) baseViewHolder.getView(R.id.iv_car_logo);
                            // The same drawable serves while the image loads and when loading
                            // fails.
                            Glide.with(mContext)
                                    .load(mData.getImgUrl())
                                    .placeholder(com.mirotor.antqueen.R.drawable.logo_zhanweu)
                                    .error(com.mirotor.antqueen.R.drawable.logo_zhanweu)
                                    .into(iv_car_logo);
                            baseViewHolder.setText(R.id.tv_car_model, mEvaluationDetailBean.getData().getModelName());

                            //城市
                            baseViewHolder.setText(R.id.tv_city, mData.getCityName());
                            //购车时间
                            baseViewHolder.setText(R.id.tv_time, mData.getRegDate());
                            //里程
                            baseViewHolder.setText(R.id.tv_mileage, mEvaluationDetailBean.getData().getMileage() + "万公里");
                            //排放
                            baseViewHolder.setText(R.id.tv_discharge, mEvaluationDetailBean.getData().getDischargeStandard());
                        }
                    } catch (Exception e) {
                        // Any exception while filling, such as a missing field, is logged, and the
                        // row keeps whatever was set before the failure.
                        Log.e("数据异常", "getTopAdapter");
                    }
                }
            };
        }


        return topAdapter;
    }

    /**
     * 快速估值
     *
     * @return
     */
    private BaseDelegeteAdapter getRapidValuationAdapter() {
        if (rapidValuationAdapter == null) {
            // Single row showing the new-car model price above three condition columns, with three
            // tabs that choose which price set fills the columns. On bind the middle tab's figures
            // are shown, while the tab styling is left as the layout defines it.
            rapidValuationAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_rapid_valuation, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);

                        RelativeLayout rlLeft, rlMiddle, rlRight;
                        TextView tv1, tv2, tv3;
                        ImageView line1, line2, line3;

                        rlLeft = (RelativeLayout) baseViewHolder.getView(R.id.rl1);
                        rlMiddle = (RelativeLayout) baseViewHolder.getView(R.id.rl2);
                        rlRight = (RelativeLayout) baseViewHolder.getView(R.id.rl3);

                        tv1 = (TextView) baseViewHolder.getView(R.id.tv1);
                        tv2 = (TextView) baseViewHolder.getView(R.id.tv2);
                        tv3 = (TextView) baseViewHolder.getView(R.id.tv3);

                        line1 = (ImageView) baseViewHolder.getView(R.id.line1);
                        line2 = (ImageView) baseViewHolder.getView(R.id.line2);
                        line3 = (ImageView) baseViewHolder.getView(R.id.line3);

                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            //新车参模的数据
                            baseViewHolder.setText(R.id.tv_model_price, mEvaluationDetailBean.getData().getModelPrice());

                            //中间的数据
                            setMiddleData(baseViewHolder);
                        }

                        // Each handler first calls resetStatus and then styles its own tab, so
                        // after any click exactly one tab is bold, orange and underlined. The
                        // handlers are reattached on every bind of this row.
                        rlLeft.setOnClickListener(v -> {
                            //先还原状态
                            resetStatus(baseViewHolder);
                            //然后点中的设置状态
                            tv1.setTypeface(Typeface.DEFAULT_BOLD);
                            tv1.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
                            line1.setVisibility(View.VISIBLE);
                            //设置左中右的数据区
                            setLeftData(baseViewHolder);
                        });
                        rlMiddle.setOnClickListener(v -> {
                            //先还原状态
                            resetStatus(baseViewHolder);
                            //然后点中的设置状态
                            tv2.setTypeface(Typeface.DEFAULT_BOLD);
                            tv2.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
                            line2.setVisibility(View.VISIBLE);
                            //设置左中右的数据区
                            setMiddleData(baseViewHolder);
                        });
                        rlRight.setOnClickListener(v -> {
                            //先还原状态
                            resetStatus(baseViewHolder);
                            //然后点中的设置状态
                            tv3.setTypeface(Typeface.DEFAULT_BOLD);
                            tv3.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
                            line3.setVisibility(View.VISIBLE);
                            //设置左中右的数据区
                            setRightData(baseViewHolder);
                        });
                    } catch (Exception e) {
                        Log.e("数据异常", "getRapidValuationAdapter");
                    }
                }
            };
        }

        return rapidValuationAdapter;
    }

    /**
     * 重置选项的状态
     */
    final void resetStatus(BaseViewHolder baseViewHolder) {
        // Returns all three tabs to grey, regular weight and hidden underline. The tab click
        // handlers depend on this running before they highlight one tab.
        baseViewHolder.setTextColor(R.id.tv1, mContext.getResources().getColor(R.color.color_9b9b9b));
        baseViewHolder.setTextColor(R.id.tv2, mContext.getResources().getColor(R.color.color_9b9b9b));
        baseViewHolder.setTextColor(R.id.tv3, mContext.getResources().getColor(R.color.color_9b9b9b));
        baseViewHolder.setTextStyle(R.id.tv1, Typeface.DEFAULT);
        baseViewHolder.setTextStyle(R.id.tv2, Typeface.DEFAULT);
        baseViewHolder.setTextStyle(R.id.tv3, Typeface.DEFAULT);
        baseViewHolder.setVisibility(R.id.line1, false);
        baseViewHolder.setVisibility(R.id.line2, false);
        baseViewHolder.setVisibility(R.id.line3, false);
    }


    /**
     * 设置右边的数据
     */
    final void setRightData(BaseViewHolder baseViewHolder) {
        // Dealer selling prices. Each column gets a single price on top and a low-to-high range
        // below; for example, low 8.2 and high 9.1 show as "8.2万~9.1万". In all three set*Data
        // methods excellent fills the middle column, good the left and normal the right.
        baseViewHolder.setText(R.id.tv_middle_top, infoBean1.getDealer_price() + "");
        baseViewHolder.setText(R.id.tv_middle_bottom, infoBean1.getDealer_low_sold_price() + "万~" + infoBean1.getDealer_high_sold_price() + "万");
        baseViewHolder.setText(R.id.tv_left_top, infoBean2.getDealer_price() + "");
        baseViewHolder.setText(R.id.tv_left_bottom, infoBean2.getDealer_low_sold_price() + "万~" + infoBean2.getDealer_high_sold_price() + "万");
        baseViewHolder.setText(R.id.tv_right_top, infoBean3.getDealer_price() + "");
        baseViewHolder.setText(R.id.tv_right_bottom, infoBean3.getDealer_low_sold_price() + "万~" + infoBean3.getDealer_high_sold_price() + "万");
    }

    /**
     * 设置中间的数据
     */
    final void setMiddleData(BaseViewHolder baseViewHolder) {
        // Same column layout with dealer buying prices. It also runs on every bind of the quick
        // valuation row after a reply with code 200.
        baseViewHolder.setText(R.id.tv_middle_top, infoBean1.getDealer_buy_price() + "");
        baseViewHolder.setText(R.id.tv_middle_bottom, infoBean1.getDealer_low_buy_price() + "万~" + infoBean1.getDealer_high_buy_price() + "万");
        baseViewHolder.setText(R.id.tv_left_top, infoBean2.getDealer_buy_price() + "");
        baseViewHolder.setText(R.id.tv_left_bottom, infoBean2.getDealer_low_buy_price() + "万~" + infoBean2.getDealer_high_buy_price() + "万");
        baseViewHolder.setText(R.id.tv_right_top, infoBean3.getDealer_buy_price() + "");
        baseViewHolder.setText(R.id.tv_right_bottom, infoBean3.getDealer_low_buy_price() + "万~" + infoBean3.getDealer_high_buy_price() + "万");
    }

    /**
     * 设置左边的数据
     */
    final void setLeftData(BaseViewHolder baseViewHolder) {
        // Same column layout with individual prices: individual_price on top and the individual
        // sold range below.
        baseViewHolder.setText(R.id.tv_middle_top, infoBean1.getIndividual_price() + "");
        baseViewHolder.setText(R.id.tv_middle_bottom, infoBean1.getIndividual_low_sold_price() + "万~" + infoBean1.getIndividual_high_sold_price() + "万");
        baseViewHolder.setText(R.id.tv_left_top, infoBean2.getIndividual_price() + "");
        baseViewHolder.setText(R.id.tv_left_bottom, infoBean2.getIndividual_low_sold_price() + "万~" + infoBean2.getIndividual_high_sold_price() + "万");
        baseViewHolder.setText(R.id.tv_right_top, infoBean3.getIndividual_price() + "");
        baseViewHolder.setText(R.id.tv_right_bottom, infoBean3.getIndividual_low_sold_price() + "万~" + infoBean3.getIndividual_high_sold_price() + "万");
    }

    /**
     * 扫描估价标题
     *
     * @return
     */
    private BaseDelegeteAdapter getScanningTitleAdapter() {
        if (scanningTitleAdapter == null) {
            // Single row whose count requestData sets from showValuationBtn. Its underlined link
            // toggles the scan form section.
            scanningTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_scanning_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    TextView tv_show_scanner = (TextView) baseViewHolder.getView(R.id.tv_show_scanner);
                    tv_show_scanner.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_show_scanner.getPaint().setAntiAlias(true);
                    tv_show_scanner.setOnClickListener(v -> {
                        isShowScanner = !isShowScanner;
                        // Example: the scan form starts at one row with isShowScanner false. The
                        // first tap makes it true and the count 1, so the form stays visible and
                        // the link reads "点击收起". The second tap gives false and 0, hiding the
                        // form.
                        scannerCount = isShowScanner ? 1 : 0;
                        scanningAdapter.setItemCount(scannerCount);
                        scanningAdapter.notifyDataSetChanged();
                        tv_show_scanner.setText(isShowScanner ? "点击收起" : "点击获取");
                    });
                }
            };
        }

        return scanningTitleAdapter;
    }

    /**
     * 扫描估价
     *
     * @return
     */
    private BaseDelegeteAdapter getScanningAdapter() {
        if (scanningAdapter == null) {
            // Rebinding this row is how new state reaches the form: setVinCode and the scan-title
            // toggle both trigger a rebind through notifyDataSetChanged.
            scanningAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_scanning, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    // The field is repointed to the view bound now. setEdtInquiryProfessionalVin
                    // and the search handler read this field, so they act on the latest bound
                    // form.
                    vce_vin = (MyEditTexts) baseViewHolder.getView(R.id.vce_vin);
                    TextView length, tv_search;
                    length = (TextView) baseViewHolder.getView(R.id.tv_length);
                    tv_search = (TextView) baseViewHolder.getView(R.id.tv_search);

                    //精准评估
                    RelativeLayout rl_accurate_eva = (RelativeLayout) baseViewHolder.getView(R.id.rl_accurate_eva);

                    setEdtInquiryProfessionalVin(); //专业查询vin输入

                    //从activity获取vin码, unless one is held already (handed back by the scanner through setVinCode, or searched)
                    if (TextUtils.isEmpty(vinCode)) {
                        vinCode = ((FreeEvaluationDetailsActivity2) getActivity()).getVin();
                    }
                    // The activity may return null or an empty VIN; the field's text is then left
                    // as it is.
                    if (vinCode != null && !TextUtils.isEmpty(vinCode)) {
                        vce_vin.setText(vinCode);
                    }

                    // Passes the values copied in requestData, all null before the first
                    // successful reply. pos is always 1.
                    rl_accurate_eva.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, NewEvaluationActivity.class)
                                .putExtra("brandName", brandName)
                                .putExtra("seriesName", seriesName)
                                .putExtra("modelName", modelName)
                                .putExtra("brandId", brandId)
                                .putExtra("seriesId", seriesId)
                                .putExtra("modelId", modelId)
                                .putExtra("proId", proId)
                                .putExtra("cityId", cityId)
                                .putExtra("cityName", cityName)
                                .putExtra("time", time)
                                .putExtra("licheng", licheng)
                                .putExtra("dischargeStandard", dischargeStandard)
                                .putExtra("pos", 1);
                        startActivity(intent);
                    });


                    //输入vin，显示字符个数
                    vce_vin.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Updates the length counter on every change, including setText from a
                            // rebind.
                            length.setText(String.valueOf(s.length()));

                            // The fee request fires each time the length becomes exactly 17, and
                            // only after a detail reply exists. Typing an 18th character and
                            // deleting it sends the request again.
                            if (s.length() == 17) {
                                if (mEvaluationDetailBean != null) {
                                    //获取车况报告的费用
                                    RequestParams mRequestParams = new RequestParams();
                                    EvaluationDetailBean.DataBean mData = FreeEvaDetailFragment.this.mData;
                                    mRequestParams.put("vin", s.toString());
                                    mRequestParams.put("user_token", CommonConstant.getUserToken(mContext));
                                    HttpUtil.post(Config.BRAND_ID_1_2, mRequestParams, new AsyncHttpResponseHandler() {
                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                            // The response bytes are decoded with the platform
                                            // default charset.
                                            String result = new String(responseBody);
                                            Log.e("response >>>>", result);
                                            EvaluationPayBean evaluationPayBean = JsonUtils.jsonToBean(result, EvaluationPayBean.class);
                                            // Any code other than 200 leaves the hint unchanged,
                                            // and onFailure below does nothing either.
                                            if (evaluationPayBean.getCode() == 200) {
                                                String pay_money = evaluationPayBean.getData().getPay_money();
                                                // The full sentence, the fee plus 元 as the part to
                                                // mark, and the color #FF602A go to heightLight. For
                                                // example, pay_money "30" marks "30元".
                                                baseViewHolder.setText(R.id.tv_price_hint, StringUtils.heightLight("填写该车辆VIN码查车况报告（需花费" + pay_money + "元），根据车况报告估价更精准", pay_money + "元", "#FF602A"));
                                            }
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                        }
                                    });
                                }
                            }
                        }
                    });

                    //点击跳转到扫描仪页面
                    ImageView iv_scanner = (ImageView) baseViewHolder.getView(R.id.iv_scanner);
                    // The extra names setVinCode, this fragment's @FunctionAnnotation method that
                    // stores a received VIN and rebinds the form.
                    iv_scanner.setOnClickListener(v -> {
                        //点击扫描仪跳转到扫描仪页面
                        Intent intent = new Intent(mContext, EtVinScanActivity.class);
                        //方法名：用于返回数据的method
                        intent.putExtra("methodName", "setVinCode");
                        startActivity(intent);
                    });

                    //查询
                    tv_search.setOnClickListener(v -> {
                        // The typed text is stored before the mData check, so even when nothing
                        // opens, a later rebind keeps showing it.
                        vinCode = vce_vin.getText().toString();
                        // mData is null until the first successful response; the checkout needs
                        // it, so a search tapped earlier opens nothing.
                        if (mData == null) {
                            return;
                        }

                        Intent intent = new Intent(mContext, EvaluationMiddleActivity.class);
                        intent.putExtra("vin", vinCode);
                        intent.putExtra("type", 2);
                        intent.putExtra("brandId", mData.getBrandId());
                        intent.putExtra("valuationType", mData.getValuationType());
                        // Detail data has loaded here, so exactParams always goes with the VIN,
                        // type and brand extras.
                        if (mEvaluationDetailBean != null) {
                            RequestParams mPayRequestParams = new RequestParams();
                            mPayRequestParams.put("userToken", CommonConstant.getUserToken(mContext));
                            mPayRequestParams.put("vin", vinCode);
                            mPayRequestParams.put("brandId", mData.getBrandId());
                            // is_auto_coupon is always sent as 1.
                            mPayRequestParams.put("is_auto_coupon", 1);
                            mPayRequestParams.put("modelId", mData.getModelId());
                            mPayRequestParams.put("regDate", mData.getRegDate());
                            mPayRequestParams.put("mileage", mData.getMileage());
                            mPayRequestParams.put("cityId", mData.getCityId());
                            mPayRequestParams.put("provId", mData.getProvId());
                            mPayRequestParams.put("cityName", mData.getCityName());
                            mPayRequestParams.put("modelName", mData.getModelName());
                            mPayRequestParams.put("brandName", mData.getBrandName());
                            mPayRequestParams.put("seriesName", mData.getSeriesName());
                            mPayRequestParams.put("seriesId", mData.getSeriesId());

                            // RequestParams goes through the Serializable overload of putExtra, so
                            // the receiver has to read it as a serializable extra.
                            intent.putExtra("exactParams", mPayRequestParams);
                        }
                        startActivity(intent);
                    });
                }
            };
        }

        return scanningAdapter;
    }


    /**
     * 近一年价格走势
     *
     * @return
     */
    private BaseDelegeteAdapter getPriceForYearAdapter() {
        if (priceForYearAdapter == null) {
            // Single row that requestData sets to 0 or 1 depending on whether future prices exist.
            priceForYearAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_year_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            EvaluationDetailBean.DataBean.FutureDataBean futureData = mData.getFutureData();

                            SimpleLineChart simpleLineChart = (SimpleLineChart) baseViewHolder.getView(R.id.slc_year);
                            simpleLineChart.setMode(SimpleLineChart.MODE_ONE);
                            // The price list and x-axis labels are passed in that order, the same
                            // shape the nearby and province charts receive.
                            simpleLineChart.setData(futureData.getPrice(), futureData.getX());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getPriceForYearAdapter");
                    }
                }
            };
        }

        return priceForYearAdapter;
    }

    /**
     * 附近车型价格
     *
     * @return
     */
    private BaseDelegeteAdapter getPriceForNearAdapter() {
        if (priceForNearAdapter == null) {
            // Stays at one row whatever the data. It draws on SimpleLineChart2 while using the
            // mode constant defined in SimpleLineChart.
            priceForNearAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_near_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    try {
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            SimpleLineChart2 simpleLineChart2 = (SimpleLineChart2) baseViewHolder.getView(R.id.slc_near);
                            simpleLineChart2.setMode(SimpleLineChart.MODE_ONE);
                            simpleLineChart2.setData(mEvaluationDetailBean.getData().getPriceData().getPrice(), mEvaluationDetailBean.getData().getPriceData().getX());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getPriceForNearAdapter");
                    }
                }
            };
        }

        return priceForNearAdapter;
    }


    /**
     * 各省份价格
     *
     * @return
     */
    private BaseDelegeteAdapter getPriceForProvinceAdapter() {
        if (priceForProvinceAdapter == null) {
            // Always one row. The histogram gets province prices and labels once a reply with code
            // 200 is in.
            priceForProvinceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_province_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            SimpleHistogram simpleHistogram = (SimpleHistogram) baseViewHolder.getView(R.id.sh_province);
                            simpleHistogram.setData(mEvaluationDetailBean.getData().getProvData().getPrice(), mEvaluationDetailBean.getData().getProvData().getX());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getPriceForProvinceAdapter");
                    }
                }
            };
        }

        return priceForProvinceAdapter;
    }

    /**
     * 请求接口数据
     */
    final void requestData() {
        // Posts to the detail endpoint with only the token. Each success reparses the whole reply
        // and overwrites the shared fields, so a poll refreshes every section with the server's
        // latest values.
        VolleyUtil.post(Config.VALUATION_GET_DETAIL)
                .setCallBack(new CallBack() {
                    private String mReportUrl;

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Replaced even when the code is not 200. Sections then skip filling,
                            // since they check this object, while mData keeps its earlier values.
                            mEvaluationDetailBean = JsonUtils.jsonToBean(response, EvaluationDetailBean.class);

                            if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                                mData = mEvaluationDetailBean.getData();  //获取数据
                                List<EvaluationDetailBean.DataBean.InfoBean> info = mEvaluationDetailBean.getData().getInfo();
                                // Entries are matched by condition, not by position. For example,
                                // info ordered normal, excellent, good sets infoBean3 from index
                                // 0, infoBean1 from 1 and infoBean2 from 2. A condition repeated
                                // later in the list wins, and unknown ones are skipped.
                                for (int i = 0; i < info.size(); i++) {
                                    switch (info.get(i).getCondition()) {
                                        case "excellent":
                                            infoBean1 = mData.getInfo().get(i);
                                            break;
                                        case "good":
                                            infoBean2 = mData.getInfo().get(i);
                                            break;
                                        case "normal":
                                            infoBean3 = mData.getInfo().get(i);
                                            break;
                                    }
                                }

                                //是否显示近一年价格走势
                                List<String> futurePrice = mData.getFutureData().getPrice();
                                // A null or empty price list gives 0 rows, hiding the trend
                                // section; any non-empty list gives 1.
                                priceForYearAdapter.setItemCount((futurePrice == null || futurePrice.size() == 0) ? 0 : 1);
                                priceForYearAdapter.notifyDataSetChanged();

                                //是否显示点击获取扫描估价
                                String showValuationBtn = mData.getShowValuationBtn();
                                // The string becomes the row count directly: "1" shows the scan
                                // title and "0" hides it. A non-integer value throws, and the
                                // catch below then skips every later step, polling and the
                                // activity updates included.
                                scanningTitleAdapter.setItemCount(Integer.parseInt(showValuationBtn));
                                scanningTitleAdapter.notifyDataSetChanged();

                                // Rebinds all sections so each onBindViewHolder reads the values
                                // just stored.
                                delegateAdapter.notifyDataSetChanged();

                                //如果估价没有完成，轮询
                                String vStatus = mData.getVStatus();
                                // While vStatus is "1", another request follows three seconds
                                // after each success, so a pending valuation is polled until a
                                // reply carries another status. A failed request ends polling,
                                // because onFaild schedules nothing.
                                if ("1".equals(vStatus)) {
                                    //轮询
                                    new Handler().postDelayed(() -> {
                                        requestData();
                                    }, 3000);
                                }

                                //基本配置传给activity
                                brandName = mData.getBrandName();
                                brandId = mData.getBrandId();
                                modelName = mData.getModelName();
                                modelId = mData.getModelId();
                                seriesName = mData.getSeriesName();
                                seriesId = mData.getSeriesId();
                                cityName = mData.getCityName();
                                cityId = mData.getCityId();
                                proId = mData.getProvId();
                                // Unlike the other values, the date and mileage come from the
                                // valuation basics block.
                                time = mData.getValuationBasic().getBuy_car_date();
                                licheng = mData.getValuationBasic().getMileage();
                                dischargeStandard = mData.getDischargeStandard();

                                mModelPrice = FreeEvaDetailFragment.this.mData.getModelPrice();
                                mImgUrl = mData.getImgUrl();
                                mReportUrl = mData.getReportUrl();

                                ((FreeEvaluationDetailsActivity2) getActivity()).setModelName(modelName);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setPrice(mModelPrice);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setDischargeStandard(dischargeStandard);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setImgUrl(mImgUrl);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setBrand(brandName);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setCity(cityName);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setDate(time);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setMileage(licheng);
                                ((FreeEvaluationDetailsActivity2) getActivity()).setReportUrl(mReportUrl);
                            }
                        } catch (Exception e) {
                            // A parse or data failure is only logged; the list keeps its previous
                            // content and no further poll is scheduled.
                            Log.e("数据异常", "requestData");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Shows a toast and nothing more; the list keeps its previous content.
                        Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("token", token)
                .start();
    }

    /**
     * 接收扫描得到的vin码并刷新扫描估价区
     */
    @FunctionAnnotation
    private void setVinCode(String v) {
        // Storing before the rebind matters: the scan form's bind keeps a non-empty vinCode
        // instead of reloading the activity's VIN, so the received code lands in the field.
        vinCode = v;
        scanningAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init, tying FunctionManager access to this fragment's
        // lifetime.
        FunctionManager.getInstance().unbind(FreeEvaDetailFragment.this);
    }

    /**
     * @return 评估数据
     */
    @FunctionAnnotation
    private EvaluationDetailBean getEvaluationData() {
        // Null until the first reply parses. After that it holds the latest reply, which may carry
        // a code other than 200.
        return mEvaluationDetailBean;
    }
}
