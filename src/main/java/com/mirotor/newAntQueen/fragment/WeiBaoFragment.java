/*
 * Shows vehicle maintenance records in a top list and grouped insurance-cost details, each with
 * its own nested sublist, in a bottom list; neither list scrolls on its own. setData must run
 * after onCreateView, because it writes to the views found there. It keeps the status-0 records in
 * warningData and then calls initList to attach the adapters. The two icons switch the top list
 * between all records and the warning records by refilling listData, and a loading overlay is
 * hidden after a delay that grows with the item count.
 */
package com.mirotor.newAntQueen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.bean.DetailBean;
import com.mirotor.newAntQueen.bean.DetailBean.DataBean.InsuranceOtherDetailBean;
import com.mirotor.newAntQueen.bean.DetailBean.DataBean.MaintenanceDataBean;
import com.mirotor.newAntQueen.util.RichTextUtil;
import com.mirotor.newAntQueen.util.StringUtils;
import com.mirotor.newAntQueen.widget.JustifyTextView;

import java.util.ArrayList;
import java.util.List;

public class WeiBaoFragment extends Fragment implements View.OnClickListener {

	/**
	 * Root view inflated in onCreateView; every view field below is looked up from it.
	 */
	private View mainView;
	private RecyclerView rv_weibao_top;
	private RecyclerView rv_weibao_bottom;
	private CommonAdapter<MaintenanceDataBean> commonAdapter;
	private DetailBean mDetailBean;
	private ImageView iv_all;
	private ImageView iv_warning;
	private LinearLayout ll_empty;
	private LinearLayout ll_shengming;
	private TextView tv_shengming;
	private JustifyTextView tv_shengmingxiangqing;
	private LinearLayout ll_hint;
	private LinearLayout ll_loading;

	long ssTime = 0;
	/**
	 * Milliseconds of loading overlay per top-list item; multiplied by the item count to get the
	 * time before the overlay is hidden.
	 */
	private int SINGLE_LOADING_TIME = 40;
	private int delayTime = 0;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only logs the new value.
		Log.e("test onHiddenChanged", "" + hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.e("test setUserVisibleHint", "" + isVisibleToUser);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unbind in onDestroy, so the fragment is registered with FunctionManager
		// for as long as it exists.
		FunctionManager.getInstance().bind(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FunctionManager.getInstance().unbind(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.fragment_weibao, container, false);
		rv_weibao_top = mainView.findViewById(R.id.rv_weibao_top);
		rv_weibao_bottom = mainView.findViewById(R.id.rv_weibao_bottom);
		iv_all = mainView.findViewById(R.id.iv_all);
		iv_warning = mainView.findViewById(R.id.iv_warning);
		iv_all.setOnClickListener(this);
		iv_warning.setOnClickListener(this);
		ll_loading = mainView.findViewById(R.id.ll_loading);
		// 保险声明
		ll_shengming = mainView.findViewById(R.id.ll_shengming);
		tv_shengming = mainView.findViewById(R.id.tv_shengming);
		// 下面的友情提示
		ll_hint = mainView.findViewById(R.id.ll_hint);
		// 异常空页面
		ll_empty = mainView.findViewById(R.id.ll_empty);
		tv_shengmingxiangqing = mainView.findViewById(R.id.tv_shengmingxiangqing);
		return mainView;
	}

	/**
	 * Rows currently given to the top adapter; cleared and refilled from either the full record
	 * list or warningData.
	 */
	private List<MaintenanceDataBean> listData = new ArrayList<>();
	// 需要标红显示的关键字
	private String[] split;

	/**
	 * Both branches refill listData and notify the adapter; they do not create a new adapter.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			//全部
			case R.id.iv_all:
				// Before setData has run there is no data and no adapter, so the click does
				// nothing.
				if (mDetailBean == null || commonAdapter == null) {
					break;
				}
				iv_all.setBackgroundResource(R.mipmap.icon_quanbuxuanzhong);
				iv_warning.setBackgroundResource(R.mipmap.icon_yichang);

				//设置空界面为消失，显示rv_weibao_top
				ll_empty.setVisibility(View.GONE);
				rv_weibao_top.setVisibility(View.VISIBLE);

				ll_loading.setVisibility(View.VISIBLE);

				listData.clear();
				listData.addAll(mDetailBean.getData().getMaintenanceData());
				// The refresh waits 200 ms, and the overlay is hidden after size × 40 ms. For 25
				// records that is 1000 ms; for 0 records it is hidden at once.
				new Handler().postDelayed(() -> {
					ssTime = System.currentTimeMillis();
					Log.e("commonAdapter", "notifyDataSetChanged");
					commonAdapter.notifyDataSetChanged();
				}, 200);
				new Handler().postDelayed(() -> ll_loading.setVisibility(View.GONE), listData.size() * (SINGLE_LOADING_TIME));

				break;
			//异常
			case R.id.iv_warning:
				iv_all.setBackgroundResource(R.mipmap.icon_quanbu);
				iv_warning.setBackgroundResource(R.mipmap.icon_yichangxuanzhong);
				// With no status-0 records, the empty view replaces the list and listData is left
				// unchanged.
				if (warningData == null || warningData.size() == 0) {
					ll_empty.setVisibility(View.VISIBLE);
					rv_weibao_top.setVisibility(View.GONE);
				} else {
					ll_empty.setVisibility(View.GONE);
					rv_weibao_top.setVisibility(View.VISIBLE);
					listData.clear();
					// warningData is only filled by setData, which also calls initList, so when
					// this list is non-empty the adapter already exists.
					listData.addAll(warningData);
					ssTime = System.currentTimeMillis();
					Log.e("commonAdapter", "notifyDataSetChanged");
					commonAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	/**
	 * Records whose status is 0, rebuilt on every successful setData.
	 */
	private List<MaintenanceDataBean> warningData = new ArrayList<>();

	public void setData(DetailBean detailBean) {
		long sTime = System.currentTimeMillis();
		// A response whose code is not 200 is ignored entirely, so the previous data stays on
		// screen.
		if (detailBean.getCode() == 200) {
			mDetailBean = detailBean;
			// The hint section is shown only when there is at least one insurance detail group.
			if (mDetailBean.getData().getInsurance_other_detail() == null || mDetailBean.getData().getInsurance_other_detail().size() == 0) {
				ll_hint.setVisibility(View.GONE);
			} else {
				ll_hint.setVisibility(View.VISIBLE);
			}
			tv_shengming.setText(mDetailBean.getData().getAgreement().getTitle());
			tv_shengmingxiangqing.setText(mDetailBean.getData().getAgreement().getInfo());

			// String.split takes a regex, so the pipe must be escaped; "a|b" gives ["a", "b"].
			// These keywords are coloured red in the project, material and other texts.
			split = mDetailBean.getData().getMaintenanceSpecialField().split("\\|");
			listData.clear();
			listData.addAll(mDetailBean.getData().getMaintenanceData());
			warningData.clear();
			//更新异常
			for (int i = 0; i < listData.size(); i++) {
				if (listData.get(i).getStatus() == 0) {
					warningData.add(listData.get(i));
				}
			}
			initList();
			long eTime = System.currentTimeMillis();
			Log.e("setData 执行时间：", (eTime - sTime) + "ms");
		}
	}


	private void initList() {
		// A single-element array lets the anonymous adapter increment a counter captured from this
		// method, since captured locals must be effectively final.
		int[] i = {0};
		long sTime = System.currentTimeMillis();

		// The top adapter is built only once. Later calls reuse it, but they still replace both
		// layout managers and the bottom adapter.
		if (commonAdapter == null) {
			commonAdapter = new CommonAdapter<MaintenanceDataBean>(getContext(), R.layout.item_weibao_fragment, listData) {
				@Override
				public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
					Log.e("onCreateViewHolder", i[0]++ + "");
					return super.onCreateViewHolder(parent, viewType);
				}

				@Override
				public void convert(ViewHolder holder, MaintenanceDataBean maintenanceDataBean) {
					// The connecting line above an item is hidden only for the first row, and the
					// placeholder below is hidden only for the last row of listData.
					holder.getView(R.id.view_top_line).setVisibility((holder.getLayoutPosition()) != 0 ? View.VISIBLE : View.INVISIBLE);
					holder.setText(R.id.tv_date, maintenanceDataBean.getDate());
					holder.setText(R.id.tv_mileage, maintenanceDataBean.getMileage() + "公里");
					holder.setText(R.id.tv_type, maintenanceDataBean.getType());
					// The 4S icon is shown only when hintMsg is non-empty; its image depends on
					// is4s, where 1 gives the 4S icon and anything else gives the other one.
					holder.setVisible(R.id.iv_is4s, !StringUtils.isEmpty(maintenanceDataBean.getHintMsg()));
					holder.setBackgroundRes(R.id.iv_is4s, maintenanceDataBean.getIs4s() == 1 ? R.mipmap.icon_4s : R.mipmap.icon_fei4s);
					holder.setBackgroundRes(R.id.ll_bg_layout, (maintenanceDataBean.getStatus() == 1) ? R.drawable.shape_gray_bg : R.drawable.shape_pink_bg);
					holder.setVisible(R.id.view_placeholder, holder.getLayoutPosition() != (listData.size() - 1));
					TextView tvTemp1 = holder.getView(R.id.tv_project);
					tvTemp1.setText(RichTextUtil.getColorString(maintenanceDataBean.getProject(), split, "#FE3838"));
					TextView tvTemp2 = holder.getView(R.id.tv_material);
					tvTemp2.setText(RichTextUtil.getColorString(maintenanceDataBean.getMaterial(), split, "#FE3838"));
					TextView tvTemp3 = holder.getView(R.id.tv_other);
					tvTemp3.setText(RichTextUtil.getColorString(maintenanceDataBean.getOther(), split, "#FE3838"));
				}
			};
		}
		rv_weibao_top.setNestedScrollingEnabled(false);
		// Vertical scrolling is disabled here and nested scrolling is turned off above, so the
		// list lays out all its rows and does not take scroll gestures itself.
		LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rv_weibao_top.setLayoutManager(manager);
		ssTime = System.currentTimeMillis();

		ll_loading.setVisibility(View.VISIBLE);
		// The adapter is attached 2000 ms later, and the overlay is hidden after count × 40 + 2000
		// ms. With 10 records the list appears at 2000 ms and the overlay goes at 2400 ms.
		new Handler().postDelayed(() -> {
			Log.e("commonAdapter", "setAdapter");
			rv_weibao_top.setAdapter(commonAdapter);
		}, 2000);

		new Handler().postDelayed(()->ll_loading.setVisibility(View.GONE), commonAdapter.getDatas().size() * (SINGLE_LOADING_TIME)+ 2000);

		rv_weibao_bottom.setNestedScrollingEnabled(false);
		LinearLayoutManager manager1 = new LinearLayoutManager(getContext()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rv_weibao_bottom.setLayoutManager(manager1);
		// Each group row builds its own layout manager and a fresh adapter for its sublist every
		// time it is bound.
		rv_weibao_bottom.setAdapter(new CommonAdapter<InsuranceOtherDetailBean>(getContext(), R.layout.item_weibao_fragment_bottom, mDetailBean.getData().getInsurance_other_detail()) {
			@Override
			public void convert(ViewHolder holder, InsuranceOtherDetailBean insuranceOtherDetailBean) {
				holder.setText(R.id.tv_date, insuranceOtherDetailBean.getDate());
				holder.setText(R.id.tv_totalPrice, insuranceOtherDetailBean.getTotalPrice() + "元");
				RecyclerView rv_container = holder.getView(R.id.rv_container);
				rv_container.setNestedScrollingEnabled(false);
				LinearLayoutManager manager = new LinearLayoutManager(WeiBaoFragment.this.getContext()) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				};
				rv_container.setLayoutManager(manager);
				rv_container.setAdapter(new CommonAdapter<InsuranceOtherDetailBean.ListBeanX>(WeiBaoFragment.this.getContext(), R.layout.item_weibao_sub_item, insuranceOtherDetailBean.getList()) {
					@Override
					public void convert(ViewHolder holder, InsuranceOtherDetailBean.ListBeanX listBeanX) {
						TextView tempLeft = holder.getView(R.id.tv_left);
						TextView tempRight = holder.getView(R.id.tv_right);
						// Left text is the material name with its quantity in brackets; right text
						// is the unit price.
						tempLeft.setText(listBeanX.getMaterial() + "(" + listBeanX.getQuantity() + "个)");
						tempRight.setText(listBeanX.getUnitPrice() + "元");
					}
				});
			}
		});
		long eTime = System.currentTimeMillis();
		Log.e("initList 执行时间：", (eTime - sTime) + "ms");
	}

	/**
	 * Marked with FunctionAnnotation; the fragment is bound to FunctionManager in onCreate.
	 */
	@FunctionAnnotation
	private void test() {
		// It does nothing until initList has created the adapter.
		if (commonAdapter != null) {
			rv_weibao_top.setVisibility(View.GONE);
			ll_loading.setVisibility(View.VISIBLE);
			// The list is hidden and shown again after 1000 ms, while the overlay stays for count
			// × 40 + 2000 ms, so it can still cover the list after the list reappears.
			new Handler().postDelayed(() -> {
				rv_weibao_top.setVisibility(View.VISIBLE);
			}, 1000);
			new Handler().postDelayed(() -> ll_loading.setVisibility(View.GONE), commonAdapter.getDatas().size() * (SINGLE_LOADING_TIME) + 2000);
		}
	}
}
