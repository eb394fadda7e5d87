/*
 * Shows a car valuation report as one scrolling list built from stacked vlayout sections, each a
 * one-row or list adapter joined in a DelegateAdapter. initView reads the token and makes the
 * layout manager and delegate adapter; onConsumerCreate then adds the sections in display order
 * and calls requestData. requestData posts the token, stores the parsed report in
 * mEvaluationDetailBean, which each section's bind reads, resizes the sections to match the data,
 * and polls again every three seconds while the report status is "1". The activity binds itself to
 * FunctionManager in onConsumerCreate and unbinds in onDestroy, and marks setVinCode and
 * getEvaluationData with @FunctionAnnotation.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseDelegateAdapter;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.EvaluationDetailBean;
import com.mirotor.newAntQueen.bean.EvaluationPayBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.KeyboardUtil;
import com.mirotor.newAntQueen.util.StringUtils;
import com.mirotor.newAntQueen.widget.SimpleHistogram;
import com.mirotor.newAntQueen.widget.SimpleLineChart;
import com.mirotor.newAntQueen.widget.VinCodeEditView;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class FreeEvaluationDetailsActivity extends BaseActivity implements KeyboardUtil.KeyboardChangeListener {


    @InjectView(R.id.rv_list)
    RecyclerView rv_list;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    /**
     * initView creates the layout manager and delegate adapter, and onConsumerCreate uses them, so
     * it relies on initView having run first.
     */
    VirtualLayoutManager layoutManager;
    BaseDelegeteAdapter placeholderAdapter;
    DelegateAdapter delegateAdapter;

    /**
     * Stays null until the first response and is replaced on every poll; each bind checks it is
     * non-null with code 200 before reading it.
     */
    EvaluationDetailBean mEvaluationDetailBean;
    BaseDelegeteAdapter topAdapter;
    BaseDelegeteAdapter rapidValuationAdapter;

    BaseDelegeteAdapter scanningTitleAdapter;
    BaseDelegeteAdapter scanningAdapter;

    BaseDelegeteAdapter priceForYearAdapter;
    BaseDelegeteAdapter priceForNearAdapter;
    BaseDelegeteAdapter priceForProvinceAdapter;

    BaseDelegeteAdapter carSourceTitleAdapter;
    BaseDelegateAdapter carSourceAdapter;

    BaseDelegeteAdapter recordTitleAdapter;
    BaseDelegateAdapter recordAdapter;
    BaseDelegeteAdapter gifAdapter;

    BaseDelegeteAdapter nothingAdapter;

    /**
     * Kept in step with scannerCount: when this is true the count is 1, otherwise 0.
     */
    boolean isShowScanner = false;
    /**
     * Its value at creation, 0, is the scanning adapter's starting row count, so the VIN section
     * starts hidden.
     */
    int scannerCount = 0;
    /**
     * Set from the keyboard height in onKeyboardShow and read when the placeholder row binds.
     */
    int placeholderHeight = 0;
    /**
     * Taken from the launching intent and sent as the "token" parameter of every detail request;
     * getStringExtra gives null when the extra is absent.
     */
    private String token;
    /**
     * Starts empty; written by setVinCode and by the search tap, and put back into the VIN field
     * each time the scanning row binds.
     */
    String vinCode = "";
    /**
     * The record adapter is built with this list object; requestData clears and refills it in
     * place rather than assigning a new list.
     */
    List<EvaluationDetailBean.DataBean.DealDataBean> dealData = new ArrayList<>();
    /**
     * Filled by requestData from the report's info entries whose condition is "excellent", "good"
     * and "normal" respectively; a condition the response lacks leaves its field as it was, null
     * before any match.
     */
    EvaluationDetailBean.DataBean.InfoBean infoBean1, infoBean2, infoBean3;

    @Override
    public int getLayout() {
        return R.layout.activity_free_evaluation_details;
    }

    @Override
    public void initView() {
        getIntentData();
        layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    /**
     * Called from initView, so the token is read before requestData sends it.
     */
    private void getIntentData() {
        token = getIntent().getStringExtra("token");
    }

    /**
     * Each getter builds its adapter once and caches it in a field, which requestData, setVinCode
     * and the click handlers later use directly; the order of addAdapter calls is the
     * top-to-bottom order on screen. requestData comes last so every section exists when data
     * arrives; an exception anywhere here is logged and skips the remaining steps, including the
     * request.
     */
    @Override
    public void onConsumerCreate() {
        try {
            FunctionManager.getInstance().bind(this);
            rv_list.setLayoutManager(layoutManager);
            // The list gets its own view pool, keeping up to 10 recycled views of view type 0.
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            rv_list.setRecycledViewPool(viewPool);
            viewPool.setMaxRecycledViews(0, 10);
            delegateAdapter.addAdapter(getTopAdapter());
            delegateAdapter.addAdapter(getRapidValuationAdapter());
            delegateAdapter.addAdapter(getScanningTitleAdapter());
            delegateAdapter.addAdapter(getScanningAdapter());
            delegateAdapter.addAdapter(getPriceForYearAdapter());
            delegateAdapter.addAdapter(getPriceForNearAdapter());
            delegateAdapter.addAdapter(getPriceForProvinceAdapter());
            delegateAdapter.addAdapter(getRecordTitleAdapter());
            delegateAdapter.addAdapter(getRecordAdapter());
            delegateAdapter.addAdapter(getGifAdapter());
            rv_list.setAdapter(delegateAdapter);
            requestData();
        } catch (Exception e) {
            Log.e("数据异常", "getTopAdapter");
        }
    }

    /**
     * One row, always present; until a 200 report has arrived the layout's own defaults show, and
     * the same drawable stands in for the logo while loading and on a failed load.
     */
    private BaseDelegeteAdapter getTopAdapter() {
        if (topAdapter == null) {
            topAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_top, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    try {
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            ImageView iv_car_logo = (ImageView) baseViewHolder.getView(R.id.iv_car_logo);
                            Glide.with(mContext).load(mEvaluationDetailBean.getData().getImgUrl()).placeholder(R.drawable.logo_zhanweu).error(R.drawable.logo_zhanweu).into(iv_car_logo);
                            baseViewHolder.setText(R.id.tv_car_model, mEvaluationDetailBean.getData().getModelName());
                            baseViewHolder.setText(R.id.tv_city, mEvaluationDetailBean.getData().getCityName());
                            baseViewHolder.setText(R.id.tv_time, mEvaluationDetailBean.getData().getRegDate());
                            // Mileage gets the ten-thousand-kilometre suffix, e.g. 3.5 is shown as
                            // 3.5万公里.
                            baseViewHolder.setText(R.id.tv_mileage, mEvaluationDetailBean.getData().getMileage() + "万公里");
                            baseViewHolder.setText(R.id.tv_discharge, mEvaluationDetailBean.getData().getDischargeStandard());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getTopAdapter");
                    }
                }
            };
        }
        return topAdapter;
    }

    /**
     * One row with nothing bound from the report; only the base bind runs, and any exception from
     * it is logged.
     */
    private BaseDelegeteAdapter getRapidValuationAdapter() {
        if (rapidValuationAdapter == null) {
            rapidValuationAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_rapid_valuation, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                    } catch (Exception e) {
                        Log.e("数据异常", "getRapidValuationAdapter");
                    }
                }
            };
        }
        return rapidValuationAdapter;
    }

    private void setRightData(BaseViewHolder baseViewHolder) {
        baseViewHolder.setText(R.id.tv_middle_top, infoBean1.getDealer_price() + "");
        baseViewHolder.setText(R.id.tv_middle_bottom, infoBean1.getDealer_low_sold_price() + "~" + infoBean1.getDealer_high_sold_price());
        baseViewHolder.setText(R.id.tv_left_top, infoBean2.getDealer_price() + "");
        baseViewHolder.setText(R.id.tv_left_bottom, infoBean2.getDealer_low_sold_price() + "~" + infoBean2.getDealer_high_sold_price());
        baseViewHolder.setText(R.id.tv_right_top, infoBean3.getDealer_price() + "");
        baseViewHolder.setText(R.id.tv_right_bottom, infoBean3.getDealer_low_sold_price() + "~" + infoBean3.getDealer_high_sold_price());
    }

    private void setMiddleData(BaseViewHolder baseViewHolder) {
        baseViewHolder.setText(R.id.tv_middle_top, infoBean1.getDealer_buy_price() + "");
        baseViewHolder.setText(R.id.tv_middle_bottom, infoBean1.getDealer_low_buy_price() + "~" + infoBean1.getDealer_high_buy_price());
        baseViewHolder.setText(R.id.tv_left_top, infoBean2.getDealer_buy_price() + "");
        baseViewHolder.setText(R.id.tv_left_bottom, infoBean2.getDealer_low_buy_price() + "~" + infoBean2.getDealer_high_buy_price());
        baseViewHolder.setText(R.id.tv_right_top, infoBean3.getDealer_buy_price() + "");
        baseViewHolder.setText(R.id.tv_right_bottom, infoBean3.getDealer_low_buy_price() + "~" + infoBean3.getDealer_high_buy_price());
    }

    private void setLeftData(BaseViewHolder baseViewHolder) {
        baseViewHolder.setText(R.id.tv_middle_top, infoBean1.getIndividual_price() + "");
        baseViewHolder.setText(R.id.tv_middle_bottom, infoBean1.getIndividual_low_sold_price() + "~" + infoBean1.getIndividual_high_sold_price());
        baseViewHolder.setText(R.id.tv_left_top, infoBean2.getIndividual_price() + "");
        baseViewHolder.setText(R.id.tv_left_bottom, infoBean2.getIndividual_low_sold_price() + "~" + infoBean2.getIndividual_high_sold_price());
        baseViewHolder.setText(R.id.tv_right_top, infoBean3.getIndividual_price() + "");
        baseViewHolder.setText(R.id.tv_right_bottom, infoBean3.getIndividual_low_sold_price() + "~" + infoBean3.getIndividual_high_sold_price());
    }

    /**
     * Starts with one row, but requestData later sets its count from the report's
     * showValuationBtn, so "0" removes this title.
     */
    private BaseDelegeteAdapter getScanningTitleAdapter() {
        if (scanningTitleAdapter == null) {
            scanningTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_scanning_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    final TextView tv_show_scanner = (TextView) baseViewHolder.getView(R.id.tv_show_scanner);
                    // setFlags replaces every paint flag with underline alone, which is why
                    // anti-aliasing is switched back on in the next step.
                    tv_show_scanner.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_show_scanner.getPaint().setAntiAlias(true);
                    // Toggles the VIN scanning section
                    tv_show_scanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping flips the state and resizes the VIN section: hidden to shown
                            // gives count 1, shown to hidden gives 0, and the label switches
                            // between its two texts.
                            isShowScanner = !isShowScanner;
                            scannerCount = !isShowScanner ? 0 : 1;
                            scanningAdapter.setItemCount(scannerCount);
                            scanningAdapter.notifyDataSetChanged();
                            tv_show_scanner.setText(isShowScanner ? "点击收起" : "点击获取");
                        }
                    });
                }
            };
        }
        return scanningTitleAdapter;
    }

    /**
     * Created with the row count held in scannerCount at that moment, which is 0, so this section
     * only appears after the title is tapped.
     */
    private BaseDelegeteAdapter getScanningAdapter() {
        if (scanningAdapter == null) {
            scanningAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_scanning, scannerCount) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    // Sets the default hint with the fixed price part passed for highlighting in
                    // orange; a price lookup below may later replace it.
                    baseViewHolder.setText(R.id.tv_price_hint, StringUtils.heightLight("填写该车辆VIN码查车况报告（需花费29元），根据车况报告估价更精准", "29元", "#FF602A"));
                    final VinCodeEditView vce_vin = (VinCodeEditView) baseViewHolder.getView(R.id.vce_vin);
                    // Restores a VIN set earlier by the scanner or a previous search, so a rebind
                    // does not lose it.
                    if (vinCode != null && !TextUtils.isEmpty(vinCode)) {
                        vce_vin.setText(vinCode);
                    }
                    vce_vin.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // A complete VIN has 17 characters; fetch the report price for it
                            if (s.length() == 17) {
                                // The lookup runs only once a report has loaded; it sends the VIN
                                // and the user token.
                                if (mEvaluationDetailBean != null) {
                                    final RequestParams mRequestParams = new RequestParams();
                                    EvaluationDetailBean.DataBean dataBean = mEvaluationDetailBean.getData();
                                    mRequestParams.put("vin", s.toString());
                                    mRequestParams.put("user_token", CommonConstant.getUserToken(mContext));
                                    HttpUtil.post(Config.BRAND_ID_1_2, mRequestParams, new AsyncHttpResponseHandler() {
                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                            String result = new String(responseBody);
                                            Log.e("response >>>>", result);
                                            EvaluationPayBean evaluationPayBean = JsonUtils.jsonToBean(result, EvaluationPayBean.class);
                                            // Only code 200 rewrites the hint, using the returned
                                            // pay_money in both the text and the highlighted part;
                                            // other codes and failures leave the hint as it was.
                                            if (evaluationPayBean.getCode() == 200) {
                                                String pay_money = evaluationPayBean.getData().getPay_money();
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
                    ImageView iv_scanner = (ImageView) baseViewHolder.getView(R.id.iv_scanner);
                    // Opens the scanner and passes "setVinCode" as the method name, the same name
                    // as this activity's @FunctionAnnotation method that stores a VIN and rebinds
                    // this row.
                    iv_scanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, EtVinScanActivity.class);
                            intent.putExtra("methodName", "setVinCode");
                            startActivity(intent);
                        }
                    });
                    TextView tv_search = (TextView) baseViewHolder.getView(R.id.tv_search);
                    tv_search.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The VIN typed so far is kept in vinCode before the report check, so
                            // it is restored on the next bind even when no screen opens.
                            vinCode = vce_vin.getVinText();
                            // The checkout needs the report, so a search tapped before it has
                            // loaded opens nothing.
                            if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                                return;
                            }
                            // The next screen gets the VIN, brand and valuation type, plus a full
                            // parameter set for the paid lookup under "exactParams".
                            Intent intent = new Intent(mContext, EvaluationMiddleActivity.class);
                            intent.putExtra("vin", vinCode);
                            intent.putExtra("brandId", mEvaluationDetailBean.getData().getBrandId());
                            intent.putExtra("valuationType", mEvaluationDetailBean.getData().getValuationType());
                            if (mEvaluationDetailBean != null) {
                                final RequestParams mPayRequestParams = new RequestParams();
                                EvaluationDetailBean.DataBean dataBean = mEvaluationDetailBean.getData();
                                // This key is userToken, while the price lookup above sends
                                // user_token; the two are separate requests.
                                mPayRequestParams.put("userToken", CommonConstant.getUserToken(mContext));
                                mPayRequestParams.put("vin", vinCode);
                                mPayRequestParams.put("brandId", dataBean.getBrandId());
                                // Sent as 1 on every search; the car details that follow are
                                // copied from the loaded report.
                                mPayRequestParams.put("is_auto_coupon", 1);
                                mPayRequestParams.put("modelId", dataBean.getModelId());
                                mPayRequestParams.put("regDate", dataBean.getRegDate());
                                mPayRequestParams.put("mileage", dataBean.getMileage());
                                mPayRequestParams.put("cityId", dataBean.getCityId());
                                mPayRequestParams.put("provId", dataBean.getProvId());
                                mPayRequestParams.put("cityName", dataBean.getCityName());
                                mPayRequestParams.put("modelName", dataBean.getModelName());
                                mPayRequestParams.put("brandName", dataBean.getBrandName());
                                mPayRequestParams.put("seriesName", dataBean.getSeriesName());
                                mPayRequestParams.put("seriesId", dataBean.getSeriesId());
                                intent.putExtra("exactParams", mPayRequestParams);
                            }
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        return scanningAdapter;
    }


    /**
     * Shows one row at first; requestData sets it to 0 when the future price list is null or
     * empty, so the chart only appears with data.
     */
    private BaseDelegeteAdapter getPriceForYearAdapter() {
        if (priceForYearAdapter == null) {
            priceForYearAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_year_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);


                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            EvaluationDetailBean.DataBean.FutureDataBean priceData = mEvaluationDetailBean.getData().getFutureData();
                            SimpleLineChart slc_year = (SimpleLineChart) baseViewHolder.getView(R.id.slc_year);
                            // This section draws in MODE_ONE, the nearby-price chart in MODE_TWO;
                            // each gets the price series and its x labels from the report.
                            slc_year.setMode(SimpleLineChart.MODE_ONE);
                            slc_year.setData(priceData.getPrice(), priceData.getX());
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
     * Same show-or-hide rule as the yearly chart, driven by the price data's price list.
     */
    private BaseDelegeteAdapter getPriceForNearAdapter() {
        if (priceForNearAdapter == null) {
            priceForNearAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_near_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    try {
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            SimpleLineChart slc_near = (SimpleLineChart) baseViewHolder.getView(R.id.slc_near);
                            slc_near.setMode(SimpleLineChart.MODE_TWO);
                            slc_near.setData(mEvaluationDetailBean.getData().getPriceData().getPrice(), mEvaluationDetailBean.getData().getPriceData().getX());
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
     * Histogram of province prices, hidden by requestData when that list is null or empty.
     */
    private BaseDelegeteAdapter getPriceForProvinceAdapter() {
        if (priceForProvinceAdapter == null) {
            priceForProvinceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_province_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            SimpleHistogram sh_province = (SimpleHistogram) baseViewHolder.getView(R.id.sh_province);
                            sh_province.setData(mEvaluationDetailBean.getData().getProvData().getPrice(), mEvaluationDetailBean.getData().getProvData().getX());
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
     * Starts with no rows; requestData shows it only when there is at least one deal record.
     */
    private BaseDelegeteAdapter getRecordTitleAdapter() {
        if (recordTitleAdapter == null) {
            recordTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_record_title, 0) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return recordTitleAdapter;
    }

    private BaseDelegeteAdapter getNothingAdapter() {
        if (nothingAdapter == null) {
            nothingAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_nothing, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return nothingAdapter;
    }

    /**
     * Binds one row per deal record in the report; the shown values are read from the bean's
     * current list at the given position.
     */
    private BaseDelegateAdapter getRecordAdapter() {
        if (recordAdapter == null) {
            recordAdapter = new BaseDelegateAdapter<EvaluationDetailBean.DataBean.DealDataBean>(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_record_list, dealData) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {

                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            // This local list shadows the field of the same name and is the
                            // report's own deal list.
                            List<EvaluationDetailBean.DataBean.DealDataBean> dealData = mEvaluationDetailBean.getData().getDealData();
                            baseViewHolder.setText(R.id.tv_model_name, dealData.get(position).getModel_name());
                            baseViewHolder.setText(R.id.tv_city, dealData.get(position).getCity());
                            baseViewHolder.setText(R.id.tv_time, dealData.get(position).getPlate_date());
                            baseViewHolder.setText(R.id.tv_order_time, dealData.get(position).getDeal_date());
                            baseViewHolder.setText(R.id.tv_mileage, dealData.get(position).getMileage());
                            baseViewHolder.setText(R.id.tv_price, dealData.get(position).getDeal_price());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getRecordAdapter");
                    }
                }
            };
        }
        return recordAdapter;
    }

    /**
     * A loading row 40 dp below the section above it; it stays while the report status is "1" and
     * is removed once a response reports any other status.
     */
    private BaseDelegeteAdapter getGifAdapter() {

        if (gifAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setMarginTop(DisplayUtils.dip2px(mContext, 40));
            gifAdapter = new BaseDelegeteAdapter(mContext, linearLayoutHelper,
                    R.layout.item_git_loading, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {

                    try {

                        super.onBindViewHolder(baseViewHolder, position);
                    } catch (Exception e) {
                        Log.e("数据异常", "getRecordAdapter");
                    }

                }
            };

        }
        return gifAdapter;
    }

    private BaseDelegeteAdapter getPlaceholderAdapter() {
        if (placeholderAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            placeholderAdapter = new BaseDelegeteAdapter(mContext, linearLayoutHelper,
                    R.layout.item_placeholder, 0) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    View view = baseViewHolder.getView(R.id.view_placeholder);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = placeholderHeight;
                    view.setLayoutParams(layoutParams);
                }
            };
        }
        return placeholderAdapter;
    }

    private BaseDelegeteAdapter getCarSourceTitleAdapter() {
        if (carSourceTitleAdapter == null) {
            carSourceTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(),
                    R.layout.item_evaluation_details_car_source_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return carSourceTitleAdapter;
    }

    private BaseDelegateAdapter getCarSourceAdapter() {
        if (carSourceAdapter == null) {
            carSourceAdapter = new BaseDelegateAdapter<EvaluationDetailBean.DataBean.DealDataBean>(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_record_list, dealData) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                        SimpleHistogram sh_province = (SimpleHistogram) baseViewHolder.getView(R.id.sh_province);
                        sh_province.setData(mEvaluationDetailBean.getData().getProvData().getPrice(), mEvaluationDetailBean.getData().getProvData().getX());
                    }
                }
            };
        }
        return carSourceAdapter;
    }

    /**
     * Posts the token to the detail endpoint and, on success, applies the response to every
     * section. A null futureData, priceData or provData, or a showValuationBtn that is not a
     * number, throws inside the try; the catch logs it and every later step for that response is
     * skipped, the repoll included.
     */
    final void requestData() {
        VolleyUtil.post(Config.VALUATION_GET_DETAIL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    mEvaluationDetailBean = JsonUtils.jsonToBean(response, EvaluationDetailBean.class);
                    if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                        // A valuationType of "1" gives one report title; any other value, null
                        // included, gives the other.
                        if ("1".equals(mEvaluationDetailBean.getData().getValuationType())) {
                            tv_title.setText("买车估价报告");
                        } else {
                            tv_title.setText("卖车估价报告");
                        }
                        List<EvaluationDetailBean.DataBean.InfoBean> info = mEvaluationDetailBean.getData().getInfo();
                        // Later entries with the same condition overwrite earlier ones, so the
                        // last match wins.
                        for (int i = 0; i < info.size(); i++) {
                            switch (info.get(i).getCondition()) {
                                case "excellent":
                                    infoBean1 = mEvaluationDetailBean.getData().getInfo().get(i);
                                    break;
                                case "good":
                                    infoBean2 = mEvaluationDetailBean.getData().getInfo().get(i);
                                    break;
                                case "normal":
                                    infoBean3 = mEvaluationDetailBean.getData().getInfo().get(i);
                                    break;
                                default:

                                    break;
                            }
                        }
                        // Each chart row is shown only when its price list has entries: e.g. a
                        // future price list of ["12","11"] sets the count to 1, while null or an
                        // empty list sets it to 0.
                        List<String> yearPrices = mEvaluationDetailBean.getData().getFutureData().getPrice();
                        if (yearPrices != null && yearPrices.size() != 0) {
                            priceForYearAdapter.setItemCount(1);
                        } else {
                            priceForYearAdapter.setItemCount(0);
                        }
                        priceForYearAdapter.notifyDataSetChanged();
                        List<String> nearPrices = mEvaluationDetailBean.getData().getPriceData().getPrice();
                        if (nearPrices != null && nearPrices.size() != 0) {
                            priceForNearAdapter.setItemCount(1);
                        } else {
                            priceForNearAdapter.setItemCount(0);
                        }
                        priceForNearAdapter.notifyDataSetChanged();
                        List<String> provincePrices = mEvaluationDetailBean.getData().getProvData().getPrice();
                        if (provincePrices != null && provincePrices.size() != 0) {
                            priceForProvinceAdapter.setItemCount(1);
                        } else {
                            priceForProvinceAdapter.setItemCount(0);
                        }
                        priceForProvinceAdapter.notifyDataSetChanged();
                        String showValuationBtn = mEvaluationDetailBean.getData().getShowValuationBtn();

                        // "1" shows the VIN title row and "0" hides it; the VIN body keeps its own
                        // count, set by the title's toggle.
                        scanningTitleAdapter.setItemCount(Integer.parseInt(showValuationBtn));
                        scanningTitleAdapter.notifyDataSetChanged();
                        // Refilled in place so the record adapter sees the new records, and the
                        // title row count follows: 0 records hide it, any other count shows one
                        // row.
                        dealData.clear();
                        dealData.addAll(mEvaluationDetailBean.getData().getDealData());
                        recordAdapter.notifyDataSetChanged();
                        recordTitleAdapter.setItemCount(dealData.size() == 0 ? 0 : 1);
                        recordTitleAdapter.notifyDataSetChanged();
                        // Notifies the combined adapter so section sizes and positions are
                        // recomputed after the counts changed above.
                        delegateAdapter.notifyDataSetChanged();

                        // While the report is still being generated, poll again after a delay
                        final String vStatus = mEvaluationDetailBean.getData().getVStatus();
                        if ("1".equals(vStatus)) {

                            // The Handler belongs to the thread running this callback; each
                            // successful response with status "1" schedules one more request 3000
                            // ms later, so polling stops at the first other status, failed request
                            // or caught exception.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FreeEvaluationDetailsActivity.this.requestData();
                                }
                            }, 3000);
                        }else{
                            // Only a finished report, meaning a status other than "1", removes the
                            // loading row.
                            gifAdapter.setItemCount(0);
                            gifAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    Log.e("数据异常", "requestData");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
            }
        }).build().addParam("token", token).start();
    }


    @FunctionAnnotation
    private void setVinCode(String v) {
        vinCode = v;
        scanningAdapter.notifyDataSetChanged();
    }

    @OnClick(values = R.id.iv_back)
    private void iv_back() {
        finish();
    }


    /**
     * Pairs with the bind in onConsumerCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().unbind(this);
    }

    @FunctionAnnotation
    private EvaluationDetailBean getEvaluationData() {
        return mEvaluationDetailBean;
    }

    @OnClick(values = R.id.img_insurance_share)
    private void img_insurance_share() {
        // This requires the report to have loaded: a share tapped before that opens nothing.
        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
            return;
        }
        // The builder is made here on the UI thread and filled in later once the image is ready.
        final ShareUtil.Builder sbuilder = new ShareUtil.Builder();
        // The car image is loaded from its URL, off the main thread, and placed on a white
        // background before sharing (none when it can't be had).
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs on the worker thread; a null bitmap skips the background step
                // and the share goes ahead without an image.
                Bitmap bitmap = BitmapUtil.returnBitMap(mEvaluationDetailBean.getData().getImgUrl());
                final Bitmap map = bitmap == null ? null : BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
                // The share is built back on the UI thread, with this activity as context.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The title joins the base price with the ten-thousand unit, e.g. 8.5
                        // gives 基础估价8.5万; the content puts the model on the first line and city,
                        // registration date, mileage and emission standard on the second,
                        // separated by slashes.
                        sbuilder.setContext(FreeEvaluationDetailsActivity.this).setTitle("基础估价" + mEvaluationDetailBean.getData().getModelPrice() + "万")
                                .setContent(mEvaluationDetailBean.getData().getModelName() + "\n" + mEvaluationDetailBean.getData().getCityName() + "/" + mEvaluationDetailBean.getData().getRegDate() + "/" + mEvaluationDetailBean.getData().getMileage() + "万公里/" + mEvaluationDetailBean.getData().getDischargeStandard())
                                .setBitmapURL(map).setURL(mEvaluationDetailBean.getData().getReportUrl()).build();
                    }
                });
            }
        }).start();
    }

    /**
     * The height is stored before the notify so the placeholder bind reads the new value: a
     * keyboard 800 high gives one placeholder row 800 high.
     */
    @Override
    public void onKeyboardShow(int keyboardHeight) {
        Log.e("显示>>>>>", "keyboardHeight" + keyboardHeight);
        placeholderHeight = keyboardHeight;
        placeholderAdapter.setItemCount(1);
        placeholderAdapter.notifyDataSetChanged();
    }

    /**
     * Setting the count to 0 removes the placeholder row; placeholderHeight keeps its old value
     * until the next show overwrites it.
     */
    @Override
    public void onKeyboardHide() {
        Log.e("隐藏>>>>>", "onKeyboardHide:");
        placeholderAdapter.setItemCount(0);
        placeholderAdapter.notifyDataSetChanged();
    }


}
