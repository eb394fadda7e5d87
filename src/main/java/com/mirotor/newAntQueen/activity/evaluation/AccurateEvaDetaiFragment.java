/*
 * Shows a car valuation report as one vertical RecyclerView built from eight section adapters
 * chained in a vlayout DelegateAdapter. init creates the layout manager and adds the sections in
 * display order, then initData requests the report using the token taken from the hosting
 * AccurateEvaDetailActivity. Each section except the disclaimer reads the shared mData field and
 * shows nothing from it while mData is null, so the list first appears without report data. On a
 * successful response mData is set, the list is refreshed and the main car fields are passed to
 * the activity.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.AccurateEvaDetaiBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.widget.SimpleHistogram;
import com.mirotor.newAntQueen.widget.SimpleLineChart;
import com.mirotor.newAntQueen.widget.SimpleLineChart2;

/**
 * Must be hosted by AccurateEvaDetailActivity, because init and the response handler both cast
 * getActivity() to that class.
 */
public class AccurateEvaDetaiFragment extends BaseFragment2 {


    /**
     * Set by AccurateEvaDetaiFragment$$ViewBinder, whose unbinder sets it back to null.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    VirtualLayoutManager layoutManager ;
    DelegateAdapter delegateAdapter;
    BaseDelegeteAdapter topAdapter;
    BaseDelegeteAdapter priceResultAdapter;
    BaseDelegeteAdapter priceFactorAdapter;
    BaseDelegeteAdapter priceForYearAdapter;
    BaseDelegeteAdapter priceForNearAdapter;
    BaseDelegeteAdapter priceForProvinceAdapter;
    BaseDelegeteAdapter disclaimerAdapter;
    BaseDelegeteAdapter carInfoFullViewAdapter;
    /**
     * Read from the host activity in init and sent as the valuationToken query parameter; string
     * concatenation turns a null token into the text null in the URL.
     */
    private Object token;
    /**
     * Report payload the section adapters bind from; it stays null until a response with code 200
     * has been parsed, which is why every bind checks it first.
     */
    private AccurateEvaDetaiBean.DataBean mData;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_free_evaluation_details;
    }

    @Override
    protected void init(View view) {
        layoutManager= new VirtualLayoutManager(mContext);
        // Passing false means the sub-adapters are not assumed to share item view types, so
        // DelegateAdapter keeps each adapter's view types apart.
        delegateAdapter = new DelegateAdapter(layoutManager,false);

        // Read before initData runs, because the request URL is built from this token.
        token = ((AccurateEvaDetailActivity) getActivity()).getToken();

        rv_list.setLayoutManager(layoutManager);
        // A pool of its own for this list; view type 0 may keep up to 10 recycled holders, and
        // other types keep RecyclerView's default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_list.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0,10);

        // Sections are added in the order they appear on screen. Each getter creates its adapter
        // once and stores it in its field, and initData later calls notifyDataSetChanged through
        // those fields.
        delegateAdapter.addAdapter(getTopAdapter());
        delegateAdapter.addAdapter(getPriceResultAdapter());
        delegateAdapter.addAdapter(getPriceFactorAdapter());
        delegateAdapter.addAdapter(getCarInfoFullViewAdapter());//车详情全览适配器
        delegateAdapter.addAdapter(getPriceForYearAdapter());
        delegateAdapter.addAdapter(getPriceForNearAdapter());
        delegateAdapter.addAdapter(getPriceForProvinceAdapter());
        delegateAdapter.addAdapter(getDisclaimerAdapter());

        rv_list.setAdapter(delegateAdapter);
        // Runs after the adapter is set, so the empty sections are laid out while the request is
        // in flight.
        initData();


    }

    private void initData() {
        // For a token abc the request goes to PRECISEVALUATIONDETAIL followed by
        // ?valuationToken=abc; the token is appended without URL encoding.
        VolleyUtil.get(Config.PRECISEVALUATIONDETAIL+"?valuationToken="+token).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                Log.e("response", "onSuccess: "+response );
                AccurateEvaDetaiBean accurateEvaDetaiBean = JsonUtils.jsonToBean(response, AccurateEvaDetaiBean.class);
                // A body that fails to parse gives a null bean, and any code other than 200 is
                // skipped too; in both cases mData and the list stay as they were.
                if (accurateEvaDetaiBean!=null&&accurateEvaDetaiBean.getCode()==200){

                    mData = accurateEvaDetaiBean.getData();
                    topAdapter.notifyDataSetChanged();
                    priceResultAdapter.notifyDataSetChanged();
                    priceFactorAdapter.notifyDataSetChanged();
                    carInfoFullViewAdapter.notifyDataSetChanged();//车子详情全览
                    priceFactorAdapter.notifyDataSetChanged();
                    priceForNearAdapter.notifyDataSetChanged();
                    priceForProvinceAdapter.notifyDataSetChanged();
                    // The DelegateAdapter call at the end rebinds every section, including any
                    // that had no notify call of their own above.
                    delegateAdapter.notifyDataSetChanged();
                    // The response can arrive after the fragment has left its activity;
                    // getActivity() is then null, so only the list is refreshed and the activity
                    // is left alone.
                    if (getActivity() == null) {
                        return;
                    }
                    ((AccurateEvaDetailActivity) getActivity()).setPrice(mData.getModel_price());
                    ((AccurateEvaDetailActivity) getActivity()).setModelName(mData.getModel_name());
                    ((AccurateEvaDetailActivity) getActivity()).setCity(mData.getCity_name());
                    ((AccurateEvaDetailActivity) getActivity()).setDate(mData.getBuy_car_date());
                    ((AccurateEvaDetailActivity) getActivity()).setMileage(mData.getMileage());
                    ((AccurateEvaDetailActivity) getActivity()).setDischargeStandard(mData.getDischarge_standard());
                    ((AccurateEvaDetailActivity) getActivity()).setImgUrl(mData.getImgUrl());
                    ((AccurateEvaDetailActivity) getActivity()).setReportUrl(mData.getReportUrl());

                }
            }

            // A failed request changes nothing, so mData stays null and the sections keep their
            // layouts without report data.
            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    /**
     * Creates the header section on the first call and returns the stored one on later calls. If
     * construction throws, the error is logged and null is returned.
     */
    private BaseDelegeteAdapter getTopAdapter(){
        try {

            if (topAdapter == null) {
                topAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_accurate_eva_detail_top, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mData!=null){
                            baseViewHolder.setText(R.id.tv_brand_name,mData.getModel_name());
                            baseViewHolder.setText(R.id.tv_time,mData.getCreate_time());
                            baseViewHolder.setText(R.id.tv_area,mData.getCity_name());
                            baseViewHolder.setText(R.id.tv_regist_time,mData.getBuy_car_date());
                            // Units are appended as text, so a mileage of 3.5 is shown as 3.5万公里
                            // and a transfer count of 2 as 2次.
                            baseViewHolder.setText(R.id.tv_licheng,mData.getMileage()+"万公里");
                            baseViewHolder.setText(R.id.tv_pf,mData.getDischarge_standard());
                            baseViewHolder.setText(R.id.tv_color,mData.getCar_color());
                            baseViewHolder.setText(R.id.tv_exchange_num,mData.getTransfer_num()+"次");
                            /**
                             * 使用性质和出厂日期，为空时显示 “暂无”
                             */
                            if (!TextUtils.isEmpty(mData.getUse_nature_msg())){
                                baseViewHolder.setText(R.id.tv_use_nature,mData.getUse_nature_msg());
                            }else {
                                baseViewHolder.setText(R.id.tv_use_nature,"暂无");
                            }
                            if (!TextUtils.isEmpty(mData.getFactory_date())){
                                baseViewHolder.setText(R.id.tv_factory_time,mData.getFactory_date());
                            }else {
                                baseViewHolder.setText(R.id.tv_factory_time,"暂无");
                            }
                        }
                    }
                };
            }
            return topAdapter;

        }catch (Exception e){
            Log.e("数据异常",e.toString());
            return null;
        }

    }

    /**
     * Created once like the header section; the try only guards construction, not the later binds.
     */
    private BaseDelegeteAdapter getPriceResultAdapter(){
        try {

            if (priceResultAdapter == null) {
                priceResultAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_price_result, 1) {
                    // These fields keep the price beans from the most recent bind.
                    private AccurateEvaDetaiBean.DataBean.B2cPriceBean mB2c_price;
                    private AccurateEvaDetaiBean.DataBean.C2bPriceBean mC2b_price;

                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mData!= null){
                            baseViewHolder.setText(R.id.tv_newcar_price,mData.getModel_price()+"万");
                            baseViewHolder.setText(R.id.tv_tonghang_price,mData.getLocal_model_price()+"万");
                            mC2b_price=mData.getC2b_price();
                            baseViewHolder.setText(R.id.tv_buy_price,mC2b_price.getPrice());
                            // Builds the C2B price range from its two ends, so a low price of 8.2
                            // and a high price of 9.1 read 8.2万-9.1万.
                            baseViewHolder.setText(R.id.tv_qujian,mC2b_price.getLow_price()+"万-"+mC2b_price.getHigh_price()+"万");
                            mB2c_price=mData.getB2c_price();
                            baseViewHolder.setText(R.id.tv_sale_price,mB2c_price.getB2c_price());
                            // The B2C range uses the same format as the C2B range above.
                            baseViewHolder.setText(R.id.tv_qujian2,mB2c_price.getLow_price()+"万-"+mB2c_price.getHigh_price()+"万");
                        }
                    }
                };
            }
            return priceResultAdapter;

        }catch (Exception e){
            Log.e("数据异常","getTopAdapter");
            return null;
        }
    }

    /**
     * 价格影响因素
     */
    private BaseDelegeteAdapter getPriceFactorAdapter(){
        try {

            if (priceFactorAdapter == null) {
                priceFactorAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_price_factor2, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mData!= null){
                            // One params object is shared by all rows in this bind; every row gets
                            // the same 10dp bottom margin, so setting it again on each pass
                            // changes nothing.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                            // The container is cleared on every bind before the factor rows are
                            // appended, so each rebind shows one copy of every factor row.
                            LinearLayout llReasonContainer = baseViewHolder.getView(R.id.ll_reason_container);
                            llReasonContainer.removeAllViews();
                            // A null or empty factor list leaves the container empty after the
                            // clear above.
                            if (mData.getFactor_price_data()!=null&& mData.getFactor_price_data().size()>0){
                                for (int i=0;i < mData.getFactor_price_data().size();i++){
                                    // The row is inflated with no parent, so the root's XML layout
                                    // params are dropped and have to be set by hand below.
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_reason, null);
                                    TextView tvKey = (TextView) view.findViewById(R.id.tv_key);
                                    TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                                    // DisplayUtil.dip2px turns the 10dp gap into pixels, which
                                    // setMargins requires.
                                    params.setMargins(0,0, 0, DisplayUtil.dip2px(10));
                                    view.setLayoutParams(params);
                                    tvKey.setText(mData.getFactor_price_data().get(i).getName());
                                    tvValue.setText(mData.getFactor_price_data().get(i).getValue());
                                    llReasonContainer.addView(view);
                                }
                            }

                        }
                    }
                };
            }
            return priceFactorAdapter;

        }catch (Exception e){
            Log.e("数据异常","getPriceFactorAdapter");
            return null;
        }
    }
    /**
     * 车子详情全览
     */
    private BaseDelegeteAdapter getCarInfoFullViewAdapter(){
        try {

            if (carInfoFullViewAdapter == null) {
                // This reuses the price-factor layout and container, with the title overwritten
                // below. The same clear-then-append behaviour on every bind applies here.
                carInfoFullViewAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_price_factor2, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mData!= null){
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                            LinearLayout llReasonContainer = baseViewHolder.getView(R.id.ll_reason_container);
                            llReasonContainer.removeAllViews();
                            // Set on every bind, because the reused layout has its own title text
                            // in that view.
                            baseViewHolder.setText(R.id.tv_tittle,"车辆状况全览");
                            // A null or empty overview list leaves the container empty.
                            if (mData.getCar_info_full_view()!=null&& mData.getCar_info_full_view().size()>0){
                                for (int i=0;i < mData.getCar_info_full_view().size();i++){
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_reason, null);
                                    TextView tvKey = (TextView) view.findViewById(R.id.tv_key);
                                    TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                                    params.setMargins(0,0, 0, DisplayUtil.dip2px(10));
                                    view.setLayoutParams(params);
                                    tvKey.setText(mData.getCar_info_full_view().get(i).getName());
                                    tvValue.setText(mData.getCar_info_full_view().get(i).getValue());
                                    llReasonContainer.addView(view);
                                }
                            }

                        }
                    }
                };
            }
            return carInfoFullViewAdapter;

        }catch (Exception e){
            Log.e("数据异常","getPriceFactorAdapter");
            return null;
        }
    }

    /**
     * Unlike the sections above, the try sits inside the bind, so an exception while drawing the
     * chart, for example when the future-data bean is missing, is logged and the chart keeps its
     * earlier state.
     */
    private BaseDelegeteAdapter getPriceForYearAdapter(){
        if (priceForYearAdapter == null) {
            priceForYearAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_year_price2, 1) {
                private AccurateEvaDetaiBean.DataBean.FutureDataBean mFutureData;

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mData!= null){

                            mFutureData = mData.getFutureData();
                            SimpleLineChart slc_year = baseViewHolder.getView(R.id.slc_year);
                            slc_year.setMode(SimpleLineChart.MODE_ONE);
                            // The chart receives the price series and the matching x labels from
                            // the future-data bean.
                            slc_year.setData(mFutureData.getPrice(),mFutureData.getX());
                        }
                    }catch (Exception e){
                        Log.e("数据异常","getPriceForYearAdapter");
                    }
                }
            };
        }
        return priceForYearAdapter;
    }

    private BaseDelegeteAdapter getPriceForNearAdapter(){
        if (priceForNearAdapter == null) {
            priceForNearAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_near_price2, 1) {
                private AccurateEvaDetaiBean.DataBean.PriceDataBean mPriceData;

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    // Here super is called outside the try, so only the chart part is guarded.
                    super.onBindViewHolder(baseViewHolder, position);
                    try {
                        if (mData!= null){

                            mPriceData = mData.getPriceData();
                            // The near-price layout uses the id slc_year for a SimpleLineChart2,
                            // which is configured with the mode constant from SimpleLineChart.
                            SimpleLineChart2 slc2 = baseViewHolder.getView(R.id.slc_year);
                            slc2.setMode(SimpleLineChart.MODE_ONE);
                            slc2.setData(mPriceData.getPrice(),mPriceData.getX());
                        }
                    }catch (Exception e){
                        Log.e("数据异常","getPriceForNearAdapter");
                    }
                }
            };
        }
        return priceForNearAdapter;
    }

    private BaseDelegeteAdapter getPriceForProvinceAdapter(){
        if (priceForProvinceAdapter == null) {
            priceForProvinceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_province_price, 1) {
                private AccurateEvaDetaiBean.DataBean.ProvDataBean mProvData;

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mData!= null){

                            // Province prices and their labels feed a histogram; any exception,
                            // such as a missing province bean, is logged and the histogram is left
                            // as it was.
                            mProvData = mData.getProvData();
                            SimpleHistogram shProvince = baseViewHolder.getView(R.id.sh_province);
                            shProvince.setData(mProvData.getPrice(), mProvData.getX());

                        }
                    }catch (Exception e){
                        Log.e("数据异常","getPriceForProvinceAdapter");
                    }
                }
            };
        }
        return priceForProvinceAdapter;
    }


    /**
     * 底部声明
     */

    private BaseDelegeteAdapter getDisclaimerAdapter(){
        try {

            if (disclaimerAdapter == null) {
                disclaimerAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_disclaimer, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        // The complete-report entry is hidden on every bind, and because nothing
                        // here reads mData, the disclaimer looks the same before and after the
                        // data loads.
                        super.onBindViewHolder(baseViewHolder, position);
                        View viewById = baseViewHolder.getView(R.id.tv_to_complete_report);
                        viewById.setVisibility(View.GONE);
                    }
                };
            }
            return disclaimerAdapter;

        }catch (Exception e){
            Log.e("数据异常","getDisclaimerAdapter");
            return null;
        }
    }

}
