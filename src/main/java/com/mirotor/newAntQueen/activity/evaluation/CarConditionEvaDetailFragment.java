/*
 * Shows a car evaluation report as one scrolling list. init stacks lazily built section adapters
 * into a vlayout DelegateAdapter in a fixed order, then starts two POST requests. Most sections
 * bind from the shared mEvaluationDetailBean and leave their layout untouched until a response
 * with code 200 is stored. The detail callback stores that bean, hands key fields to the host
 * activity, then sets each section's item count to show or hide it and refreshes it. The top-ten
 * callback feeds the best-selling section through mTopTenBean, and the maintenance lists are
 * shared with the title section's click handlers to choose the one record shown.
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

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.base.BaseDelegateAdapter;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.EvaluationDetailBean;
import com.mirotor.newAntQueen.bean.PieEntry;
import com.mirotor.newAntQueen.bean.TopTenBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.widget.SimpleHistogram;
import com.mirotor.newAntQueen.widget.SimplePie;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by ChargeEvaluationDetailsActivity2, because init and the detail callback cast
 * getActivity() to that type; any other host fails with ClassCastException.
 */
public class CarConditionEvaDetailFragment extends BaseFragment2 {
    /**
     * Each section adapter below is built once by its getter and kept in its field, so the
     * response callbacks can change its item count and refresh it directly.
     */
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    BaseDelegeteAdapter topAdapter;
    BaseDelegeteAdapter movingAreaAdapter;
    BaseDelegeteAdapter carPriceAdapter;
    BaseDelegeteAdapter priceFactorAdapter;
    BaseDelegeteAdapter mileageAnalysisAdapter;
    BaseDelegeteAdapter carStatusAdapter;
    BaseDelegeteAdapter priceForProvinceAdapter;
    BaseDelegeteAdapter recordTitleAdapter;
    BaseDelegateAdapter recordAdapter;
    BaseDelegeteAdapter sellWellAdapter;
    BaseDelegeteAdapter weibaoTitleAdapter;
    BaseDelegeteAdapter nothingAdapter;
    BaseDelegateAdapter weibaoTopAdapter;
    BaseDelegeteAdapter disclaimerAdapter;

    /**
     * Filled from the layout by the companion ViewBinder and set to null on unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Order token read from the host in init and sent as the only parameter of the detail request.
     */
    private String token;
    /**
     * These four are copied from a successful detail response and only forwarded to the host
     * activity; nothing else here reads them.
     */
    private String mCityName;
    private String mBrandName;
    private String mMileage;
    private String mRegDate;
    /**
     * Last parsed detail response, or null before one arrives. Every data-bound section checks it
     * for null and code 200 before reading, so each keeps its layout defaults until then.
     */
    EvaluationDetailBean mEvaluationDetailBean;

    /**
     * Backing list of the maintenance section. The shown code keeps at most one record here: the
     * first of either the full list or the abnormal list, chosen by the title's icons.
     */
    List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> mMaintenanceListData = new ArrayList<>();
    /**
     * Maintenance records whose status is not 1, rebuilt on each successful detail response and
     * read by the abnormal-only toggle.
     */
    List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> mMaintenanceListDataError = new ArrayList<>();
    /**
     * Its size sets the number of rows in the deal record section; it is filled from the
     * response's deal data in the order the rows are bound.
     */
    List<EvaluationDetailBean.DataBean.DealDataBean> dealData = new ArrayList<>();
    /**
     * Last parsed top-ten response, read only by the best-selling section.
     */
    private TopTenBean mTopTenBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_evaluation_details;
    }

    /**
     * Builds the list and its sections, then starts both requests. The requests must come after
     * the adapters exist, because their callbacks call setItemCount and notifyDataSetChanged on
     * the adapter fields.
     */
    @Override
    protected void init(View rootView) {

        // Read before the requests start, since requestData sends this value.
        token = ((ChargeEvaluationDetailsActivity2) getActivity()).getToken();

        layoutManager = new VirtualLayoutManager(mContext);
        // The DelegateAdapter joins the sub-adapters added below into one RecyclerView adapter,
        // and each section is laid out by its own LayoutHelper.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rv_list.setLayoutManager(layoutManager);

        // A pool private to this list; view type 0 may keep up to 10 recycled views instead of
        // RecyclerView's default of 5.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_list.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // The order of addAdapter calls is the order of the sections on screen, from the header
        // down to the disclaimer footer.
        delegateAdapter.addAdapter(getTopAdapter());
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

        rv_list.setAdapter(delegateAdapter);
        // Both requests run asynchronously. Until the detail callback adjusts the counts, each
        // section created with a count of 1 shows its unfilled layout.
        requestData();
        requestDataTop10();
    }

    /**
     * Footer with a link to the full report. It reads mEvaluationDetailBean only on click, so a
     * click before a successful detail response is ignored.
     */
    private BaseDelegeteAdapter getDisclaimerAdapter() {
        try {
            if (disclaimerAdapter == null) {
                // One fixed row. The click listener is set again on each bind, replacing the
                // previous one on the same view.
                disclaimerAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_disclaimer, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        holder.getView(R.id.tv_to_complete_report).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClass(mContext, MaintenanceDetailActivity2.class);
                                // Passes the order token taken from the response, not the token
                                // received from the host.
                                intent.putExtra("token", mEvaluationDetailBean.getData().getOrderToken());
                                startActivity(intent);
                            }
                        });
                    }
                };
            }
            return disclaimerAdapter;

        } catch (Exception e) {
            Log.e("数据异常", "getDisclaimerAdapter");
            return null;
        }
    }

    private BaseDelegeteAdapter getNothingAdapter() {
        if (nothingAdapter == null) {
            nothingAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_nothing, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }
        return nothingAdapter;
    }

    /**
     * Rows follow mMaintenanceListData, which the detail callback and the title's toggles refill
     * before they notify; binding reads the same list by position.
     */
    private BaseDelegateAdapter getWeibaoTopAdapter() {
        try {
            if (weibaoTopAdapter == null) {
                weibaoTopAdapter = new BaseDelegateAdapter<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean>(mContext, new LinearLayoutHelper(), R.layout.item_weibao_fragment, mMaintenanceListData) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean maintenanceDataBean = mMaintenanceListData
                                .get(position);
                        // The first row hides its top connector line, and the last row shows the
                        // bottom placeholder instead of the spacer. With the usual single row,
                        // position 0 is both first and last: top line invisible, bottom
                        // placeholder visible, spacer gone.
                        holder.getView(R.id.view_top_line).setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                        holder.setText(R.id.tv_date, maintenanceDataBean.getDate());
                        holder.setText(R.id.tv_mileage, maintenanceDataBean.getMileage() + "公里");
                        holder.setText(R.id.tv_type, maintenanceDataBean.getType());
                        holder.getView(R.id.view_placeholder_bottom).setVisibility(position == mMaintenanceListData.size() - 1 ? View.VISIBLE : View.GONE);
                        // iv_is4s is hidden for every row.
                        holder.getView(R.id.iv_is4s).setVisibility(View.GONE);
                        // Status 1 gets the gray background and any other status the pink one,
                        // which matches the abnormal list built from status != 1.
                        holder.getView(R.id.ll_bg_layout).setBackgroundResource(maintenanceDataBean.getStatus() == 1 ?
                                R.drawable.shape_gray_bg : R.drawable.shape_pink_bg);
                        holder.getView(R.id.view_placeholder)
                                .setVisibility(position == mMaintenanceListData.size() - 1 ? View.GONE : View.VISIBLE);
                        TextView tvTemp1 = holder.getView(R.id.tv_project);
                        tvTemp1.setText(maintenanceDataBean.getProject());
                        TextView tvTemp2 = holder.getView(R.id.tv_material);
                        tvTemp2.setText(maintenanceDataBean.getMaterial());
                        TextView tvTemp3 = holder.getView(R.id.tv_other);
                        tvTemp3.setText(
                                maintenanceDataBean.getOther()
                        );
                    }
                };
            }
            return weibaoTopAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getWeibaoTopAdapter");
            return null;
        }
    }

    /**
     * Header with two toggle icons that choose which maintenance record the section below shows.
     * The detail callback sets its count to 0 when detailInfo or the maintenance data is missing,
     * which hides the toggles.
     */
    private BaseDelegeteAdapter getWeibaoTitleAdapter() {
        try {
            if (weibaoTitleAdapter == null) {
                weibaoTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_weibao_title, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        // Listeners are set on each bind and capture this holder's two icons, so a
                        // click swaps the backgrounds of both icons together.
                        ImageView iv_all = holder.getView(R.id.iv_all);
                        ImageView iv_warning = holder.getView(R.id.iv_warning);
                        // Show-all restores the first record of the full maintenance list. The
                        // title is only given a row when that list is non-empty, so get(0) has an
                        // element once the guard passes.
                        iv_all.setOnClickListener(view -> {
                            if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                                return;
                            }
                            iv_all.setBackgroundResource(R.mipmap.icon_quanbuxuanzhong);
                            iv_warning.setBackgroundResource(R.mipmap.icon_yichang);
                            mMaintenanceListData.clear();
                            mMaintenanceListData.add(mEvaluationDetailBean.getData().getDetailInfo().getMaintenanceData().get(0));
                            // Reads weibaoTopAdapter from its field, which init created before any
                            // bind could happen.
                            weibaoTopAdapter.notifyDataSetChanged();
                        });
                        // Abnormal-only shows the first record whose status is not 1, or a toast
                        // when there is none. The error list stays empty until a successful
                        // response, so this handler does not need its own bean check.
                        iv_warning.setOnClickListener(view -> {
                            if (mMaintenanceListDataError.size() == 0) {
                                ToastUtil.getInstance().showShortToast(mContext,"无异常数据");
                            } else {
                                iv_all.setBackgroundResource(R.mipmap.icon_quanbu);
                                iv_warning.setBackgroundResource(R.mipmap.icon_yichangxuanzhong);
                                mMaintenanceListData.clear();
                                mMaintenanceListData.add(mMaintenanceListDataError.get(0));
                                weibaoTopAdapter.notifyDataSetChanged();
                            }
                        });
                        super.onBindViewHolder(holder, position);
                    }
                };
            }
            return weibaoTitleAdapter;
        } catch (Exception e) {
            Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Ten best-selling brands. Binding reads 10 entries from getData(), so requestDataTop10
     * shows this section only when at least 10 are present. Only the top three show images.
     */
    private BaseDelegeteAdapter getSellWellAdapter() {
        try {
            if (sellWellAdapter == null) {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

                // Created with one row, so the section shows its static layout until
                // requestDataTop10 either keeps it or removes it. If that request fails, the count
                // stays at 1 and the row stays unfilled.
                sellWellAdapter = new BaseDelegeteAdapter(mContext, linearLayoutHelper,
                        R.layout.item_evaluation_details_sell_well, 1){
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (mTopTenBean == null || mTopTenBean.getCode() != 200) {
                            return;
                        }
                        // Indexes 0 through 9 fill rank labels 1 through 10 in response order.
                        holder.setText(R.id.tv_no1,mTopTenBean.getData().get(0).getBrandName());
                        holder.setText(R.id.tv_no2,mTopTenBean.getData().get(1).getBrandName());
                        holder.setText(R.id.tv_no3,mTopTenBean.getData().get(2).getBrandName());
                        holder.setText(R.id.tv_no4,mTopTenBean.getData().get(3).getBrandName());
                        holder.setText(R.id.tv_no5,mTopTenBean.getData().get(4).getBrandName());
                        holder.setText(R.id.tv_no6,mTopTenBean.getData().get(5).getBrandName());
                        holder.setText(R.id.tv_no7,mTopTenBean.getData().get(6).getBrandName());
                        holder.setText(R.id.tv_no8,mTopTenBean.getData().get(7).getBrandName());
                        holder.setText(R.id.tv_no9,mTopTenBean.getData().get(8).getBrandName());
                       holder.setText(R.id.tv_no10,mTopTenBean.getData().get(9).getBrandName());
                        ImageView iv_no1 = holder.getView(R.id.iv_no1);
                        ImageView iv_no2 = holder.getView(R.id.iv_no2);
                        ImageView iv_no3 = holder.getView(R.id.iv_no3);
                        // Each image loads asynchronously into the view it is given, so a rebind
                        // loads all three again.
                        Glide.with(mContext)
                                .load(mTopTenBean.getData().get(0).getImgUrl())
                                .into(iv_no1);
                        Glide.with(mContext)
                                .load(mTopTenBean.getData().get(1).getImgUrl())
                                .into(iv_no2);
                        Glide.with(mContext)
                                .load(mTopTenBean.getData().get(2).getImgUrl())
                                .into(iv_no3);
                    }
                };
            }
            return sellWellAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getSellWellAdapter");
            return null;
        }
    }

    /**
     * The row count comes from the dealData field, while binding reads the response's deal list.
     * The callback fills the field with addAll from that same list, so both hold the same elements
     * in the same order.
     */
    private BaseDelegateAdapter getRecordAdapter() {
        if (recordAdapter == null) {
            recordAdapter = new BaseDelegateAdapter<EvaluationDetailBean.DataBean.DealDataBean>(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_record_list, dealData) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    // A failure on any field is logged, and the later fields of that row keep
                    // whatever text the view already had, including text from a recycled row.
                    try {
                        super.onBindViewHolder(holder, position);
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        List<EvaluationDetailBean.DataBean.DealDataBean> dealData = mEvaluationDetailBean.getData().getDealData();
                        holder.setText(R.id.tv_model_name,dealData.get(position).getModel_name());
                        holder.setText(R.id.tv_city,dealData.get(position).getCity());
                        holder.setText(R.id.tv_time,dealData.get(position).getPlate_date());
                        holder.setText(R.id.tv_order_time,dealData.get(position).getDeal_date());
                        holder.setText(R.id.tv_mileage,dealData.get(position).getMileage());
                        holder.setText(R.id.tv_price,dealData.get(position).getDeal_price());
                    } catch (Exception e) {
                        Log.e("数据异常", "getRecordAdapter");
                    }
                }
            };

        }
        return recordAdapter;
    }

    /**
     * Static header for the deal records. The detail callback sets its count to 0 when there are
     * no deals, so the header goes away with the list.
     */
    private BaseDelegeteAdapter getRecordTitleAdapter() {
        if (recordTitleAdapter == null) {
            recordTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_record_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }
        return recordTitleAdapter;
    }

    /**
     * Province price histogram drawn from the response's province price list and its x labels. The
     * callback sets the count to 0 when the price list is null or empty, and errors during binding
     * are only logged.
     */
    private BaseDelegeteAdapter getPriceForProvinceAdapter() {
        if (priceForProvinceAdapter == null) {
            priceForProvinceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_province_price, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    try {
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        SimpleHistogram sh_province = (SimpleHistogram) holder.getView(R.id.sh_province);
                        sh_province.setData(mEvaluationDetailBean.getData().getProvData().getPrice(), mEvaluationDetailBean.getData().getProvData().getX());
                    } catch (Exception e) {
                        Log.e("数据异常", "getPriceForProvinceAdapter");
                    }

                }
            };
        }
        return priceForProvinceAdapter;
    }

    private BaseDelegeteAdapter getCarStatusAdapter() {
        try {
            if (carStatusAdapter == null) {
                carStatusAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_car_status, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        // Builds one pie slice per ckzb entry, in list order.
                        List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> ckzb = mEvaluationDetailBean.getData().getDetailInfo().getCkzb();
                        SimplePie sp = (SimplePie) holder.getView(R.id.sp);
                        List<PieEntry> data = new ArrayList<>();
                        // Two parallel color tables give each slice a fill color and a matching
                        // outline color, indexed by entry type.
                        int[] contentColor = {Color.parseColor("#00C11B"), Color.parseColor("#FFD006"), Color.parseColor("#1B3CFF"), Color.parseColor("#FF3721")};
                        int[] lineColor = {Color.parseColor("#00A918"), Color.parseColor("#F3C800"), Color.parseColor("#1B3CFF"), Color.parseColor("#E81700")};
                        for (int i = 0; i < ckzb.size(); i++) {
                            // Type is 1-based, so type 1 maps to index 0. The modulo wraps larger
                            // types: type 6 gives index 5, and 5 % 4 = 1 selects the second color
                            // pair.
                            int type = ckzb.get(i).getType() - 1;
                            // The value arrives as a fraction string and is scaled to percent, so
                            // "0.25" becomes 25.0.
                            float value = Float.parseFloat(ckzb.get(i).getValue()) * 100;
                            data.add(new PieEntry(value, ckzb.get(i).getName(), contentColor[type % contentColor.length], lineColor[type % lineColor.length]));
                        }
                        sp.setData(data);
                    }
                };
            }
            return carStatusAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getCarStatusAdapter");
            return null;
        }
    }

    /**
     * Mileage timeline table with an abnormal-entry summary. It has one row, and the callback
     * hides it only when detailInfo is null.
     */
    private BaseDelegeteAdapter getMileageAnalysisAdapter() {
        try {
            if (mileageAnalysisAdapter == null) {
                mileageAnalysisAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_mileage_analysis, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                        TextView tv_abnormal_num = (TextView) holder.getView(R.id.tv_abnormal_num);
                        List<EvaluationDetailBean.DataBean.DetailInfoBean.MileageBean.TimelineBean> timeline = mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTimeline();
                        int abnormalCount = 0;
                        LinearLayout ll_container = holder.getView(R.id.ll_container);
                        // Rows are rebuilt on each bind. Without removeAllViews, a rebind or a
                        // recycled holder would stack duplicate rows.
                        ll_container.removeAllViews();
                        for (int i = 0; i < timeline.size(); i++) {
                            // Inflated with no parent, so the row root's layout_ attributes are
                            // not applied, and addView uses the container's default layout params.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_details_mileage_analysis_list, null);
                            TextView tv_table_left = view.findViewById(R.id.tv_table_left);
                            TextView tv_table_middle = view.findViewById(R.id.tv_table_middle);
                            TextView tv_table_right = view.findViewById(R.id.tv_table_right);
                            tv_table_left.setText(timeline.get(i).getDate());
                            tv_table_middle.setText(timeline.get(i).getMile_age());
                            tv_table_right.setText(timeline.get(i).getText());
                            // Status "1" marks an abnormal entry: it is counted and all three
                            // cells use the highlight color. Any other value, including null, uses
                            // the normal color.
                            if ("1".equals(timeline.get(i).getStatus())) {
                                abnormalCount++;
                                tv_table_left.setTextColor(Color.parseColor("#FE3838"));
                                tv_table_middle.setTextColor(Color.parseColor("#FE3838"));
                                tv_table_right.setTextColor(Color.parseColor("#FE3838"));
                            } else {
                                tv_table_left.setTextColor(Color.parseColor("#555555"));
                                tv_table_middle.setTextColor(Color.parseColor("#555555"));
                                tv_table_right.setTextColor(Color.parseColor("#555555"));
                            }
                            ll_container.addView(view);
                        }
                        // For example, 5 entries with 2 marked abnormal show the mileage title and
                        // "2项异常". With no abnormal entries, both views are hidden.
                        if (abnormalCount == 0) {
                            tv_title.setVisibility(View.GONE);
                            tv_abnormal_num.setVisibility(View.GONE);
                        } else {
                            tv_title.setVisibility(View.VISIBLE);
                            tv_abnormal_num.setVisibility(View.VISIBLE);
                            tv_title.setText(mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTitle().getText());
                            tv_abnormal_num.setText(abnormalCount + "项异常");
                        }
                    }
                };
            }
            return mileageAnalysisAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getMileageAnalysisAdapter");
            return null;
        }
    }

    /**
     * Price, mileage, structure and maintenance factor summary, all read from detailInfo. It keeps
     * its single row unless the callback finds detailInfo null.
     */
    private BaseDelegeteAdapter getPriceFactorAdapter() {
        try {
            if (priceFactorAdapter == null) {
                priceFactorAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_price_factor, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        holder.setText(R.id.tv_new_car_price_tips,
                                mEvaluationDetailBean.getData().getDetailInfo().getPrice().getNew_car_price_tips());

                        holder.setText(R.id.tv_car_age_tips,
                                mEvaluationDetailBean.getData().getDetailInfo().getPrice().getCar_age_tips());

                        // The mileage and structure tips use the normal color when their title
                        // status is "0", and the alert color for any other status, including null.
                        holder.setTextColor(R.id.tv_mileage_tips, Color.parseColor("0"
                                .equals(mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTitle().getStatus()) ? "#333333" : "#FF2A2A"));
                        holder.setText(R.id.tv_mileage_tips,
                                mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTips().getType());
                        holder.setText(R.id.tv_mileage_content,
                                mEvaluationDetailBean.getData().getDetailInfo().getMileage().getTips().getContent());

                        holder.setText(R.id.tv_structure_tips, mEvaluationDetailBean
                                .getData().getDetailInfo().getStructure().getTips().getType());
                        holder.setTextColor(R.id.tv_structure_tips, Color.parseColor("0"
                                .equals(mEvaluationDetailBean.getData().getDetailInfo().getStructure().getTitle().getStatus()) ? "#333333" : "#FF2A2A"));
                        holder.setText(R.id.tv_structure_content,
                                mEvaluationDetailBean.getData().getDetailInfo().getStructure().getTips().getContent());

                        // The maintenance figures are shown as the response's strings, without any
                        // formatting.
                        holder.setText(R.id.tv_last_mtnce_time,
                                mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getLastMtnceTime());
                        holder.setText(R.id.tv_average_mtnce_cnt,
                                mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getAverageMtnceCnt());
                        holder.setText(R.id.tv_last_time_to_shop,
                                mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getLast_time_to_shop());
                        holder.setText(R.id.tv_average_mileage,
                                mEvaluationDetailBean.getData().getDetailInfo().getMtnceRecord().getAverageMileage());

                    }
                };
            }
            return priceFactorAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getPriceFactorAdapter");
            return null;
        }
    }

    /**
     * New-car price plus a histogram of three dealer prices, or an accident block instead, chosen
     * by is_accident.
     */
    private BaseDelegeteAdapter getCarPriceAdapter() {
        try {
            if (carPriceAdapter == null) {
                carPriceAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_car_price, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        try {
                            if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                                return;
                            }
                            // Everything after the guard runs inside the inner try, so a failure
                            // stops the binding at that step and is only printed.
                            holder.setText(R.id.tv_new_car_price, mEvaluationDetailBean.getData().getModelPrice());
                            SimpleHistogram sh = (SimpleHistogram) holder.getView(R.id.sh);
                            // The three dealer prices arrive as strings. A non-numeric value
                            // throws here, and the rest of the row stays unbound.
                            float price1 = Float.parseFloat(mEvaluationDetailBean.getData().getDetailInfo().getPrice().getDealer_buy_price());
                            float price2 = Float.parseFloat(mEvaluationDetailBean.getData().getDetailInfo().getPrice().getDealer_auction_price());
                            float price3 = Float.parseFloat(mEvaluationDetailBean.getData().getDetailInfo().getPrice().getDealer_price());
                            String[] colors = {"#3754FF", "#FF561D", "#FFD616"};
                            sh.setColors(colors);
                            // Colors and labels pair up by index with the three prices: buy,
                            // wholesale and retail.
                            sh.setData(new float[]{price1, price2, price3}, new String[]{"车商收购价", "车商批发价", "车商零售价"});
                            String isAccident = mEvaluationDetailBean.getData().getDetailInfo().getEval_price().getIs_accident();
                            // An is_accident of "0" shows the histogram and "1" shows the accident
                            // block; any other value hides both.
                            holder.getView(R.id.fl_histogram).setVisibility("0".equals(isAccident) ? View.VISIBLE : View.GONE);
                            holder.getView(R.id.rl_shigu).setVisibility("1".equals(isAccident) ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
            return carPriceAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getCarPriceAdapter");
            return null;
        }
    }

    private BaseDelegeteAdapter getMovingAreaAdapter() {
        try {
            if (movingAreaAdapter == null) {
                // Created with zero rows, and no count is set in this class, so the section is in
                // the list but renders nothing.
                movingAreaAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_moveing, 0) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                    }
                };
            }
            return movingAreaAdapter;
        } catch (Exception e) {
            Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Header with the car logo, model, city, registration date, mileage and emission standard. It
     * keeps one row and fills it after a code-200 response.
     */
    private BaseDelegeteAdapter getTopAdapter() {
        try {
            if (topAdapter == null) {
                topAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_evaluation_details_top, 1) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                            return;
                        }
                        ImageView iv_car_logo = (ImageView) holder.getView(R.id.iv_car_logo);
                        // The same placeholder drawable shows while the logo loads and again if
                        // the load fails.
                        Glide.with(mContext)
                                .load(mEvaluationDetailBean.getData().getImgUrl())
                                .placeholder(R.drawable.logo_zhanweu)
                                .error(R.drawable.logo_zhanweu)
                                .into(iv_car_logo);
                        holder.setText(R.id.tv_car_model, mEvaluationDetailBean.getData().getModelName());
                        holder.setText(R.id.tv_city, mEvaluationDetailBean.getData().getCityName());
                        holder.setText(R.id.tv_time, mEvaluationDetailBean.getData().getRegDate());
                        // Mileage is shown in units of ten thousand kilometers; a value of "3.2"
                        // shows as 3.2万公里.
                        holder.setText(R.id.tv_mileage, mEvaluationDetailBean.getData().getMileage() + "万公里");
                        holder.setText(R.id.tv_discharge, mEvaluationDetailBean.getData().getDischargeStandard());
                    }
                };
            }
            return topAdapter;
        } catch (Exception e) {
            Log.e("数据异常", "getTopAdapter");
            return null;
        }
    }

    /**
     * Posts the host's token to the detail endpoint. On success, the parsed bean drives the item
     * count and refresh of every section that reads detail data.
     */
    private void requestData() {
        VolleyUtil.post(Config.VALUATION_GET_DETAIL)
                .setCallBack(new CallBack() {

                    // Fields of this callback, used only to hand values to the host activity.
                    private String mModelName;

                    private String mModelPrice;

                    private String mDischargeStandard;

                    private String mImgUrl;

                    private String mReportUrl;

                    @Override
                    public void onSuccess(String data) {
                        try {
                            Log.e("response", data);
                            // Stored before the code check, so a non-200 response still replaces
                            // an earlier bean, and every bind guard then treats it as no data.
                            mEvaluationDetailBean = JsonUtils.jsonToBean(data,
                                    EvaluationDetailBean.class);
                            if (mEvaluationDetailBean == null || mEvaluationDetailBean.getCode() != 200) {
                                return;
                            }
                            // These values are forwarded to the host through its setters, and the
                            // host is cast again for each call.
                            mCityName = mEvaluationDetailBean.getData().getCityName();
                            mBrandName = mEvaluationDetailBean.getData().getBrandName();
                            mMileage = mEvaluationDetailBean.getData().getMileage();
                            mRegDate = mEvaluationDetailBean.getData().getRegDate();
                            mModelName = mEvaluationDetailBean.getData().getModelName();
                            mModelPrice = mEvaluationDetailBean.getData().getModelPrice();
                            mDischargeStandard = mEvaluationDetailBean.getData().getDischargeStandard();
                            mImgUrl = mEvaluationDetailBean.getData().getImgUrl();
                            mReportUrl = mEvaluationDetailBean.getData().getReportUrl();
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setCity(mCityName);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setBrand(mBrandName);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setMileage(mMileage);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setDate(mRegDate);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setModelName(mModelName);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setPrice(mModelPrice);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setDischargeStandard(mDischargeStandard);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setImgUrl(mImgUrl);
                            ((ChargeEvaluationDetailsActivity2) getActivity()).setReportUrl(mReportUrl);
                            EvaluationDetailBean.DataBean.DetailInfoBean detailInfo =
                                    mEvaluationDetailBean.getData().getDetailInfo();
                            // When detailInfo is null, this sets the count to 0, and the other
                            // sections that read detailInfo are hidden as well.
                            carPriceAdapter.setItemCount(detailInfo == null ? 0 : 1);
                            carPriceAdapter.notifyDataSetChanged();
                            // When detailInfo is null, this hides every section that reads it and
                            // stops, so province prices, maintenance lists and deal records are
                            // not processed.
                            if (detailInfo == null) {
                                carStatusAdapter.setItemCount(0);
                                carStatusAdapter.notifyDataSetChanged();
                                priceFactorAdapter.setItemCount(0);
                                priceFactorAdapter.notifyDataSetChanged();
                                mileageAnalysisAdapter.setItemCount(0);
                                mileageAnalysisAdapter.notifyDataSetChanged();
                                weibaoTitleAdapter.setItemCount(0);
                                weibaoTitleAdapter.notifyDataSetChanged();
                                return;
                            }

                            List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> ckzb =
                                    mEvaluationDetailBean.getData().getDetailInfo().getCkzb();

                            // The pie section needs at least one ckzb entry to be shown.
                            carStatusAdapter.setItemCount(ckzb == null || ckzb.size() == 0 ? 0 : 1);
                            carStatusAdapter.notifyDataSetChanged();

                            // The price factor and mileage sections keep their count of 1 and are
                            // only rebound with the new bean.
                            priceFactorAdapter.notifyDataSetChanged();

                            mileageAnalysisAdapter.notifyDataSetChanged();
                            // Any exception in the steps below is printed and skips all the steps
                            // after it, so the sections handled later keep their previous state.
                            try {
                                mMaintenanceListData
                                        .clear();
                                mMaintenanceListDataError
                                        .clear();
                                List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> maintenanceData = mEvaluationDetailBean.getData().getDetailInfo().getMaintenanceData();
                                if (maintenanceData == null || maintenanceData.size() == 0) {
                                    weibaoTitleAdapter.setItemCount(0);
                                } else {
                                    // Only the first record is shown at first. The loop then
                                    // collects every record with a status other than 1 for the
                                    // abnormal toggle; for example, statuses 1, 2, 1, 0 put the
                                    // second and fourth records in the error list.
                                    mMaintenanceListData.add(maintenanceData.get(0));
                                    weibaoTitleAdapter.setItemCount(1);
                                    for (int i = 0; i < maintenanceData.size(); i++) {
                                        if(maintenanceData.get(i).getStatus() != 1){
                                            mMaintenanceListDataError.add(maintenanceData.get(i));
                                        }
                                    }
                                }
                                List<String> price = mEvaluationDetailBean.getData().getProvData().getPrice();
                                // The province histogram needs a non-empty price list to be shown.
                                priceForProvinceAdapter.setItemCount(price == null || price.size() == 0 ? 0 : 1);
                                priceForProvinceAdapter.notifyDataSetChanged();
                                weibaoTopAdapter.notifyDataSetChanged();
                                weibaoTitleAdapter.notifyDataSetChanged();
                                // Refilled in place: this field is the same list that was passed
                                // to recordAdapter's constructor.
                                dealData.clear();
                                dealData.addAll(mEvaluationDetailBean.getData().getDealData());
                                recordAdapter.notifyDataSetChanged();
                                // The record header is hidden together with an empty deal list.
                                recordTitleAdapter.setItemCount(dealData.size() == 0 ? 0 : 1);
                                recordTitleAdapter.notifyDataSetChanged();
                                // A final refresh of the whole joined adapter, after the counts of
                                // the individual sections have changed.
                                delegateAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // Parse or data errors that escape the inner block end here with a
                            // toast, and the sections keep their current counts.
                            Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed request is ignored here, and every section keeps its initial count.
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("token",token)
                .start();
    }

    /**
     * Posts to the top-ten endpoint with no parameters, and only sets the count of the
     * best-selling section. Request failures and parse errors show the same toast.
     */
    private void requestDataTop10() {
        try {
            VolleyUtil.post(Config.VALUATION_TOP_TEN)
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                mTopTenBean = JsonUtils.jsonToBean(data, TopTenBean.class);
                                if (mTopTenBean == null || mTopTenBean.getCode() != 200) {
                                    return;
                                }
                                List<TopTenBean.DataBean> brands = mTopTenBean.getData();
                                // The section is shown only with at least 10 entries, because
                                // binding reads exactly 10.
                                sellWellAdapter.setItemCount(brands == null || brands.size() < 10 ? 0 : 1);
                                sellWellAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFaild(VolleyError error) {
                                Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();

                        }
                    })
                    .build()
                    .start();

        } catch (Exception e) {
            Toast.makeText(mContext, "数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds share content from the loaded report. It reads mEvaluationDetailBean without a check,
     * so it needs a stored detail response to run.
     */
    private void iv_share() {
        // For example, a model price of "12.5" gives the title "精准估价12.5万".
        String title = "精准估价" + mEvaluationDetailBean.getData().getModelPrice()+"万";
        // The model name and city are joined directly and the other parts are separated by "|".
        // For example, model A, city B, date C, mileage 3 and standard D give "AB|C|3万公里|D".
        String content = mEvaluationDetailBean.getData().getModelName()
                + mEvaluationDetailBean.getData().getCityName() + "|" +
                mEvaluationDetailBean.getData().getRegDate() + "|"
                + mEvaluationDetailBean.getData().getMileage() + "万公里|"
                + mEvaluationDetailBean.getData().getDischargeStandard();
        Bitmap bitmap = BitmapUtil.returnBitMap(mEvaluationDetailBean.getData().getImgUrl());
        Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"),bitmap);
        ShareUtil.Builder sbuilderss = new ShareUtil.Builder();
        // The report URL from the response becomes the shared link, and the composed bitmap
        // becomes the shared image.
        sbuilderss.setContext(mContext)//上下文
                .setTitle(title)
                .setContent(content)
                .setBitmapURL(map)//设置分享的bitmap对象
                .setURL(mEvaluationDetailBean.getData().getReportUrl())
                .build();
    }
}
