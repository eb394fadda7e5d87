/*
 * Shows a vehicle valuation report as one scrolling list. The list is built from stacked vlayout
 * section adapters, which a DelegateAdapter joins into one RecyclerView adapter. initView reads
 * the token extra and creates the layout manager and the composite adapter; onConsumerCreate then
 * needs both, so it has to run after initView. onConsumerCreate registers the sections in display
 * order and fires two independent POST requests. Each section's bind reads the shared fields
 * mEvaluationDetailBean or mTopTenBean and fills views only when the bean is present with code
 * 200. The response callbacks decide whether each section shows by setting its item count to 0 or
 * 1, then notify. The maintenance sections share mMaintenanceListData: the title row's two buttons
 * swap its single record between the first record overall and the first abnormal one.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.base.BaseDelegateAdapter;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.EvaluationDetailBean;
import com.mirotor.newAntQueen.bean.PieEntry;
import com.mirotor.newAntQueen.bean.TopTenBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.widget.SimpleHistogram;
import com.mirotor.newAntQueen.widget.SimplePie;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one valuation order. The detail response drives most sections; a separate top-ten
 * response drives only the sell-well section.
 */
public class ChargeEvaluationDetailsActivity extends BaseActivity {
    /**
     * The only list on the screen, which hosts every report section; onConsumerCreate gives it the
     * vlayout manager and the composite adapter.
     */
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Taken from the "token" intent extra and sent as the "token" parameter of the detail request;
     * the top-ten request sends no parameters.
     */
    private String token;
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;

    /**
     * Each section adapter below is created lazily by its getter and cached here. The getters
     * return the same instance on later calls, so requestData can resize and notify the exact
     * objects that were registered.
     */
    BaseDelegeteAdapter topAdapter;
    BaseDelegeteAdapter movingAreaAdapter;
    BaseDelegeteAdapter carPriceAdapter;
    BaseDelegeteAdapter priceFactorAdapter;
    BaseDelegeteAdapter mileageAnalysisAdapter;
    BaseDelegeteAdapter carStatusAdapter;
    BaseDelegeteAdapter priceForProvinceAdapter;
    /**
     * List-backed section: it is constructed over dealData rather than a fixed count, so its rows
     * follow that list.
     */
    BaseDelegateAdapter recordAdapter;
    BaseDelegeteAdapter recordTitleAdapter;
    BaseDelegeteAdapter nothingAdapter;
    BaseDelegeteAdapter sellWellAdapter;
    BaseDelegeteAdapter weibaoTitleAdapter;
    /**
     * List-backed section over mMaintenanceListData; the title row's buttons and requestData
     * change its content by editing that list and notifying this adapter.
     */
    BaseDelegateAdapter weibaoTopAdapter;
    BaseDelegeteAdapter disclaimerAdapter;

    /**
     * Backing list of weibaoTopAdapter. It holds zero or one record, because every writer clears
     * it and then adds exactly one element.
     */
    List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> mMaintenanceListData=new ArrayList<>();
    /**
     * Every maintenance record whose status is not 1, collected in requestData. The warning button
     * shows its first element, and an empty list makes that button show a toast instead.
     */
    List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> mMaintenanceListDataError=new ArrayList<>();
    /**
     * Backing list of recordAdapter, refilled with a copy of the response's deal list. The bind
     * reads the response list at the same position, so the two must stay the same length and
     * order.
     */
    List<EvaluationDetailBean.DataBean.DealDataBean> dealData=new ArrayList<>();
    /**
     * Null until the detail response parses. Every bind, click and share path checks it for null
     * and for code 200 before reading nested data.
     */
    EvaluationDetailBean mEvaluationDetailBean;
    /**
     * Null until the top-ten response parses; the sell-well bind checks it the same way as the
     * detail bean.
     */
    private TopTenBean mTopTenBean;

    @Override
    public int getLayout() {
        return R.layout.activity_charge_evaluation_details;
    }


    @Override
    public void initView() {
        // Reads the token first so it is set before onConsumerCreate sends the detail request.
        getIntentData();
        layoutManager = new VirtualLayoutManager(this);
        // The false flag tells vlayout that sub-adapters do not share view types, so each
        // section's view types are kept apart when views are recycled.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    private void getIntentData() {
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void onConsumerCreate() {
        rv_list.setLayoutManager(layoutManager);
        // A pool owned by this list. Type 0 may keep up to 10 recycled views here, so rows of that
        // type scrolled off screen can be reused without being inflated again.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_list.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        //注册适配器
        delegateAdapter.addAdapter(getTopAdapter());
        // The order of these addAdapter calls is the top-to-bottom order of the sections on
        // screen; moving a call moves its section.
        delegateAdapter.addAdapter(getMovingAreaAdapter());
        delegateAdapter.addAdapter(getCarPriceAdapter());
        delegateAdapter.addAdapter(getPriceFactorAdapter());
        delegateAdapter.addAdapter(getMileageAnalysisAdapter());
        delegateAdapter.addAdapter(getCarStatusAdapter());
        delegateAdapter.addAdapter(getPriceForProvinceAdapter());
        delegateAdapter.addAdapter(getRecordTitleAdapter());
        delegateAdapter.addAdapter(getRecordAdapter());
        delegateAdapter.addAdapter(getSellWellAdapter());
        delegateAdapter.addAdapter(getWeibaoTitleAdapter());
        delegateAdapter.addAdapter(getWeibaoTopAdapter());
        delegateAdapter.addAdapter(getDisclaimerAdapter());
        // Set after all sections are registered, so the first layout already sees the full section
        // list.
        rv_list.setAdapter(delegateAdapter);
        // The two requests run independently, and either response may arrive first. Until then
        // each section binds with its bean still null and leaves its views as inflated.
        requestData();
        requestDataTop10();
    }

    /**
     * Getter pattern used by most sections: build and cache on the first call, return the cache
     * afterwards. If construction throws, the catch only logs and the method returns null.
     */
    private BaseDelegeteAdapter getTopAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (topAdapter == null) {
                topAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_top, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        // Header row: car image, model, city, registration date, mileage and
                        // emission standard. Nothing in this class resizes this section, so it
                        // keeps the count it was built with.
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            final ImageView iv_car_logo=(ImageView)baseViewHolder.getView(R.id.iv_car_logo);
                            // The same drawable is used while loading and when loading fails, so a
                            // missing or bad image URL still leaves a logo in place.
                            Glide.with(mContext)
                                    .load(mEvaluationDetailBean.getData().getImgUrl())
                                    .placeholder(R.drawable.logo_zhanweu)
                                    .error(R.drawable.logo_zhanweu)
                                    .into(iv_car_logo);
                            baseViewHolder.setText(R.id.tv_car_model,mEvaluationDetailBean.getData().getModelName());
                            baseViewHolder.setText(R.id.tv_city,mEvaluationDetailBean.getData().getCityName());
                            baseViewHolder.setText(R.id.tv_time,mEvaluationDetailBean.getData().getRegDate());
                            // Appends the ten-thousand-kilometre unit to the raw mileage string;
                            // for example, a mileage of "3.5" shows as "3.5万公里".
                            baseViewHolder.setText(R.id.tv_mileage,mEvaluationDetailBean.getData().getMileage()+"万公里");
                            baseViewHolder.setText(R.id.tv_discharge,mEvaluationDetailBean.getData().getDischargeStandard());
                        }
                    }
                };
            }
            baseDelegeteAdapter = topAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getTopAdapter");
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getMovingAreaAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (movingAreaAdapter == null) {
                // Built with a count of 0, and nothing in this class changes that count, so this
                // section adds no rows.
                movingAreaAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_moveing, 0) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                    }
                };
            }
            baseDelegeteAdapter = movingAreaAdapter;
        } catch (Exception e) {
            Toast toast = Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT);
            toast.show();
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getCarPriceAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (carPriceAdapter == null) {
                carPriceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_car_price, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        // This inner try stops a bad price value from escaping the bind. If any
                        // price string is null or not numeric, parseFloat throws, and every step
                        // after it in this block is skipped.
                        try {
                            if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                                //车商定价
                                baseViewHolder.setText(R.id.tv_new_car_price,mEvaluationDetailBean.getData().getModelPrice());
                                SimpleHistogram sh=(SimpleHistogram)baseViewHolder.getView(R.id.sh);
                                float price1=Float.parseFloat(mEvaluationDetailBean.getData().getDetailInfo().getPrice().getDealer_buy_price());
                                float price2=Float.parseFloat(mEvaluationDetailBean.getData().getDetailInfo().getPrice().getDealer_auction_price());
                                float price3=Float.parseFloat(mEvaluationDetailBean.getData().getDetailInfo().getPrice().getDealer_price());
                                // Colours pair by index with the values and labels on the next
                                // line: blue for the purchase price, orange for the wholesale
                                // price and yellow for the retail price.
                                sh.setColors(new String[]{"#3754FF", "#FF561D", "#FFD616"});
                                sh.setData(new float[]{price1, price2, price3},new String[]{"车商收购价", "车商批发价", "车商零售价"});
                                String isAccident=mEvaluationDetailBean.getData().getDetailInfo().getEval_price().getIs_accident();
                                // The histogram frame shows only when is_accident is exactly "0".
                                // Any other value, including null, hides it.
                                baseViewHolder.getView(R.id.fl_histogram).setVisibility("0".equals(isAccident)?View.VISIBLE:View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
            baseDelegeteAdapter = carPriceAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getCarPriceAdapter");
        }

        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getPriceFactorAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (priceFactorAdapter == null) {
                priceFactorAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_price_factor, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        // No try here, so a null anywhere in these nested getter chains throws out
                        // of the bind.
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            baseViewHolder.setText(R.id.tv_new_car_price_tips,mEvaluationDetailBean.getData().getDetailInfo().getPrice().getNew_car_price_tips());
                            baseViewHolder.setText(R.id.tv_car_age_tips,mEvaluationDetailBean.getData().getDetailInfo().getPrice().getCar_age_tips());
                            // Status "0" gives the normal dark grey; any other status value gives
                            // red. The structure row below uses the same rule with its own status.
                            baseViewHolder.setTextColor(R.id.tv_mileage_tips,Color.parseColor("0".equals(mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTitle().getStatus())?"#333333":"#FF2A2A"));
                            baseViewHolder.setText(R.id.tv_mileage_tips,mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTips().getType());
                            baseViewHolder.setText(R.id.tv_mileage_content,mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTips().getContent());
                            baseViewHolder.setText(R.id.tv_structure_tips,mEvaluationDetailBean.getData().getDetailInfo().getStructure().getTips().getType());
                            baseViewHolder.setTextColor(R.id.tv_structure_tips,Color.parseColor("0".equals(mEvaluationDetailBean.getData().getDetailInfo().getStructure().getTitle().getStatus())?"#333333":"#FF2A2A"));
                            baseViewHolder.setText(R.id.tv_structure_content,mEvaluationDetailBean.getData().getDetailInfo().getStructure().getTips().getContent());

                            //维修保养
                            baseViewHolder.setText(R.id.tv_last_mtnce_time,mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getLastMtnceTime());
                            baseViewHolder.setText(R.id.tv_average_mtnce_cnt,mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getAverageMtnceCnt());
                            baseViewHolder.setText(R.id.tv_last_time_to_shop,mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getLast_time_to_shop());
                            baseViewHolder.setText(R.id.tv_average_mileage,mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getAverageMileage());

                        }
                    }
                };
            }
            baseDelegeteAdapter = priceFactorAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getPriceFactorAdapter");
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getMileageAnalysisAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (mileageAnalysisAdapter == null) {
                mileageAnalysisAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_mileage_analysis, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            // Builds the mileage timeline table by hand and counts abnormal rows
                            // to drive the header.
                            TextView tv_title=(TextView)baseViewHolder.getView(R.id.tv_title);
                            TextView tv_abnormal_num=(TextView)baseViewHolder.getView(R.id.tv_abnormal_num);
                            List<EvaluationDetailBean.DataBean.DetailInfoBean.MileageBean.TimelineBean> data=mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTimeline();
                            int abnormalNnm=0;
                            LinearLayout ll_container=(LinearLayout)baseViewHolder.getView(R.id.ll_container);
                            // Clears rows left by an earlier bind of this holder; without this,
                            // each rebind would append a second copy of the table.
                            ll_container.removeAllViews();
                            for(int i=0;i<data.size();i++){
                                // Inflated with a null parent, so layout attributes on the row's
                                // root are not applied when it is added to the container.
                                View item= LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_details_mileage_analysis_list,null);
                                TextView tv_table_left=(TextView)item.findViewById(R.id.tv_table_left);
                                TextView tv_table_middle=(TextView)item.findViewById(R.id.tv_table_middle);
                                TextView tv_table_right=(TextView)item.findViewById(R.id.tv_table_right);
                                tv_table_left.setText(data.get(i).getDate());
                                tv_table_middle.setText(data.get(i).getMile_age());
                                tv_table_right.setText(data.get(i).getText());
                                // Only status "1" counts as abnormal and turns the row red. Every
                                // other value, including null, gives grey text.
                                if("1".equals(data.get(i).getStatus())){
                                    abnormalNnm++;
                                    tv_table_left.setTextColor(Color.parseColor("#FE3838"));
                                    tv_table_middle.setTextColor(Color.parseColor("#FE3838"));
                                    tv_table_right.setTextColor(Color.parseColor("#FE3838"));
                                }
                                else{
                                    tv_table_left.setTextColor(Color.parseColor("#555555"));
                                    tv_table_middle.setTextColor(Color.parseColor("#555555"));
                                    tv_table_right.setTextColor(Color.parseColor("#555555"));
                                }
                                ll_container.addView(item);
                            }
                            // The title and the count label show only when at least one row is
                            // abnormal. For example, statuses "0","1","1" give two red rows and
                            // the text "2项异常".
                            if(abnormalNnm==0){
                                tv_title.setVisibility(View.GONE);
                                tv_abnormal_num.setVisibility(View.GONE);
                            }
                            else{
                                tv_title.setVisibility(View.VISIBLE);
                                tv_abnormal_num.setVisibility(View.VISIBLE);
                                tv_title.setText(mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTitle().getText());
                                tv_abnormal_num.setText(abnormalNnm+"项异常");
                            }
                        }
                    }
                };
            }
            baseDelegeteAdapter = mileageAnalysisAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getMileageAnalysisAdapter");
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getCarStatusAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (carStatusAdapter == null) {
                carStatusAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_car_status, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            // Turns each indicator into one pie slice whose colours are picked by
                            // type.
                            List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> ckzb=mEvaluationDetailBean.getData().getDetailInfo().getCkzb();
                            SimplePie sp=(SimplePie)baseViewHolder.getView(R.id.sp);
                            List<PieEntry> data=new ArrayList<>();
                            int[] contentColor = {Color.parseColor("#00C11B"), Color.parseColor("#FFD006"), Color.parseColor("#1B3CFF"), Color.parseColor("#FF3721")};
                            int[] lineColor = {Color.parseColor("#00A918"), Color.parseColor("#F3C800"), Color.parseColor("#1B3CFF"), Color.parseColor("#E81700")};
                            for(int i=0;i<ckzb.size();i++){
                                // Type is 1-based: types 1 to 4 pick the four colours in order.
                                // Larger types wrap through the modulo, so type 6 gives index 5,
                                // and 5 % 4 = 1 picks yellow.
                                int type=ckzb.get(i).getType()-1;
                                // The value string is a fraction scaled to a percentage; for
                                // example, "0.25" becomes 25.
                                float value=Float.parseFloat(ckzb.get(i).getValue())*100;
                                data.add(new PieEntry(value,ckzb.get(i).getName(), contentColor[type % contentColor.length],lineColor[type % lineColor.length]));
                            }
                            sp.setData(data);
                        }
                    }
                };
            }
            baseDelegeteAdapter = carStatusAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getCarStatusAdapter");
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getPriceForProvinceAdapter() {
        // Unlike most getters, this one has no try around construction; only the bind is guarded.
        if (priceForProvinceAdapter == null) {
            priceForProvinceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_province_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    try {
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {

                            SimpleHistogram sh_province=(SimpleHistogram)baseViewHolder.getView(R.id.sh_province);
                            // Feeds the province price list and its x-axis labels straight to the
                            // histogram. requestData shows this section only when the price list
                            // is non-empty.
                            sh_province.setData(mEvaluationDetailBean.getData().getProvData().getPrice(),mEvaluationDetailBean.getData().getProvData().getX());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getPriceForProvinceAdapter");
                    }
                }
            };
        }
        return priceForProvinceAdapter;
    }

    private BaseDelegeteAdapter getRecordTitleAdapter() {
        // Heading for the deal records. requestData sets its count to 1 only when dealData has at
        // least one entry, so an empty record list hides the heading too.
        if (recordTitleAdapter == null) {
            recordTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_record_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return recordTitleAdapter;
    }

    private BaseDelegateAdapter getRecordAdapter() {
        if (recordAdapter == null) {
            recordAdapter = new BaseDelegateAdapter<EvaluationDetailBean.DataBean.DealDataBean>(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_record_list,dealData) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    // The try also wraps super, so a failure anywhere in this row's bind is logged
                    // and leaves the row partly filled.
                    try {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            // Reads the response's own deal list at this position. dealData holds
                            // a copy of that same list, so the index is in range for every row
                            // this adapter produces.
                            List<EvaluationDetailBean.DataBean.DealDataBean> data=mEvaluationDetailBean.getData().getDealData();
                            baseViewHolder.setText(R.id.tv_model_name,data.get(position).getModel_name());
                            baseViewHolder.setText(R.id.tv_city,data.get(position).getCity());
                            baseViewHolder.setText(R.id.tv_time,data.get(position).getPlate_date());
                            baseViewHolder.setText(R.id.tv_order_time,data.get(position).getDeal_date());
                            baseViewHolder.setText(R.id.tv_mileage,data.get(position).getMileage());
                            baseViewHolder.setText(R.id.tv_price,data.get(position).getDeal_price());
                        }
                    } catch (Exception e) {
                        Log.e("数据异常", "getRecordAdapter");
                    }
                }
            };
        }
        return recordAdapter;
    }

    private BaseDelegeteAdapter getNothingAdapter() {
        if (nothingAdapter == null) {
            nothingAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_nothing, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);

                }
            };
        }
        return nothingAdapter;
    }

    private BaseDelegeteAdapter getSellWellAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (sellWellAdapter == null) {
                // Kept in a final local only to be passed to the constructor; the anonymous
                // subclass does not use it.
                final LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                sellWellAdapter = new BaseDelegeteAdapter(mContext, linearLayoutHelper, R.layout.item_evaluation_details_sell_well, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        // Reads indices 0 to 9, so it needs ten entries. requestDataTop10 shows
                        // the section only when at least ten are present.
                        if (mTopTenBean != null && mTopTenBean.getCode() == 200) {
                            baseViewHolder.setText(R.id.tv_no1,mTopTenBean.getData().get(0).getBrandName());
                            baseViewHolder.setText(R.id.tv_no2,mTopTenBean.getData().get(1).getBrandName());
                            baseViewHolder.setText(R.id.tv_no3,mTopTenBean.getData().get(2).getBrandName());
                            baseViewHolder.setText(R.id.tv_no4,mTopTenBean.getData().get(3).getBrandName());
                            baseViewHolder.setText(R.id.tv_no5,mTopTenBean.getData().get(4).getBrandName());
                            baseViewHolder.setText(R.id.tv_no6,mTopTenBean.getData().get(5).getBrandName());
                            baseViewHolder.setText(R.id.tv_no7,mTopTenBean.getData().get(6).getBrandName());
                            baseViewHolder.setText(R.id.tv_no8,mTopTenBean.getData().get(7).getBrandName());
                            baseViewHolder.setText(R.id.tv_no9,mTopTenBean.getData().get(8).getBrandName());
                            baseViewHolder.setText(R.id.tv_no10,mTopTenBean.getData().get(9).getBrandName());
                            // Only the top three ranks get images; ranks four to ten are text
                            // only.
                            ImageView iv_no1=(ImageView)baseViewHolder.getView(R.id.iv_no1);
                            ImageView iv_no2=(ImageView)baseViewHolder.getView(R.id.iv_no2);
                            ImageView iv_no3=(ImageView)baseViewHolder.getView(R.id.iv_no3);
                            Glide.with(mContext).load(mTopTenBean.getData().get(0).getImgUrl()).into(iv_no1);
                            Glide.with(mContext).load(mTopTenBean.getData().get(1).getImgUrl()).into(iv_no2);
                            Glide.with(mContext).load(mTopTenBean.getData().get(2).getImgUrl()).into(iv_no3);
                        }
                    }
                };
            }
            baseDelegeteAdapter = sellWellAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getSellWellAdapter");
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegeteAdapter getWeibaoTitleAdapter(){
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if(weibaoTitleAdapter==null){
                weibaoTitleAdapter=new BaseDelegeteAdapter(mContext,new LinearLayoutHelper(),R.layout.item_evaluation_weibao_title,1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        // Click listeners are set again on every bind. setOnClickListener replaces
                        // the previous listener, so listeners do not pile up on a recycled holder.
                        final ImageView iv_all = (ImageView) baseViewHolder.getView(R.id.iv_all);
                        final ImageView iv_warning = (ImageView) baseViewHolder.getView(R.id.iv_warning);
                        iv_all.setOnClickListener(v->{
                            // The "all" button needs loaded data. It marks itself as selected,
                            // clears the warning mark and puts back the first maintenance record
                            // overall.
                            if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) return;
                            iv_all.setBackgroundResource(R.mipmap.icon_quanbuxuanzhong);
                            iv_warning.setBackgroundResource(R.mipmap.icon_yichang);
                            mMaintenanceListData.clear();
                            mMaintenanceListData.add(mEvaluationDetailBean.getData().getDetailInfo().getMaintenanceData().get(0));
                            weibaoTopAdapter.notifyDataSetChanged();
                        });
                        iv_warning.setOnClickListener(v->{
                            // The warning button checks only the error list, which stays empty
                            // until requestData fills it. With no abnormal record it shows a toast
                            // and keeps the current selection.
                            if(mMaintenanceListDataError.size()==0){
                                ToastUtil.getInstance().showShortToast(mContext,"无异常数据");
                            }
                            else{
                                iv_all.setBackgroundResource(R.mipmap.icon_quanbu);
                                iv_warning.setBackgroundResource(R.mipmap.icon_yichangxuanzhong);
                                mMaintenanceListData.clear();
                                mMaintenanceListData.add(mMaintenanceListDataError.get(0));
                                weibaoTopAdapter.notifyDataSetChanged();
                            }
                        });
                        super.onBindViewHolder(baseViewHolder, position);
                    }
                };
            }
            baseDelegeteAdapter=weibaoTitleAdapter;
        }
        catch (Exception e){
            Toast toast = Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT);
            toast.show();
        }
        return baseDelegeteAdapter;
    }

    private BaseDelegateAdapter getWeibaoTopAdapter(){
        BaseDelegateAdapter baseDelegateAdapter = null;
        try {
            if(weibaoTopAdapter==null){
                // Rows come from mMaintenanceListData, which holds at most one record, so in
                // practice this section shows a single card.
                weibaoTopAdapter=new BaseDelegateAdapter<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean>(mContext,new LinearLayoutHelper(),R.layout.item_weibao_fragment,mMaintenanceListData) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                            EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean info = mMaintenanceListData.get(position);
                            // The connector line above a card is hidden on the first card.
                            // INVISIBLE, rather than GONE, keeps its space so cards stay aligned.
                            baseViewHolder.getView(R.id.view_top_line).setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                            baseViewHolder.setText(R.id.tv_date,info.getDate());
                            baseViewHolder.setText(R.id.tv_mileage,info.getMileage() + "公里");
                            baseViewHolder.setText(R.id.tv_type,info.getType());
                            // The bottom placeholder shows only on the last card, and
                            // view_placeholder shows on every card except the last. With one card,
                            // position 0 is both first and last, so only the bottom placeholder
                            // shows.
                            baseViewHolder.getView(R.id.view_placeholder_bottom).setVisibility(position == mMaintenanceListData.size() - 1 ? View.VISIBLE : View.GONE);
                            baseViewHolder.getView(R.id.iv_is4s).setVisibility(View.GONE);
                            // Status 1 gets the grey background and any other status gets pink,
                            // the same split requestData uses to fill the error list.
                            baseViewHolder.getView(R.id.ll_bg_layout).setBackgroundResource(info.getStatus() == 1 ? R.drawable.shape_gray_bg : R.drawable.shape_pink_bg);
                            baseViewHolder.getView(R.id.view_placeholder).setVisibility(position == mMaintenanceListData.size() - 1 ? View.GONE : View.VISIBLE);
                            TextView tvTemp1 = ((TextView) baseViewHolder.getView(R.id.tv_project));
                            tvTemp1.setText(info.getProject());
                            TextView tvTemp2 = ((TextView) baseViewHolder.getView(R.id.tv_material));
                            tvTemp2.setText(info.getMaterial());
                            TextView tvTemp3 = ((TextView) baseViewHolder.getView(R.id.tv_other));
                            tvTemp3.setText(info.getOther());
                        }

                    }

                };
            }
            baseDelegateAdapter=weibaoTopAdapter;
        }
        catch (Exception e){
            Log.e("数据异常", "getWeibaoTopAdapter");
        }
        return baseDelegateAdapter;
    }

    private BaseDelegeteAdapter getDisclaimerAdapter() {
        BaseDelegeteAdapter baseDelegeteAdapter = null;
        try {
            if (disclaimerAdapter == null) {
                disclaimerAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_disclaimer, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                        super.onBindViewHolder(baseViewHolder, position);
                        // The link opens the full report screen. It passes the order token from
                        // the response, not the token this screen received, and does nothing until
                        // valid data has loaded.
                        baseViewHolder.getView(R.id.tv_to_complete_report).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) return;
                                Intent intent=new Intent();
                                intent.setClass(mContext, MaintenanceDetailActivity2.class);
                                intent.putExtra("token",mEvaluationDetailBean.getData().getOrderToken());
                                startActivity(intent);
                            }
                        });
                    }
                };
            }
            baseDelegeteAdapter = disclaimerAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getDisclaimerAdapter");
        }
        return baseDelegeteAdapter;
    }

    /**
     * Fetches the report and re-sizes every data-driven section from it. A failed request runs an
     * empty callback, so all sections stay as they were before the response.
     */
    private void requestData() {
        VolleyUtil.post(Config.VALUATION_GET_DETAIL).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                try {
                    // Logs the raw body before parsing, so a body that fails to parse is still
                    // visible in the log.
                    Log.e("response", response);
                    mEvaluationDetailBean = JsonUtils.jsonToBean(response, EvaluationDetailBean.class);
                    if (mEvaluationDetailBean != null && mEvaluationDetailBean.getCode() == 200) {
                        // 车商指标采集
                        EvaluationDetailBean.DataBean.DetailInfoBean info = mEvaluationDetailBean.getData().getDetailInfo();
                        // Inner try: if any step throws, the remaining count updates and notifies
                        // are skipped, and only the stack trace is printed. The outer catch below
                        // shows the toast only for failures outside this block.
                        try {
                            // A null detail block hides every section that reads it. The pie
                            // section also needs a non-empty indicator list.
                            carPriceAdapter.setItemCount(info == null ? 0 : 1);
                            carPriceAdapter.notifyDataSetChanged();
                            List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> data = info == null ? null : info.getCkzb();
                            carStatusAdapter.setItemCount(data==null||data.size() == 0 ? 0 : 1);
                            carStatusAdapter.notifyDataSetChanged();
                            priceFactorAdapter.setItemCount(info == null ? 0 : 1);
                            priceFactorAdapter.notifyDataSetChanged();
                            mileageAnalysisAdapter.setItemCount(info == null ? 0 : 1);
                            mileageAnalysisAdapter.notifyDataSetChanged();

                            //维保部分
                            mMaintenanceListData.clear();
                            mMaintenanceListDataError.clear();
                            List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> maintenanceData =info == null ? null : info.getMaintenanceData();
                            if(maintenanceData!=null&&maintenanceData.size()!=0){
                                // The first record becomes the initial selection, matching what
                                // the "all" button restores.
                                mMaintenanceListData.add(maintenanceData.get(0));
                                weibaoTitleAdapter.setItemCount(1);
                                for(int i=0;i<maintenanceData.size();i++){
                                    // Any status other than 1 is abnormal; for example, statuses
                                    // 1,2,1,0 put the second and fourth records in the error list.
                                    if(maintenanceData.get(i).getStatus()!=1){
                                        mMaintenanceListDataError.add(maintenanceData.get(i));
                                    }
                                }
                            }
                            else{
                                weibaoTitleAdapter.setItemCount(0);
                            }

                            //省份定价
                            List<String> price=mEvaluationDetailBean.getData().getProvData().getPrice();
                            priceForProvinceAdapter.setItemCount(price==null||price.size()==0?0:1);
                            priceForProvinceAdapter.notifyDataSetChanged();
                            weibaoTopAdapter.notifyDataSetChanged();
                            weibaoTitleAdapter.notifyDataSetChanged();
                            dealData.clear();
                            // Copies the response list into the adapter's backing list before
                            // notifying, so recordAdapter's count and the bind's index source
                            // agree.
                            dealData.addAll(mEvaluationDetailBean.getData().getDealData());
                            recordAdapter.notifyDataSetChanged();
                            recordTitleAdapter.setItemCount(dealData.size() == 0 ? 0 : 1);
                            recordTitleAdapter.notifyDataSetChanged();
                            // Runs after every section has its new count, so the composite
                            // rebuilds its layout once from the final counts.
                            delegateAdapter.notifyDataSetChanged();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Toast toast = Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("token", token).start();
    }


    /**
     * Loads the ranking for the sell-well section. Unlike the detail request, a failed request
     * here shows a toast.
     */
    private void requestDataTop10() {
        try {
            VolleyUtil.post(Config.VALUATION_TOP_TEN).setCallBack(new CallBack() {

                @Override
                public void onSuccess(String response) {
                    try {
                        mTopTenBean = JsonUtils.jsonToBean(response, TopTenBean.class);
                        if (mTopTenBean != null && mTopTenBean.getCode() == 200) {
                            List<TopTenBean.DataBean> data = mTopTenBean.getData();
                            // The sell-well section appears only when the list holds the ten entries
                            // its binding reads; until then its initial single row binds without
                            // data because mTopTenBean is still null.
                            sellWellAdapter.setItemCount(data == null || data.size() < 10 ? 0 : 1);
                            sellWellAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                @Override
                public void onFaild(VolleyError error) {
                    Toast toast = Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }).build().start();
        } catch (Exception e) {
            Toast toast = Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * Closes the screen.
     */
    @OnClick(values = R.id.iv_back)
    private void iv_back(){
        finish();
    }

    @OnClick(values = R.id.iv_share)
    private void iv_share(){
        // Sharing needs loaded data; before that, a tap does nothing.
        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) return;
        // Title is the fixed prefix plus the model price and the ten-thousand unit; for example, a
        // price of "12.5" gives "精准估价12.5万".
        String title="精准估价"+mEvaluationDetailBean.getData().getModelPrice()+"万";
        // Model and city are joined with no separator. The later parts are split by "|", and
        // mileage carries the ten-thousand-kilometre unit.
        String content=mEvaluationDetailBean.getData().getModelName()
                +mEvaluationDetailBean.getData().getCityName()+"|"
                +mEvaluationDetailBean.getData().getRegDate()+"|"
                +mEvaluationDetailBean.getData().getMileage()+"万公里|"
                +mEvaluationDetailBean.getData().getDischargeStandard();

        // The share image is built from the report's car image URL and drawn onto a white
        // background before being handed to the share builder.
        Bitmap bitmap=BitmapUtil.returnBitMap(mEvaluationDetailBean.getData().getImgUrl());
        Bitmap map=BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);

        // Shares the title, text, image and the report URL from the response.
        ShareUtil.Builder sbuilderss=new ShareUtil.Builder();
        sbuilderss.setContext(mContext)
                .setTitle(title)
                .setContent(content)
                .setBitmapURL(map)
                .setURL(mEvaluationDetailBean.getData().getReportUrl())
                .build();
    }
}
