/*
 * Presenter for the records screens: it builds the tab indicator, loads maintenance and insurance
 * record lists from the server page by page, and routes list clicks to detail screens. Most
 * request results are not handed straight to the view: they are posted on the default EventBus as
 * HttpEvent or MessageEvent objects, each tagged with a numeric code that subscribers use to tell
 * them apart. reqMaintenanceRecord must run first, because it stores the filter that the refresh,
 * load-more and newest-record requests reuse. The maintenance adapter and the maintenanceRecords
 * list are shared state, and click handlers index that list by adapter position. Clicking a row
 * opens a screen, then marks the record read on the server.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.RecordPresenter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.InsuranceRecord;
import com.mirotor.antqueen.model.httpdata.MaintenanceRecord;
import com.mirotor.antqueen.model.reqdata.RecordReqFilter;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.AuditActivity;
import com.mirotor.antqueen.ui.record.GradePengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.PengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.record.RecordInquiringActivity;
import com.mirotor.antqueen.ui.record.adapter.InsuranceItemAdapter;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.record.adapter.RecordItemAdapter;
import com.mirotor.antqueen.ui.view.TabIndicator.ColorTransitionPagerTitleView;
import com.mirotor.antqueen.ui.view.TabIndicator.CommonNavigator;
import com.mirotor.antqueen.ui.view.TabIndicator.CommonNavigatorAdapter;
import com.mirotor.antqueen.ui.view.TabIndicator.IPagerIndicator;
import com.mirotor.antqueen.ui.view.TabIndicator.IPagerTitleView;
import com.mirotor.antqueen.ui.view.TabIndicator.LinePagerIndicator;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;
import com.mirotor.antqueen.ui.view.TabIndicator.SimplePagerTitleView;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.TabIndicator.ViewPagerHelper;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.bean.DetailBean;
import com.mirotor.newAntQueen.util.FileUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordPresenterImpl implements RecordPresenter {

	/**
	 * Set to null by onDestory; most callbacks below dereference it without a check.
	 */
	private ViewInter mCurrView;// 当前View层
	/**
	 * Set by reqMaintenanceRecord and reused by refreshRecordList, loadMoreRecordList and
	 * reqNewMaintenanceRecord, which throw a NullPointerException if it is still null.
	 */
	private RecordReqFilter mRecordReqFilter;
	/**
	 * Created once by createrMaintenanceRecordList over the maintenanceRecords list; later calls
	 * reuse it.
	 */
	private RecordItemAdapter itemAdapter;
	/**
	 * Tag string written just before each ActivityStartManager call and included in the diagnostic
	 * log that call may upload.
	 */
	private String  clickLocation = "";
	/**
	 * One dialog shared by changeIsHidden and check, shown when their request starts and dismissed
	 * in their callbacks.
	 */
	LoadingDialog loadingDialog;

	public RecordPresenterImpl(ViewInter mCurrView) {
		// The view must be non-null here, since its context is read to build the dialog.
		loadingDialog=new LoadingDialog(mCurrView.getActivityContext());
		this.mCurrView = mCurrView;
	}

	@Override
	public void createViewPagerIndicator(final ViewPager mViewPager, MagicIndicator magicView,final String[] tabTitles) {
		// Captured as final so that the divider drawable below can convert dp to pixels.
		final Context context = mCurrView.getActivityContext();

		magicView.setBackgroundColor(context.getResources().getColor(R.color.tab_normal_background));
		CommonNavigator commonNavigator = new CommonNavigator(mCurrView.getActivityContext());
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// A null title array gives zero tabs instead of a NullPointerException.
				return tabTitles == null ? 0 : tabTitles.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
				// Each title view is built on demand for its index; index stays below getCount, so
				// the array read is in range.
				simplePagerTitleView.setText(tabTitles[index]);
				simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.tc_black_333));
				simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.main_red));
				simplePagerTitleView.setTextSize(18);
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a title switches the pager; the pager's scroll then moves the
						// indicator through the binding made at the end.
						mViewPager.setCurrentItem(index);

					}
				});

				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// A single colour, so every tab's underline is the same red.
				indicator.setColors(context.getResources().getColor(R.color.main_red));
				indicator.setLineWidth(UIUtil.dip2px(context, 30));
				indicator.setLineHeight(UIUtil.dip2px(context, 2));
				indicator.setYOffset(UIUtil.dip2px(context,1));
				// MODE_EXACTLY: the line keeps the 30dp width set above, centred under the title.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				return indicator;
			}
		});

		magicView.setNavigator(commonNavigator);

		LinearLayout titleContainer = commonNavigator.getTitleContainer();
		// Dividers appear only between titles, not before the first or after the last.
		titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		// A ColorDrawable has no intrinsic width of its own; overriding getIntrinsicWidth makes
		// each divider a 20dp gap.
		titleContainer.setDividerDrawable(new ColorDrawable() {
			@Override
			public int getIntrinsicWidth() {
				return UIUtil.dip2px(context, 20);
			}
		});
		// Binding is done last, after the navigator is attached, so pager scroll and page changes
		// drive the indicator.
		ViewPagerHelper.bind(magicView, mViewPager);
	}

	/**
	 * Backing list for the maintenance adapter; it is cleared and refilled, never replaced, so the
	 * adapter keeps the same list object.
	 */
	private List<MaintenanceRecord.DataBean.ListBean> maintenanceRecords = new ArrayList<>();

	/**
	 * One-based page counters, kept apart so maintenance and insurance paging do not disturb each
	 * other.
	 */
	private int mMaintenanceCurrPageNum = 1;
	private int mInsuranceCurrPageNum = 1;

	@Override
	public void reqMaintenanceRecord(RecordReqFilter recordReqFilter) {
		// The filter is kept so that later refresh and load-more calls reuse the same query.
		mRecordReqFilter = recordReqFilter;
		mMaintenanceCurrPageNum = 1;
		// The page is reset on the filter before getFillterWeiMap is read for the request
		// parameters.
		mRecordReqFilter.setPageNum(mMaintenanceCurrPageNum);
		Logger.d(mRecordReqFilter.getFilterMap());
		Log.d("RecordPresenterImpl", "mRecordReqFilter.getFilterMap():"+mRecordReqFilter.getFilterMap());
		Log.d("RecordPresenterImpl", "参数-======"+mRecordReqFilter.getFillterWeiMap().toString());
		VolleyUtil.post(Config.DATALIST).setCallBack(new CallBack() {

			@Override
			public void onSuccess(String response) {

				try {
					// 首页请求
					Log.e("RecordPresenterImpl", "返回的参数===="+response);
					JSONObject object = new JSONObject(response);
					int status = object.getInt("code");
					Log.d("RecordPresenterImpl", "status:===="+status);
					// Only code 200 is parsed into MaintenanceRecord; a first-page result goes out
					// as HttpEvent 505, as opposed to 506 for an appended page.
					if (status == 200) {
						Gson gson = new Gson();
						MaintenanceRecord records = gson.fromJson(response,MaintenanceRecord.class);
						EventBus.getDefault().post(new HttpEvent(records, 505));
					} else {
						// If "msg" is missing, this throws and the catch below posts the same 601
						// event, so the outcome is the same either way.
						object.getString("msg");
						EventBus.getDefault().post(new MessageEvent(601));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					EventBus.getDefault().post(new MessageEvent(601));
				}

			}

			@Override
			public void onFaild(VolleyError error) {
				// Network failure is reported as MessageEvent 3, which loadMoreRecordList also
				// uses for the same case.
				EventBus.getDefault().post(new MessageEvent(3));
			}
		}).build().addParamList(mRecordReqFilter.getFillterWeiMap()).start();

	}
	
	@Override
	public void createrMaintenanceRecordList(RecyclerView records_recycleview,
			List<MaintenanceRecord.DataBean.ListBean> maintenanceRecords,boolean isHidePrice) {
		// Copies the given list into the shared list, so click positions stay aligned with the
		// rows the adapter draws.
		Log.d("RecordPresenterImpl", "createrMaintenanceRecordList");
		// Clearing and refilling keeps the list object the adapter already holds.
		this.maintenanceRecords.clear();
		this.maintenanceRecords.addAll(maintenanceRecords);
		final Context context = mCurrView.getActivityContext();
		// 为RecyleView设置线性布局
		LinearLayoutManager llm = new LinearLayoutManager(context);
		llm.setOrientation(LinearLayoutManager.VERTICAL);

		// Only the first call creates and attaches the adapter and layout manager; later calls
		// update isHidePrice and redraw, and the new layout manager is left unused.
		if (itemAdapter == null) {
			itemAdapter = new RecordItemAdapter(this.maintenanceRecords,context,isHidePrice);
			// Click listeners are installed once, when the adapter is created.
			setItemClickListener();
			records_recycleview.setAdapter(itemAdapter);
			records_recycleview.setLayoutManager(llm);
		}else{
            itemAdapter.isHidePrice=isHidePrice;
			itemAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void createRefreshView(XRecyclerView xrlvList) {
		// Pull-to-refresh and load-more both use the filter stored by reqMaintenanceRecord.
		xrlvList.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				refreshRecordList();
			}

			@Override
			public void onLoadMore() {
				loadMoreRecordList();
			}
		});

	}


	/**
	 * 刷新消息列表
	 */
	private void refreshRecordList() {
		mMaintenanceCurrPageNum = 1;
		// Resets paging, then reissues the first-page request, which posts HttpEvent 505 on
		// success.
		mRecordReqFilter.setPageNum(mMaintenanceCurrPageNum);
		reqMaintenanceRecord(mRecordReqFilter);
	}

	/**
	 * 加载更多消息列表
	 */
	private void loadMoreRecordList() {
		// The page number is raised before the request and kept in the shared filter. A non-200
		// reply, a JSON parse error or a network failure steps it back by one, so the next
		// load-more asks for the same page again.
		mMaintenanceCurrPageNum++;
		// Example: after pages 1 and 2 have loaded, the counter goes to 3 and the request asks for
		// page 3.
		mRecordReqFilter.setPageNum(mMaintenanceCurrPageNum);
		Logger.d(mRecordReqFilter.getFilterMap());
		Log.d("RecordPresenterImpl", "参数-======"+mRecordReqFilter.getFillterWeiMap().toString());
		VolleyUtil.post(Config.DATALIST).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                Log.d("RecordPresenterImpl", "下啦加载============"+response);
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("code");

                    if (status == 200) {
                        // 首页请求成功

                        Gson gson = new Gson();
                        MaintenanceRecord records = gson.fromJson(response,
                                MaintenanceRecord.class);
                        // Appended pages go out as HttpEvent 506, so the subscriber can add them
                        // rather than replace the list.
                        EventBus.getDefault().post(new HttpEvent(records, 506));

                    } else {
                        // 页数不改变,保持现有页数
                        mMaintenanceCurrPageNum--;
                        mRecordReqFilter.setPageNum(mMaintenanceCurrPageNum);
                        // No more data
                        EventBus.getDefault().post(
                                new HttpEvent(2,
                                        503));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mMaintenanceCurrPageNum--;
                    mRecordReqFilter.setPageNum(mMaintenanceCurrPageNum);
                    EventBus.getDefault().post(new HttpEvent(2, 503));
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                mMaintenanceCurrPageNum--;
                mRecordReqFilter.setPageNum(mMaintenanceCurrPageNum);
                // On network failure the event is posted and a toast is also shown, unlike the
                // first-page request, which only posts the event.
                EventBus.getDefault().post(new MessageEvent(3));
                ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), R.string.common_http_error);
            }
        }).build().addParamList(mRecordReqFilter.getFillterWeiMap()).start();
	}
	
	@Override
	public void addMoreMaintenanceRecordList(RecyclerView records_recycleview,List<MaintenanceRecord.DataBean.ListBean> newRecordList) {
		// The RecyclerView's adapter must be a RecordItemAdapter, or this cast throws
		// ClassCastException.
		RecordItemAdapter adapter = (RecordItemAdapter) records_recycleview.getAdapter();
		adapter.addMoreRecordList(newRecordList);
	}

	private void setItemClickListener() {
		itemAdapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void itemShortClickListener(View view, int posion,Object mData) {
				// The tapped position indexes the shared list, which must hold the same rows, in
				// the same order, as the adapter.
				MaintenanceRecord.DataBean.ListBean currRecord=maintenanceRecords.get(posion);
				// The tag marks this route into ActivityStartManager for the diagnostic log.
				clickLocation="296";
				ActivityStartManager(currRecord,posion);
			}

			@Override
			public void itemLongClickListener(View view, int posion,Object mData) {
				Logger.i("车辆记录Item----------长按");
				// Long press copies the item's VIN to the clipboard through TextViewUtil rather
				// than opening a screen.
				MaintenanceRecord.DataBean.ListBean item=(MaintenanceRecord.DataBean.ListBean)mData;
				TextViewUtil.copy(mCurrView.getActivityContext(),item.getVin());
			}
		});

		// Hide and show taps go through the same server call; the int from the adapter is sent as
		// the new show-rating status.
		itemAdapter.setOnClickS(new RecordItemAdapter.onClickS() {
			@Override
			public void itemHiddenClick(int text, int posion,Object mData) {
				MaintenanceRecord.DataBean.ListBean currRecord=maintenanceRecords.get(posion);
				// The record's token is passed as the id and sent as queryToken.
				changeIsHidden(itemAdapter,currRecord.getToken(),text,posion,mData);
			}

			@Override
			public void itemShowClick(int text, int posion,Object mData) {
				MaintenanceRecord.DataBean.ListBean currRecord=maintenanceRecords.get(posion);
				changeIsHidden(itemAdapter,currRecord.getToken(),text,posion,mData);
			}
		});
	}

	/**
	 * Chooses the screen for a record from its status, then is_package, orderStatus and isNewPage,
	 * and starts it. For status 2, is_package 0 and isNewPage 1, nothing starts here: a log is
	 * uploaded and check() fetches the detail before opening MaintenanceDetailActivity2.
	 */
	private void ActivityStartManager(MaintenanceRecord.DataBean.ListBean currRecord,int posion) {
		Context context = mCurrView.getActivityContext();
        String token=currRecord.getToken();
		Intent intent = new Intent();
		// A status outside 0 to 5 starts nothing, but the record is still marked read after the
		// switch.
		switch (currRecord.getStatus()) {
			case 0:// 待报价
				intent.setClass(context, RecordInquiringActivity.class);
				intent.putExtra("brand_id", "" + currRecord.getBrand_id());
				intent.putExtra("query_id", "" + currRecord.getId());
				context.startActivity(intent);
				break;
			case 1:// 未支付（包含积分支付）
				// With orderStatus 1, is_package 0 picks QuickRecordActivity or
				// GradePengZhuangRecordActivity by isNewPage 0 or 1; is_package 1 picks
				// PengZhuangRecordActivity or GradePengZhuangRecordActivity.
				if(currRecord.getOrderStatus()==1){//待支付（包含积分支付）
					if (currRecord.getIs_package() == 0 ) {// 快修记录
						if (currRecord.getIsNewPage() == 0) {
							intent.setClass(context, QuickRecordActivity.class);
							intent.putExtra("token", token);
							context.startActivity(intent);
						} else if (currRecord.getIsNewPage() == 1) {
							intent.setClass(context, GradePengZhuangRecordActivity.class);
							intent.putExtra("token", token);
							intent.putExtra("car_name", currRecord.getBrand_name());
							intent.putExtra("is_read", "" + currRecord.getIs_read());
							intent.putExtra("is_package", "" + currRecord.getIs_package());
							intent.putExtra("is_show_rating", "" + currRecord.getIs_show_rating());
							context.startActivity(intent);
						}
					} else if (currRecord.getIs_package() == 1) {// 碰撞记录
						if (currRecord.getOrderStatus() == 1) {
							if (currRecord.getIsNewPage() == 0) {
								intent.setClass(context, PengZhuangRecordActivity.class);
								intent.putExtra("token", token);
								context.startActivity(intent);
							} else {
								intent.setClass(context, GradePengZhuangRecordActivity.class);
								intent.putExtra("car_name", currRecord.getBrand_name());
								intent.putExtra("token", token);
								intent.putExtra("is_read", "" + currRecord.getIs_read());
								intent.putExtra("is_package", "" + currRecord.getIs_package());
								intent.putExtra("is_show_rating", "" + currRecord.getIs_show_rating());
								context.startActivity(intent);
							}
						} else if (currRecord.getIsNewPage() == 1) {
							intent.setClass(context, GradePengZhuangRecordActivity.class);
							intent.putExtra("car_name", currRecord.getBrand_name());
							intent.putExtra("token", token);
							intent.putExtra("is_read", "" + currRecord.getIs_read());
							intent.putExtra("is_package", "" + currRecord.getIs_package());
							intent.putExtra("is_show_rating", "" + currRecord.getIs_show_rating());
							context.startActivity(intent);
						} else if (currRecord.getIsNewPage() == 0) {
							intent.setClass(context, PengZhuangRecordActivity.class);
							intent.putExtra("token", token);
							context.startActivity(intent);
						}
					}
				}else {//报价完成待选择
					if (currRecord.getIs_package() == 1) {
						intent.setClass(context, PengZhuangRecordActivity.class);
						intent.putExtra("token", token);
						context.startActivity(intent);
					} else {//快修记录
						intent.setClass(context, RecordInquiringActivity.class);
						intent.putExtra("query_id", "" + currRecord.getId());
						intent.putExtra("brand_id", "" + currRecord.getBrand_id());
						context.startActivity(intent);
					}
				}
				break;
			case 2:// 服务完成
				if (currRecord.getIs_package() == 0 ) {// 快修记录
					if (currRecord.getIsNewPage() == 0) {
						intent.setClass(context, QuickRecordActivity.class);
						intent.putExtra("token", token);
						context.startActivity(intent);
					} else if (currRecord.getIsNewPage() == 1) {
						// Before the detail request, a diagnostic log with user token, record
						// token, VIN, time and the click tag is uploaded.
						StringUtils.uploadUserLog(CommonConstant.getUserToken(mCurrView.getActivityContext()), "\n" +
								"RecordPresenterImpl,line 431 \n" +
								"token:"+token+"\n" +
								"vin:"+currRecord.getVin()+"\n" +
								"time:"+FileUtil.timeStamp2Date(System.currentTimeMillis(), null)+"\n" +
								"点击触发行："+clickLocation+"\n");
						// The screen is opened only after the detail request succeeds, inside
						// check's callback.
						check(token, currRecord);
					}
				}else if (currRecord.getIs_package() == 1 ) {// 碰撞记录
						// For collision records, orderStatus 1 opens a record screen directly by
						// isNewPage; other orderStatus values either go through check() for
						// isNewPage 1 or open PengZhuangRecordActivity for isNewPage 0.
						if (currRecord.getOrderStatus() == 1) {
							if (currRecord.getIsNewPage() == 0) {
								intent.setClass(context, PengZhuangRecordActivity.class);
								intent.putExtra("token", token);
								context.startActivity(intent);
							} else {
								intent.setClass(context, GradePengZhuangRecordActivity.class);
								intent.putExtra("car_name", currRecord.getBrand_name());
								intent.putExtra("token", token);
								intent.putExtra("is_read", "" + currRecord.getIs_read());
								intent.putExtra("is_package", "" + currRecord.getIs_package());
								intent.putExtra("is_show_rating", "" + currRecord.getIs_show_rating());
								context.startActivity(intent);
							}
						} else if (currRecord.getIsNewPage() == 1) {
							StringUtils.uploadUserLog(CommonConstant.getUserToken(mCurrView.getActivityContext()), "\n" +
									"RecordPresenterImpl,line 466 \n" +
									"token:"+token+"\n" +
									"vin:"+currRecord.getVin()+"\n" +
									"time:"+FileUtil.timeStamp2Date(System.currentTimeMillis(), null)+"\n" +
									"点击触发行："+clickLocation+"\n");
							check(token,currRecord);
						} else if (currRecord.getIsNewPage() == 0) {
							intent.setClass(context, PengZhuangRecordActivity.class);
							intent.putExtra("token", token);
							context.startActivity(intent);
						}
					}
					break;
			case 3:// 审核--报价

				// Statuses 3, 4 and 5 all open AuditActivity with the status as an int extra;
				// isIntegrated is added only for is_package 1 and otherwise left unset.
				intent.setClass(context, AuditActivity.class);
				intent.putExtra("status", 3);
				intent.putExtra("token", token);
				if (currRecord.getIs_package()==1)
				intent.putExtra("isIntegrated", true);
				context.startActivity(intent);
				break;
			case 4:// 审核--待提交
				intent.setClass(context, AuditActivity.class);
				intent.putExtra("status", 4);
				intent.putExtra("token", token);
				if (currRecord.getIs_package()==1)
				intent.putExtra("isIntegrated", true);
				context.startActivity(intent);
				break;
			case 5:// 审核--未通过
				intent.setClass(context, AuditActivity.class);
				intent.putExtra("status", 5);
				intent.putExtra("token", token);
				if (currRecord.getIs_package()==1)
				intent.putExtra("isIntegrated", true);
				context.startActivity(intent);
				break;
		}
		// Runs on every click, whatever screen was chosen; it takes the record's numeric id as a
		// string.
		changeIsRead(itemAdapter, "" + currRecord.getId(),posion);
	}

	private void changeIsRead(RecordItemAdapter recordItemAdapter, String id,final int position) {
	    // Token read before the request so that it can be compared in the log with the token at
	    // the same position after the redraw.
	    final String beforeToken=recordItemAdapter.getRecordItem(position).getToken();
		VolleyUtil.post(Config.IS_READ).setCallBack(new CallBack() {

			@Override
			public void onSuccess(String response) {
				Log.d("RecordPresenterImpl", "消息===="+response);
				try {
					JSONObject object = new JSONObject(response);
					// The code is read but not compared; any JSON with a "code" field counts as
					// success, and a missing field lands in the catch.
					object.getInt("code");
					((MaintenanceRecord.DataBean.ListBean)maintenanceRecords.get(position)).setIs_read("1");
					recordItemAdapter.notifyDataSetChanged();
					String afterToken=recordItemAdapter.getRecordItem(position).getToken();
					// Uploads both tokens so that a change of row at this position during the
					// request shows up in the log.
					StringUtils.uploadUserLog(CommonConstant.getUserToken(mCurrView.getActivityContext()), "刷新之前的token："+beforeToken+"\n刷新之后的token："+afterToken);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError error) {


			}
		}).build().addParam("id", id).start();

	}

	/**
	 * Sends userToken, queryToken and the new status, and shows the loading dialog until a
	 * callback dismisses it.
	 */
	private void changeIsHidden(final RecordItemAdapter recordItemAdapter, String id ,final int status ,final int posion ,Object object) {
		loadingDialog.show();

		VolleyUtil.post(Config.CAR_RATING_SHOW).setCallBack(new CallBack() {

			@Override
			public void onSuccess(String response) {
				Log.d("RecordPresenterImpl", "消息===="+response);
				try {
					JSONObject object = new JSONObject(response);
					object.getInt("code");

					((MaintenanceRecord.DataBean.ListBean)maintenanceRecords.get(posion)).setIs_show_rating(status);
					recordItemAdapter.notifyDataSetChanged();

					MaintenanceRecord.DataBean.ListBean currRecord=maintenanceRecords.get(posion);
					clickLocation="590";
					// After a successful toggle, the record's screen is opened as on a normal tap,
					// which also marks it read.
					ActivityStartManager(currRecord,posion);
				} catch (JSONException e) {
					e.printStackTrace();
					loadingDialog.dismiss();
				}
				loadingDialog.dismiss();

			}

			@Override
			public void onFaild(VolleyError error) {
				loadingDialog.dismiss();
			}
		}).build().addParam("userToken",CommonConstant.getUserToken(mCurrView.getActivityContext())).addParam("queryToken", id).addParam("status", status+"").start();
	}

	@Deprecated
	public void setCount(List<MaintenanceRecord.DataBean> recordList) {
		int target = 0;
		Intent intent_count = new Intent("com.mayi.count");
		for (int i = 0; i < recordList.size(); i++) {
			if (i == recordList.size() - 1 && target == 0) {
				intent_count.putExtra("tag", "0");
				mCurrView.getActivityContext().sendBroadcast(intent_count);
			}

		}
	}
	@Override
	public void reqInsuranceRecord(String remark,String userId) {
		// The only maintenance or insurance request here that checks for a detached view before
		// reading its context.
		if (mCurrView != null) {
			Context context = mCurrView.getActivityContext();
			// Resets the insurance page, and the request always sends pageNo 1 whatever the
			// counter holds.
			mInsuranceCurrPageNum = 1;
			VolleyUtil.post(Config.INSURANCELIST).setCallBack(new CallBack() {

				@Override
				public void onSuccess(String response) {
					Log.d("RecordPresenterImpl", "zhes serach==========="+response);
					try {
						JSONObject object = new JSONObject(response);
						int code = object.getInt("code");
						Log.e("RecordPresenterImpl", "code:"+code);
						if (code == 200) {
							Gson gson = new Gson();
							InsuranceRecord maintenance = gson.fromJson(response,InsuranceRecord.class);
							// Success goes out as HttpEvent 601 and any other code as MessageEvent
							// 704; parse errors of any kind are caught and only printed.
							EventBus.getDefault().post(new HttpEvent(maintenance, 601));
						} else {
							EventBus.getDefault().post(new MessageEvent(704));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFaild(VolleyError error) {
					ToastUtil.getInstance().showShortToast(context, R.string.common_http_error);
				}
			}).build().addParam("userToken", CommonConstant.getUserToken(context))
					.addParam("pageNo", "1").addParam("remark", remark).start();
		}

	}

	@Override
	public void reqMoreInsuranceRecord(String remark,String userID) {
		final Context context = mCurrView.getActivityContext();
		// The counter is raised before the parameters are built, so the request carries the new
		// page: from page 1 it asks for page 2.
		mInsuranceCurrPageNum++;
		VolleyUtil.post(Config.INSURANCELIST).setCallBack(new CallBack() {

			@Override
			public void onSuccess(String response) {
				try {
					// 首页请求
					Log.d("RecordPresenterImpl", "saerch=============="+response);
					JSONObject object = new JSONObject(response);
					int status = object.getInt("code");

					if (status == 200) {
						// 首页请求成功

						Gson gson = new Gson();
						InsuranceRecord mine = gson.fromJson(response,
								InsuranceRecord.class);
						// Appended insurance pages go out as HttpEvent 602, as opposed to 601 for
						// the first page.
						EventBus.getDefault().post(new HttpEvent(mine, 602));

					} else {
						EventBus.getDefault().post(
								new MessageEvent(602));
						ToastUtil.getInstance().showShortToast(context, R.string.search_inquiry_recomm_nomore);
						// A non-200 reply steps the page back so the next call asks for the same
						// page again.
						mInsuranceCurrPageNum--;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError error) {
				ToastUtil.getInstance().showShortToast(context, R.string.common_http_error);
			}
		}).build().addParam("userToken", CommonConstant.getUserToken(context))
				.addParam("pageNo", mInsuranceCurrPageNum + "").addParam("remark", remark).start();
	}
	
	@Override
	public InsuranceItemAdapter createInsuranceRecordAdapter(Context context,List<InsuranceRecord.DataBean.ListBean> InsuranceRecords)
	{
		// Builds a new adapter on every call; unlike the maintenance adapter it is not kept in a
		// field.
		InsuranceItemAdapter itemAdapter = new InsuranceItemAdapter(context,InsuranceRecords);
		return itemAdapter;
	}

    /**
     * 请求最新的维修记录，仅在未设置任何筛选条件时请求
     */
    @Override
    public void reqNewMaintenanceRecord(XRecyclerView xRecyclerView, final Context context, final String userID) {
        // Requests only when the stored filter has a non-blank user id, blank text, status, year,
        // month and remark, and the saved user id is non-blank.
        if (!org.apache.commons.lang3.StringUtils.isBlank(mRecordReqFilter.getUserId()) &&
                !org.apache.commons.lang3.StringUtils.isNotBlank(mRecordReqFilter.getIsText()) &&
                !org.apache.commons.lang3.StringUtils.isNotBlank(mRecordReqFilter.getStatus()) &&
                !org.apache.commons.lang3.StringUtils.isNotBlank(mRecordReqFilter.getYearTime()) &&
                !org.apache.commons.lang3.StringUtils.isNotBlank(mRecordReqFilter.getMonthTime()) &&
                !org.apache.commons.lang3.StringUtils.isNotBlank(mRecordReqFilter.getRemark()) &&
                !org.apache.commons.lang3.StringUtils.isBlank(CommonConstant.getUserID(context))) {
            VolleyUtil.post(Config.DATALIST).setCallBack(new CallBack() {

                @Override
                public void onSuccess(String response) {
                    try {
	                    JSONObject object = new JSONObject(response);
	                    Log.d("RecordPresenterImpl", "=========3.0.1============="+response);
	                    int status = object.getInt("code");
	                    if (status == 200) {
		                    // 首页请求成功
		                    Gson gson = new Gson();
		                    MaintenanceRecord records = gson.fromJson(response,
				                    MaintenanceRecord.class);
		                    final List<MaintenanceRecord.DataBean.ListBean> newMaintenanceRecordList;
		                    // The fresh list replaces the adapter's rows through setNewRecordList;
		                    // if no adapter exists yet, the result is dropped.
		                    newMaintenanceRecordList = records.getData().getList();
		                    if (itemAdapter != null) {
			                    itemAdapter.setNewRecordList(newMaintenanceRecordList);
		                    }
	                    } else if (status == 0) {
		                    object.getString("message");
		                    EventBus.getDefault().post(new MessageEvent(601));
	                    }
                    } catch (JSONException e) {
	                    e.getLocalizedMessage();
	                    e.printStackTrace();
                    }
                }

                @Override
                public void onFaild(VolleyError error) {
                    Log.e("error", String.valueOf(error.getMessage()));
                }
            }).build().addParam("user_token",CommonConstant.getUserToken(context)).start();
        }
    }

	@Override
	public void changeRecordRemark(int position, String text) {
		// Redraws every maintenance row; it needs the adapter created by
		// createrMaintenanceRecordList.
		itemAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestory() {
		// After this runs, callbacks that call mCurrView.getActivityContext() throw.
		// reqInsuranceRecord and the callbacks in check are the only places here that check for null.
		mCurrView = null;
	}

	private void check(final String token, final MaintenanceRecord.DataBean.ListBean currRecord)
	{
		// Fetches the maintenance detail for the record token and opens MaintenanceDetailActivity2
		// only if the server answers 200.
		loadingDialog.show();
		VolleyUtil.post(Config.GET_DETAIL_MAINTENANCE).setCallBack(new CallBack() {
			@Override
			public void onSuccess(String response) {
				// The response is parsed before the view check so that the dialog is still
				// dismissed when the view is gone.
				final DetailBean mDetailBean= (DetailBean) JsonUtils.jsonToBean(response,DetailBean.class);
				if (mCurrView == null) {
					loadingDialog.dismiss();
					return;
				}
				// A non-200 code shows the server's message as a toast and opens nothing.
				if(mDetailBean.getCode()!=200){
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(),mDetailBean.getMsg());
				}else{
					Intent intent = new Intent();
					intent.setClass(mCurrView.getActivityContext(), MaintenanceDetailActivity2.class);
					intent.putExtra("car_name", currRecord.getBrand_name());
					intent.putExtra("token", token);
					intent.putExtra("is_read", "" + currRecord.getIs_read());
					intent.putExtra("is_package", "" + currRecord.getIs_package());
					intent.putExtra("is_show_rating", "" + currRecord.getIs_show_rating());
					// The parsed DetailBean goes into the intent as an extra, together with the
					// record fields the detail screen reads.
					intent.putExtra("DetailBean",mDetailBean);
					mCurrView.getActivityContext().startActivity(intent);
					loadingDialog.dismiss();
				}
			}

			@Override
			public void onFaild(VolleyError error) {
				// The dialog is dismissed before the null check so that it never stays open after
				// a failure.
				loadingDialog.dismiss();
				if (mCurrView == null) {
					return;
				}
				Toast.makeText(mCurrView.getActivityContext(), "网络异常", Toast.LENGTH_SHORT).show();
			}
		}).build().addParam("token",token).addParam("version","2.7.4").start();
	}
}
