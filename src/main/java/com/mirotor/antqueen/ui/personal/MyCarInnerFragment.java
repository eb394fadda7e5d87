/*
 * Shows one tab of car listings, picked by pos, in a pull-to-refresh list, and handles the actions
 * offered on each car. initLazyLoadData wires refresh and load-more, builds the adapter and sends
 * the first page request, and onResume sends it again. Row controls reach the fragment through the
 * adapter's child-click listener, which opens dialogs or sends requests to change the price, list,
 * unlist, record a deal, delete, share or promote. Successful changes update or remove rows and
 * broadcast "refresh". A broadcast received while the page is visible opens the share dialog,
 * which reads the token, price and images saved by the last share click.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.util.LogUtils;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseLazyLoadFragment;
import com.mirotor.antqueen.ui.common.ShareCarUtil;
import com.mirotor.antqueen.ui.personal.entity.MyCarBean;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
import com.mirotor.antqueen.ui.source.adpter.ChooseImageAdapter;
import com.mirotor.antqueen.ui.source.adpter.ContentAdapter;
import com.mirotor.antqueen.ui.source.entity.ShareContentBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DateUtils;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.util.TimeTools;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarInnerFragment extends BaseLazyLoadFragment {
	@BindView(com.mirotor.antqueen.R.id.rv_genaral)
	RecyclerView mRvGenaral;
	@BindView(com.mirotor.antqueen.R.id.fresh)
	SmartRefreshLayout mFresh;
	/**
	 * mLlNull, mTv and mIv together form the empty state, which is shown in place of mFresh when a
	 * first-page request yields no cars.
	 */
	@BindView(R.id.ll_null)
	LinearLayout mLlNull;
	@BindView(com.mirotor.antqueen.R.id.tv)
	TextView mTv;
	@BindView(com.mirotor.antqueen.R.id.iv)
	ImageView mIv;
	
	/**
	 * Tab index, kept in the arguments: 0 listed, 1 taken down, 2 under review. The other values
	 * match no switch case, so no request is sent.
	 */
	private int pos;
	private String isAuditTable = "1";
	private List<MyCarBean.DataBean.ListBean> mData;
	private MyAdapter mMyCarAdapter;
	private RelativeLayout rlRoot;
	private TextView tv_old_price;
	private CheckBox cb_dianyi;
	private RelativeLayout rl_dianyi;
	private EditText et_price;
	private Button bt_confirm;
	private Button bt_cancle;
	/**
	 * Holds whichever price-change or take-down dialog was opened last; the request callbacks
	 * dismiss it on success.
	 */
	private Dialog dialog;
	/**
	 * The tab's request type as a string, "0", "1" or "2", set from pos before each list request.
	 */
	private String type;
	private int pageNum = 1;
	/**
	 * isOnline value for wholsePut: "1" when the list-on dialog is confirmed, "0" when the
	 * take-down dialog's cancel button is pressed.
	 */
	private String putStatus;
	private String isAudit = "1";
	
	private String tableType;
	/**
	 * A broadcast that reaches this receiver opens the share dialog, whatever its action, but only
	 * on the page the user is on: another page's share, or a share from a screen opened over this
	 * one, sends the same broadcast. Both branches call content().
	 */
	private BroadcastReceiver mReceiver2 = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && isResumed() && getUserVisibleHint()) {
				if (TextUtils.equals("dialog2", intent.getAction())) {
					content();
				} else {
					content();
				}
			}
		}
	};
	private String mToken = "";
	private String inputPrice = "";
	private String inputPhone = "";
	private ArrayList<String> mCar_img_url;
	private RecyclerView rvContent;
	private ContentAdapter mContentAdapter;
	private ChooseImageAdapter mChooseImageAdapter;
	
	
	/**
	 * The position goes into the arguments, and setArguments copies it into pos.
	 */
	public static MyCarInnerFragment getnewInstance(int position) {
		MyCarInnerFragment myCarInnerFragment = new MyCarInnerFragment();
		Bundle args = new Bundle();
		args.putInt("pos", position);
		myCarInnerFragment.setArguments(args);
		return myCarInnerFragment;
	}
	/**
	 * pos is kept in the arguments, so a fragment recreated by the system gets it back here.
	 */
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		pos = args.getInt("pos");
	}
	@Override
	protected int getLayoutId() {
		return com.mirotor.antqueen.R.layout.genaral_recyclerview_no_tittle;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		ReceiverUtils.unregisterReceiver(mContext, mReceiver2);
	}
	@Override
	protected void init(View view) {
		// Picture for the empty state; its text is set per tab when a request returns no cars.
		mIv.setImageResource(R.mipmap.null_car);
	}
	@Override
	protected void initLazyLoadData() {
		// Registered once, on the first lazy load; onDestroy unregisters it.
		ReceiverUtils.registerReceiver(mContext, "dialog2", mReceiver2);
		//设置下拉刷新或者上拖加载
		mFresh.setEnableRefresh(true)
				.setEnableLoadMore(true)
				.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh(@NonNull RefreshLayout refreshlayout) {
						// Other listeners of "refresh" are told first, then this tab reloads page
						// 1.
						ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
						switch (pos) {
							case 0:
								type = "0";
								wholseCarData();
								break;
							case 1:
								type = "1";
								wholseCarData();
								break;
							case 2:
								type = "2";
								wholseCarData();
								break;
						}
						// Called as soon as the request has been started, so the refresh header
						// closes while the data may still be loading.
						mFresh.finishRefresh();
					}
				})
				.setOnLoadMoreListener(new OnLoadMoreListener() {
					@Override
					public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
						// Incremented before the request; a failed load-more steps it back, so
						// that page is asked for again.
						pageNum++;
						switch (pos) {
							case 0:
								type = "0";
								wholseCarLoadMore();
								break;
							case 1:
								type = "1";
								wholseCarLoadMore();
								break;
							case 2:
								type = "2";
								wholseCarLoadMore();
								break;
						}
						// As with refresh, load-more is closed straight after the request is
						// started.
						mFresh.finishLoadMore();
					}
				});
		// The adapter has to exist before the first request, because wholseCarData's callback
		// hands the list to mMyCarAdapter.
		initRv();
		switch (pos) {
			case 0:
				type = "0";
				wholseCarData();
				break;
			case 1:
				type = "1";
				wholseCarData();
				break;
			case 2:
				type = "2";
				wholseCarData();
				break;
		}
	}
	//初始化Rv
	private void initRv() {
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		// The adapter also gets pos, and uses it to pick which controls and timers each row shows.
		mMyCarAdapter = new MyAdapter(mContext, pos);
		// A 10 dp high light-grey divider with zero width setting, so rows are separated by a 10
		// dp gap.
		mRvGenaral.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f9f9f9)).height(DisplayUtil.dip2px(mContext, 10)).width(DisplayUtil.dip2px(mContext, 0)).build());
		mRvGenaral.setLayoutManager(mLinearLayoutManager);
		mRvGenaral.setAdapter(mMyCarAdapter);
		mMyCarAdapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// Rows on tabs 0 and 1 open the detail screen in update mode, with type 1 or 2;
				// tab 2 shows a toast saying viewing is not supported.
				switch (pos) {
					case 0:
						// position indexes mData, the same list object the adapter holds after
						// setDatas, so row positions and mData indexes match.
						mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
								.putExtra("token", mData.get(position).getToken())
								.putExtra("isUpdate", true)
								.putExtra("type", 1));
						break;
					case 1:
						mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
								.putExtra("token", mData.get(position).getToken())
								.putExtra("isUpdate", true)
								.putExtra("type", 2));
						break;
					case 2:
						ToastUtil.showNorToast("不支持查看");
						break;
				}
			}
		});
		mMyCarAdapter.setOnItemChildClickListener(new MyAdapter.OnItemChildClickListener() {
			@Override
			public void onClick(View view, final int position) {
				// Dispatches on the id of the clicked row control; each case reads the car at
				// position from mData.
				switch (view.getId()) {
					case com.mirotor.antqueen.R.id.rl_price:
						//调价
						MobclickAgent.onEvent(mContext, "TIAOJIA");
						refreshPrice(position);
						break;
					case com.mirotor.antqueen.R.id.rl_edit:
						//编辑
						mContext.startActivity(new Intent(mContext, RelaseWholesaleActivity.class)
								.putExtra("token", mData.get(position).getToken()));
						break;
					case com.mirotor.antqueen.R.id.rl_put:
						//上架
						putStatus = "1";
						MobclickAgent.onEvent(getActivity(), "MY_PIFA_ONLINE_CLICK");
						new CustomAlertDialog(mContext)
								.twoButton("温馨提示", "您是否要上架该车辆?")
								.setOkButton("确认上架", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										wholsePut(position);
									}
								})
								.setCancleButton("取消", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
									
									}
								})
								.show2();
						break;
					case com.mirotor.antqueen.R.id.rl_delete:
						//删除
						new CustomAlertDialog(mContext)
								.twoButton("温馨提示", "是否删除当前车辆？")
								.setOkButton("是", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										deleteCar(position);
									}
								})
								.setCancleButton("否", new View.OnClickListener() {
									@Override
									public void onClick(View view) {
									
									}
								})
								.show2();
						break;
					case com.mirotor.antqueen.R.id.rl_xiajia:
						//展示，下架
						MobclickAgent.onEvent(getActivity(), "MY_PIFA_OFFLINE_CLICK");
						// Take-down goes through inputPrice, whose buttons either unlist the car
						// directly or record a deal price.
						inputPrice(position);
						break;
					case R.id.rl_share:
						// Saved for content(): the share dialog opens later, when the broadcast
						// arrives, and reads these fields.
						mToken=mData.get(position).getToken();
						inputPrice=mData.get(position).getPrice();
						mCar_img_url = (ArrayList<String>) mData.get(position).getImageAll();
						mReportUrl = mData.get(position).getReportUrl();
						LogUtils.d("if----"+mToken);
						// The launcher icon drawn on a white background is used as the share
						// thumbnail.
						Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
						Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
						ShareCarUtil.Builder builder = new ShareCarUtil.Builder();
						builder.setContext(mContext)
								//车辆名字
								.setContent(mData.get(position).getModel_name())
								//车辆名字
								.setTitle(mData.get(position).getModel_name())
								//报告地址
								.setURL(mReportUrl)
								.setBitmapURL(map)
								.build(false);
						
						break;
					case com.mirotor.antqueen.R.id.rl_bid:
						//出价
						MobclickAgent.onEvent(mContext, "CHUJIA");
						startActivity(new Intent(mContext, BiddingActivity.class)
								.putExtra("type", "1")
								.putExtra("carToken", mData.get(position).getToken()));
						break;
					case R.id.rl_tuiguang:
						//推广
						MobclickAgent.onEvent(mContext, "TUIGUANG");
						// pf and price are sent as numbers, so the discharge code and price
						// strings have to parse as int and double here, or the click throws
						// NumberFormatException.
						startActivity(new Intent(mContext, TopAndRefreshActivity.class)
								.putExtra("url", mData.get(position).getCar_image())
								.putExtra("tittle", mData.get(position).getModel_name())
								.putExtra("look", mData.get(position).getLook_frequency())
								.putExtra("area", mData.get(position).getCar_city())
								.putExtra("mileage", mData.get(position).getMileage())
								.putExtra("pf", Integer.parseInt(mData.get(position).getDischarge_standard_msg()))
								.putExtra("price", Double.parseDouble(mData.get(position).getPrice()))
  								.putExtra("type", "1")
								.putExtra("carType", "1")
								.putExtra("carToken", mData.get(position).getToken()));
						break;
				}
			}
		});
	}
	//下架弹窗：直接下架或输入成交价
	public void inputPrice(final int position) {
		// Opens the take-down dialog. Its cancel button unlists the car with isOnline "0", and its
		// confirm button needs a deal price before it calls deal.
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_input_price, null);
		rlRoot = (RelativeLayout) view.findViewById(com.mirotor.antqueen.R.id.rl_root);
		final EditText et_price = (EditText) view.findViewById(com.mirotor.antqueen.R.id.et_price);
		final Button btn_cancle = view.findViewById(com.mirotor.antqueen.R.id.bt_cancle);
		final Button btn_ok = view.findViewById(com.mirotor.antqueen.R.id.bt_confirm);
		dialog = new Dialog(mContext, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// MATCH_PARENT on the root makes the inflated view fill the dialog window.
		rlRoot.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This button takes the car down without a deal price; wholsePut dismisses the
				// dialog when the request succeeds.
				putStatus = "0";
				wholsePut(position);
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input only shows a toast; any other text is sent as the deal price exactly
				// as typed.
				if (TextUtils.isEmpty(et_price.getText().toString())) {
					ToastUtil.showNorToast("请输入成交价");
				} else {
					deal(position, et_price.getText().toString(), mData.get(position).getToken());
				}
			}
		});
	}
	//车辆成交下架
	private void deal(final int position, String price, String token) {
		// On success the row is removed, other listeners get "refresh" and the dialog closes; on
		// failure nothing happens and the dialog stays open.
		VolleyUtil
				.get(Config.DEALCARSOURCE + "?token=" + token + "&price=" + price)
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						ToastUtil.showNorToast("操作成功");
						mMyCarAdapter.remove(position);
						ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
						dialog.dismiss();
					}
					
					@Override
					public void onFaild(VolleyError error) {
					
					}
				})
				.build()
				.start();
	}
	//车辆删除
	private void deleteCar(final int position) {
		// The token is read when the request is built. Success removes that row and broadcasts
		// "refresh"; failure leaves the list as it was.
		VolleyUtil
				.get(Config.DELCARSOURCE + "?token=" + mData.get(position).getToken())
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						ToastUtil.showNorToast("删除成功");
						mMyCarAdapter.remove(position);
						ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
					}
					
					@Override
					public void onFaild(VolleyError error) {
					}
				})
				.build()
				.start();
	}
	//调价
	private void refreshPrice(final int position) {
		// Builds the price-change dialog and keeps its views in fields, which the listeners below
		// read.
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_refresh_price, null);
		rlRoot = (RelativeLayout) view.findViewById(com.mirotor.antqueen.R.id.rl_root);
		tv_old_price = (TextView) view.findViewById(com.mirotor.antqueen.R.id.tv_old_price);
		cb_dianyi = (CheckBox) view.findViewById(com.mirotor.antqueen.R.id.cb_dianyi);
		rl_dianyi = (RelativeLayout) view.findViewById(com.mirotor.antqueen.R.id.rl_dianyi);
		et_price = (EditText) view.findViewById(com.mirotor.antqueen.R.id.et_price);
		bt_cancle = view.findViewById(com.mirotor.antqueen.R.id.bt_cancle);
		bt_confirm = view.findViewById(com.mirotor.antqueen.R.id.bt_confirm);
		dialog = new Dialog(mContext, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		rlRoot.setLayoutParams(new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
		// Example: a price of "12.5" shows "12.5万元"; a price of "0" or below shows the
		// phone-negotiable text instead.
		if (Double.parseDouble(mData.get(position).getPrice()) > 0) {
			tv_old_price.setText(mData.get(position).getPrice() + "万元");
		} else {
			tv_old_price.setText("价格电议");
		}
		cb_dianyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					// This marker text in the field is what the confirm button maps to price "0".
					et_price.setText("价格电议");
					et_price.setEnabled(false);
					et_price.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					et_price.setHint("请输入价格");
					et_price.setText("");
					et_price.setEnabled(true);
					et_price.setTypeface(Typeface.DEFAULT);
				}
			}
		});
		rl_dianyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setChecked also fires the checkbox listener above when the state changes, so the
				// same field changes run once there and again here.
				cb_dianyi.setChecked(!cb_dianyi.isChecked());
				if (cb_dianyi.isChecked()) {
					et_price.setText("价格电议");
					et_price.setEnabled(false);
					et_price.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					et_price.setHint("请输入价格");
					et_price.setText("");
					et_price.setEnabled(true);
					et_price.setTypeface(Typeface.DEFAULT);
				}
			}
		});
		bt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(et_price.getText().toString())) {
					ToastUtil.showNorToast("请输入价格或者选择电议");
				} else {
					String refreshPrice = et_price.getText().toString();
					// Example: with the box checked, the field holds the marker, so "0" is sent
					// and stored. Typing "8" stores TextViewUtil.price(8.0) in mData but sends "8"
					// as typed. mData is changed before the request, and the row is redrawn only
					// on success.
					if (TextUtils.equals("价格电议", refreshPrice)) {
						refreshPrice = "0";
						mData.get(position).setPrice("0");
					} else {
						mData.get(position).setPrice(TextViewUtil.price(Double.parseDouble(refreshPrice)));
					}
					changePrice(position, mData.get(position).getToken(), refreshPrice);
				}
			}
		});
	}
	//调价—网络请求
	private void changePrice(final int position, String token, String refreshPrice) {
		// Posts the car token and the new price. Success redraws just this row from the value
		// already stored in mData and closes the dialog.
		VolleyUtil.post("http://car.example/car/api/v1/car/updateWholesaleSourcePrice")
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						ToastUtil.showNorToast("调价成功");
						mMyCarAdapter.notifyItemChanged(position);
						dialog.dismiss();
					}
					
					@Override
					public void onFaild(VolleyError error) {
					
					}
				}).build()
				.addParam("carToken", token)
				.addParam("price", refreshPrice)
				.start();
	}
	//车源列表-网络请求
	private void wholseCarData() {
		// A full reload always starts again from page 1.
		pageNum = 1;
		startProgressDialog();
		VolleyUtil.post(Config.GETMYCARLIST)
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						stopProgressDialog();
						try {
							MyCarBean myCarBean = JsonUtils.jsonToBean(response, MyCarBean.class);
							if (myCarBean!=null){
								mData = myCarBean.getData().getList();
								if (mData != null && mData.size() > 0) {
									// mData is the very list handed to the adapter, so later
									// removals through the adapter also change mData.
									mMyCarAdapter.setDatas(mData);
									mFresh.setVisibility(View.VISIBLE);
									mLlNull.setVisibility(View.GONE);
								} else {
									// An empty list hides the refresh layout and shows the empty
									// view, with text for the tab: no listed cars, no unlisted
									// cars, or no cars under review.
									mFresh.setVisibility(View.GONE);
									mLlNull.setVisibility(View.VISIBLE);
									if (pos==0){
										mTv.setText("暂无上架车辆");
									}else if (pos==1){
										mTv.setText("暂无下架车辆");
									}else {
										mTv.setText("暂无审核车辆");
									}
								}
							}else {
								// The same empty state is shown when the response cannot be parsed
								// into MyCarBean.
								mFresh.setVisibility(View.GONE);
								mLlNull.setVisibility(View.VISIBLE);
								if (pos==0){
									mTv.setText("暂无上架车辆");
								}else if (pos==1){
									mTv.setText("暂无下架车辆");
								}else {
									mTv.setText("暂无审核车辆");
								}
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFaild(VolleyError error) {
						stopProgressDialog();
					}
				})
				.build()
				.addParam("pageNum", pageNum + "")
				.addParam("type", type)
				.start();
	}
	//车源列表-加载更多-网络请求
	private void wholseCarLoadMore() {
		// Sends uid as well as page and type, which the first-page request does not. Each page is
		// appended to mData, and the whole list is given to the adapter again.
		VolleyUtil.post(Config.GETMYCARLIST)
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						try {
							MyCarBean myCarBean = JsonUtils.jsonToBean(response, MyCarBean.class);
							if (myCarBean!=null){
								// Throws if mData is still null or the page list is null. The
								// catch below swallows it and steps the page number back.
								mData.addAll(myCarBean.getData().getList());
								mMyCarAdapter.setDatas(mData);
							} else {
								pageNum--;
							}
							
						} catch (Exception e) {
							e.printStackTrace();
							pageNum--;
						}
						
					}
					
					@Override
					public void onFaild(VolleyError error) {
						pageNum--;
					}
				})
				.build()
				.addParam("uid", CommonConstant.getUserID(mContext))
				.addParam("pageNum", pageNum + "")
				.addParam("type", type)
				.start();
	}
	//车辆上下架--网络请求
	private void wholsePut(final int position) {
		// The same endpoint both lists and unlists a car, chosen by putStatus; on success the row
		// leaves this tab's list.
		VolleyUtil.post("http://car.example/car/api/v1/car/updateOnline")
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						Log.i("下架", response);
						try {
							JSONObject object = new JSONObject(response);
							// The body's success field is compared as a string; otherwise the
							// server's message is shown. dialog is null-checked because the
							// list-on path opens a CustomAlertDialog, not this field.
							if (object.getString("success").equals("true")) {
								ToastUtil.showNorToast("操作成功");
								mMyCarAdapter.remove(position);
								ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
								if (dialog != null) {
									dialog.dismiss();
								}
							}else {
								ToastUtil.showNorToast(object.getString("message"));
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
				.addParam("uid", CommonConstant.getUserID(mContext))
				.addParam("carToken", mData.get(position).getToken())
				.addParam("isOnline", putStatus)
				.start();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 every time the fragment resumes, so changes made in screens opened from
		// here appear on return.
		switch (pos) {
			case 0:
				type = "0";
				wholseCarData();
				break;
			case 1:
				type = "1";
				wholseCarData();
				break;
			case 2:
				type = "2";
				wholseCarData();
				break;
		}
		
	}
	
	/**
	 * Each row shows one car, and pos decides which controls and countdowns it gets. Clicks are
	 * forwarded, with the position bound at that time, to the two listeners the fragment sets.
	 */
	public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
		//请求网络获取的车辆数据
		private List<MyCarBean.DataBean.ListBean> carList;
		private OnItemClickListener mOnItemClickListener;
		private OnItemChildClickListener mOnItemChildClickListener;
		private FrameLayout mEmptyLayout;
		private boolean mHeadAndEmptyEnable;
		private boolean mIsUseEmpty = true;
		//获取Context
		private Context mContext;
		private int pos;
		/**
		 * Timers are keyed by the hash code of the row's countdown text view: countDownMap holds
		 * the topping timers and countDownMap2 the refresh timers.
		 */
		private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
		private SparseArray<CountDownTimer> countDownMap2 = new SparseArray<>();
		
		//传递车辆数据列表
		public void setDatas(List<MyCarBean.DataBean.ListBean> datas) {
			// Keeps the caller's list itself, so remove() also changes the fragment's mData.
			carList = datas;
			notifyDataSetChanged();
		}
		public MyAdapter(Context context, int position) {
			mContext = context;
			pos = position;
		}
		//设置ViewHolder
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_car, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			return viewHolder;
		}
		
		public void cancelAllTimers() {
			if (countDownMap == null) {
				return;
			}
			int length = countDownMap.size();
			// Visits every stored entry in countDownMap only; entries may be null when a row had
			// no running topping timer.
			for (int i = 0; i < length; i++) {
				CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
				if (cdt != null) {
					cdt.cancel();
				}
			}
		}
		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			MyCarBean.DataBean.ListBean data = carList.get(position);
			// Tab 0 shows the online buttons and countdown rows, tab 1 the edit row and the
			// optional deal price, and tab 2 the review status.
			switch (pos){
				case 0:
					//上架
					holder.ll_online.setVisibility(View.VISIBLE);
					holder.rl_shenhe.setVisibility(View.GONE);
					holder.rl_top_time.setVisibility(View.VISIBLE);
					holder.rl_refresh_time.setVisibility(View.VISIBLE);
					holder.ll_tips.setVisibility(View.VISIBLE);
					holder.ll_deal.setVisibility(View.GONE);
				break;
				case 1:
					//下架
					holder.ll_online.setVisibility(View.GONE);
					holder.iv_circle.setVisibility(View.GONE);
					holder.ll_tips.setVisibility(View.GONE);
					holder.tv_status.setVisibility(View.GONE);
					holder.ll_edit.setVisibility(View.VISIBLE);
					holder.rl_shenhe.setVisibility(View.VISIBLE);
					holder.rl_top_time.setVisibility(View.GONE);
					holder.rl_refresh_time.setVisibility(View.GONE);
					// The deal block appears only for cars that have a deal price.
					if (!TextUtils.isEmpty(data.getDealPrice())) {
						holder.ll_deal.setVisibility(View.VISIBLE);
						holder.tv_deal_price.setText(data.getDealPrice());
					}else {
						holder.ll_deal.setVisibility(View.GONE);
					}
				break;
				case 2:
					//待审核
					holder.ll_online.setVisibility(View.GONE);
					holder.iv_circle.setVisibility(View.VISIBLE);
					holder.tv_status.setVisibility(View.VISIBLE);
					holder.ll_edit.setVisibility(View.GONE);
					holder.rl_shenhe.setVisibility(View.VISIBLE);
					holder.rl_top_time.setVisibility(View.GONE);
					holder.rl_refresh_time.setVisibility(View.GONE);
					holder.ll_tips.setVisibility(View.GONE);
					holder.ll_deal.setVisibility(View.GONE);
				break;
			}
			//1 4s店
			if ("1".equals(data.getIs_4s())){
				holder.iv_4s.setVisibility(View.VISIBLE);
			}else {
				holder.iv_4s.setVisibility(View.GONE);
			}
			holder.iv_dealer.setVisibility(View.VISIBLE);

			GlideUtil.display(mContext, data.getCar_image(),R.mipmap.picture_default, R.mipmap.picture_default, holder.iv_car_pic,6);
			if ("1".equals(data.getIs_dealer())) {
				holder.iv_dealer.setVisibility(View.VISIBLE);
			} else {
				holder.iv_dealer.setVisibility(View.GONE);
			}
			holder.tv_car_tittle.setText(data.getModel_name());
			holder.tv_car_area.setText(data.getCar_city());
			//价格为0时显示电议否则正常显示
			if (Double.parseDouble(data.getPrice())==0){
				holder.ll_price.setVisibility(View.GONE);
				holder.tv_dianyi.setVisibility(View.VISIBLE);
			}else {
				holder.ll_price.setVisibility(View.VISIBLE);
				holder.tv_dianyi.setVisibility(View.GONE);
				holder.tv_car_price.setText(data.getPrice());
			}
			holder.tv_car_mileage.setText(data.getMileage() + "万公里");
			holder.tv_look_counts.setText(data.getLook_frequency() + "次围观");
			holder.tv_counts.setText(data.getYesterday_look_frequency());
			//0审核中，1审核通过，其他审核不通过
			if (TextUtils.equals("0", data.getIs_audit())) {
				holder.tv_status.setText("审核中");
				holder.iv_circle.setImageResource(R.drawable.shape_circle_colorff9c20);
			} else if (TextUtils.equals("1", data.getIs_audit())) {
				holder.tv_status.setText("审核通过");
				holder.iv_circle.setImageResource(R.drawable.shape_circle_color7ed321);
			} else {
				holder.tv_status.setText("审核不通过");
				holder.iv_circle.setImageResource(R.drawable.shape_circle_color602a);
			}
			//0为空,1至6为国一至国六
			switch (data.getDischarge_standard_msg()) {
				case "0":
					holder.tv_pf.setText("--");
					break;
				case "1":
					holder.tv_pf.setText("国一");
					break;
				case "2":
					holder.tv_pf.setText("国二");
					break;
				case "3":
					holder.tv_pf.setText("国三");
					break;
				case "4":
					holder.tv_pf.setText("国四");
					break;
				case "5":
					holder.tv_pf.setText("国五");
					break;
				case "6":
					holder.tv_pf.setText("国六");
					break;
			}
			// Only tab 0 runs countdowns. Each remaining time is the end time minus now, in
			// milliseconds, so a missing or past time gives 0 or less and no timer. Example: a
			// topping time 90 s ahead gives 90000, which ticks every second and hides its row when
			// it finishes.
			if (pos == 0) {
				//置顶剩余时间(单位毫秒)
				long topFinshTime = 0;
				if (!TextUtils.isEmpty(data.getTopping_time())) {
					topFinshTime = DateUtils.str2Long(data.getTopping_time()) - System.currentTimeMillis();
				}
				//刷新剩余时间(单位毫秒)
				long refreshFinshTime = 0;
				if (!TextUtils.isEmpty(data.getRefresh_time())) {
					refreshFinshTime = DateUtils.str2Long(data.getRefresh_time()) - System.currentTimeMillis();
				}
				//countDownTimer1
				if (holder.countDownTimer != null) {
					holder.countDownTimer.cancel();
				}
				//countDownTimer2
				if (holder.countDownTimer2 != null) {
					holder.countDownTimer2.cancel();
				}
				if (topFinshTime > 0) {
					holder.countDownTimer = new CountDownTimer(topFinshTime, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							holder.tv_top_time.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
							holder.rl_top_time.setVisibility(View.VISIBLE);
						}
						
						@Override
						public void onFinish() {
							holder.rl_top_time.setVisibility(View.GONE);
						}
					}.start();
					countDownMap.put(holder.tv_top_time.hashCode(), holder.countDownTimer);
				} else {
					// Without a topping period, the promotion text depends on whether a refresh
					// period is still running.
					if (refreshFinshTime > 0) {
						holder.tv_content.setText("次 正在进行车源推广");
					} else {
						holder.tv_content.setText("次 进行车源推广可快速提升车源售卖");
					}
					holder.rl_top_time.setVisibility(View.GONE);
				}
				//countDownTimer2
				if (refreshFinshTime > 0) {
					holder.countDownTimer2 = new CountDownTimer(refreshFinshTime, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							holder.tv_refresh_time.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
							holder.rl_refresh_time.setVisibility(View.VISIBLE);
						}
						
						@Override
						public void onFinish() {
							holder.rl_refresh_time.setVisibility(View.GONE);
						}
					}.start();
					countDownMap2.put(holder.tv_refresh_time.hashCode(), holder.countDownTimer2);
				} else {
					if (topFinshTime > 0) {
						holder.tv_content.setText("次 正在进行车源推广");
					} else {
						holder.tv_content.setText("次 进行车源推广可快速提升车源售卖");
					}
					holder.rl_refresh_time.setVisibility(View.GONE);
				}
				// The divider line shows when either countdown is running and hides when neither
				// is.
				if (topFinshTime <= 0 && refreshFinshTime <= 0) {
					holder.rl_refresh_time.setVisibility(View.GONE);
					holder.rl_top_time.setVisibility(View.GONE);
					holder.line.setVisibility(View.GONE);
				}
				if (topFinshTime > 0 || refreshFinshTime > 0) {
					holder.line.setVisibility(View.VISIBLE);
				}
				// Keyed by the view's hash code, so each holder has one slot per map, and
				// rebinding a holder replaces its entry.
				countDownMap.put(holder.tv_top_time.hashCode(), holder.countDownTimer);
				countDownMap2.put(holder.tv_refresh_time.hashCode(), holder.countDownTimer2);
			} else {
				holder.rl_refresh_time.setVisibility(View.GONE);
				holder.rl_top_time.setVisibility(View.GONE);
				holder.line.setVisibility(View.GONE);
			}
			//设置点击事件
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_put.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_xiajia.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_price.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_bid.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_tuiguang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
			holder.rl_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnItemChildClickListener != null) {
						mOnItemChildClickListener.onClick(view, position);
					}
				}
			});
		}
		
		//返回数据的个数
		@Override
		public int getItemCount() {
			return carList == null || carList.isEmpty() ? 0 : carList.size();
		}
		
		//Item的点击事件
		public void setOnItemClickListener(OnItemClickListener listener) {
			mOnItemClickListener = listener;
		}
		public void setOnItemChildClickListener(OnItemChildClickListener listener) {
			mOnItemChildClickListener = listener;
		}
		public interface OnItemClickListener {
			void onClick(View view, int position);
		}
		public interface OnItemChildClickListener {
			void onClick(View view, int position);
		}
		//无网或者网络获取数据为空，添加空页面
		public void setEmptyView(View emptyView) {
			// Wraps the given view in a FrameLayout created on first use, sized from the view's
			// own layout params or MATCH_PARENT when it has none. It notifies only on first
			// creation, and only when getEmptyViewCount is 1.
			boolean insert = false;
			int oldItemCount = getItemCount();
			if (mEmptyLayout == null) {
				mEmptyLayout = new FrameLayout(emptyView.getContext());
				final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
						RecyclerView.LayoutParams.MATCH_PARENT,
						RecyclerView.LayoutParams.MATCH_PARENT);
				final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
				if (lp != null) {
					layoutParams.width = lp.width;
					layoutParams.height = lp.height;
				}
				mEmptyLayout.setLayoutParams(layoutParams);
				insert = true;
			}
			mEmptyLayout.removeAllViews();
			mEmptyLayout.addView(emptyView);
			mIsUseEmpty = true;
			if (insert && getEmptyViewCount() == 1) {
				int position = 0;
				if (getItemCount() > oldItemCount) {
					notifyItemInserted(position);
				} else {
					notifyDataSetChanged();
				}
			}
		}
		
		public int getEmptyViewCount() {
			// Counts as 1 only when an empty view is set and in use and carList is null or empty.
			if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
				return 0;
			}
			if (!mIsUseEmpty) {
				return 0;
			}
			if (carList != null) {
				if (carList.size() != 0) {
					return 0;
				}
			}
			return 1;
		}
		class ViewHolder extends RecyclerView.ViewHolder {
			RelativeLayout rl_put;
			RelativeLayout rl_share;
			LinearLayout ll_deal;
			RelativeLayout rl_xiajia;
			RelativeLayout rl_price;
			RelativeLayout rl_bid;
			RelativeLayout rl_delete;
			RelativeLayout rl_tuiguang;
			LinearLayout ll_online;
			RelativeLayout rl_top_time;
			RelativeLayout rl_edit;
			RelativeLayout rl_refresh_time;
			private TextView tv_dianyi;
			private LinearLayout ll_price;
			LinearLayout ll_edit;
			RelativeLayout rl_shenhe;
			ImageView iv_circle;
			ImageView iv_4s;
			ImageView iv_dealer;
			ImageView iv_car_pic;
			TextView tv_status;
			TextView tv_car_tittle;
			TextView tv_car_area;
			TextView tv_car_price;
			TextView tv_car_mileage;
			TextView tv_look_counts;
			TextView tv_pf;
			MyTextView tv_deal_price;
			private MyTextView tv_top_time;
			private MyTextView tv_refresh_time;
			TextView tv_content;
			MyTextView tv_counts;
			RelativeLayout ll_tips;
			private View line;
			private CountDownTimer countDownTimer;
			private CountDownTimer countDownTimer2;
			/**
			 * Each view is looked up once. countDownTimer and countDownTimer2 stay with the holder
			 * across rebinds, so onBindViewHolder can cancel them.
			 */
			private ViewHolder(View itemView) {
				super(itemView);
				rl_put = (RelativeLayout) itemView.findViewById(R.id.rl_put);
				tv_content = (TextView) itemView.findViewById(R.id.tv_content);
				line = itemView.findViewById(R.id.line);
				ll_tips = (RelativeLayout) itemView.findViewById(R.id.ll_tips);
				ll_deal = (LinearLayout) itemView.findViewById(R.id.ll_deal);
				rl_share = (RelativeLayout) itemView.findViewById(R.id.rl_share);
				tv_counts = (MyTextView) itemView.findViewById(R.id.tv_counts);
				tv_deal_price = (MyTextView) itemView.findViewById(R.id.tv_deal_price);
				ll_price = (LinearLayout) itemView.findViewById(R.id.ll_price);
				tv_dianyi = (TextView) itemView.findViewById(R.id.tv_dianyi);
				rl_xiajia = (RelativeLayout) itemView.findViewById(R.id.rl_xiajia);
				rl_price = (RelativeLayout) itemView.findViewById(R.id.rl_price);
				rl_bid = (RelativeLayout) itemView.findViewById(R.id.rl_bid);
				rl_delete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
				rl_tuiguang = (RelativeLayout) itemView.findViewById(R.id.rl_tuiguang);
				ll_online = (LinearLayout) itemView.findViewById(R.id.ll_online);
				rl_top_time = (RelativeLayout) itemView.findViewById(R.id.rl_top_time);
				rl_edit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);
				rl_refresh_time = (RelativeLayout) itemView.findViewById(R.id.rl_refresh_time);
				tv_top_time = (MyTextView) itemView.findViewById(R.id.tv_top_time);
				tv_refresh_time = (MyTextView) itemView.findViewById(R.id.tv_refresh_time);
				ll_edit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
				rl_shenhe = (RelativeLayout) itemView.findViewById(R.id.rl_shenhe);
				iv_circle = (ImageView) itemView.findViewById(R.id.iv_circle);
				iv_4s = (ImageView) itemView.findViewById(R.id.iv_4s);
				iv_dealer = (ImageView) itemView.findViewById(R.id.iv_dealer);
				iv_car_pic = (ImageView) itemView.findViewById(R.id.iv_car_pic);
				tv_status = (TextView) itemView.findViewById(R.id.tv_status);
				tv_car_tittle = (TextView) itemView.findViewById(R.id.tv_car_tittle);
				tv_car_area = (TextView) itemView.findViewById(R.id.tv_car_area);
				tv_car_price = (TextView) itemView.findViewById(R.id.tv_car_price);
				tv_car_mileage = (TextView) itemView.findViewById(R.id.tv_car_mileage);
				tv_look_counts = (TextView) itemView.findViewById(R.id.tv_look_counts);
				tv_pf = (TextView) itemView.findViewById(R.id.tv_pf);
			}
		}
		public void remove(@IntRange(from = 0) int position) {
			// Example: removing position 2 from 5 cars leaves 4, and notifyItemRangeChanged(2, 2)
			// rebinds the two rows that moved up. When the last car goes,
			// compatibilityDataSizeChanged(0) triggers a full refresh.
			carList.remove(position);
			notifyItemRemoved(position);
			compatibilityDataSizeChanged(0);
			notifyItemRangeChanged(position, carList.size() - position);
		}
		private void compatibilityDataSizeChanged(int size) {
			// Calls notifyDataSetChanged only when the list size equals size; remove passes 0, so
			// this fires only when the list becomes empty.
			final int dataSize = carList == null ? 0 : carList.size();
			if (dataSize == size) {
				notifyDataSetChanged();
			}
		}
	}
	private String mReportUrl;
	//分享弹窗
	private void content() {
		// Builds the bottom share dialog from the fields saved at the last share click: param
		// carries the token and price to the share text request, and the grid offers the car's
		// images for saving.
		LogUtils.d("执行了吗?-----------------");
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_content, null);
		RelativeLayout lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
		TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
		TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
		TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
		TextView tv_app = (TextView) view.findViewById(R.id.tv_app);
		rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
		GridView gridview = (GridView) view.findViewById(R.id.gridview);
		Button bt_save = (Button) view.findViewById(R.id.bt_save);
		//Url的下划线
		tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		final Dialog mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
		// BOTTOM gravity here, together with the full screen width set on lLayout_bg below, places
		// the dialog as a strip across the bottom of the screen.
		mDialog.getWindow().setGravity(Gravity.BOTTOM);
		mDialog.setContentView(view);
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
		tv_cancle.setText("取消分享");
		param = new HashMap<>();
		param.put("carType", "1");
		param.put("carToken", mToken);
		param.put("price", inputPrice);
		param.put("type", "1");
		tv_app.setVisibility(View.VISIBLE);
		param.put("phone", inputPhone);
		// Clearing mList before the new request means a copy made before the text arrives cannot
		// include an earlier car's text.
		mList = null;
		// initContentRv has to run before initContentData, because its callback hands the list to
		// mContentAdapter.
		initContentRv();
		initContentData();
		if (mCar_img_url !=null){
			mChooseImageAdapter = new ChooseImageAdapter(mContext, mCar_img_url);
			gridview.setAdapter(mChooseImageAdapter);
		} else {
			// A car without pictures has nothing to save, and no earlier car's pictures either.
			mChooseImageAdapter = new ChooseImageAdapter(mContext, new ArrayList<String>());
		}
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
		// A fresh builder for each dialog; the copy handler also clears it before every copy.
		sbContent = new StringBuilder();
		tv_tittle.setText("分享步骤");
		tv_copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sbContent.setLength(0);
				sbContent.append("蚂蚁推荐-进入APP查看车辆详情").append("\n");
				// Before the share text request returns, or after it failed, mList is null and
				// only the first line is copied.
				for (int i = 0; mList != null && i < mList.size(); i++) {
					sbContent.append(mList.get(i).getName()).append(mList.get(i).getValue()).append("\n");
				}
				TextViewUtil.copy(mContext, sbContent.toString());
				
			}
		});
		tv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid has mChooseImageAdapter only when mCar_img_url was non-null. Without
				// images the grid has no adapter and this is never called.
				mChooseImageAdapter.changeState(position);
			}
		});
		bt_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an image list the adapter is empty and nothing is saved.
				List<String> imageList = mChooseImageAdapter.getSelectList();
				if (imageList != null && imageList.size() > 0){
					// Each selected image is loaded by Glide as a Bitmap on the main thread and
					// saved once its bitmap is ready.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							for (final String image : imageList) {
								Glide.with(mContext)
										.load(image)
										.asBitmap()//强制Glide返回一个Bitmap对象
										.into(new SimpleTarget<Bitmap>() {
											@Override
											public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
												BitmapUtil.saveBitmap(bitmap,mContext);
											}
										});
							}
						}
					});
				}
			}
		});
		
	}
	private void initContentRv() {
		// Vertical scrolling is turned off, so the share text list does not scroll inside the
		// dialog.
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mContentAdapter = new ContentAdapter(mContext);
		mContentAdapter.openLoadAnimation();
		rvContent.setLayoutManager(mLinearLayoutManager);
		rvContent.setAdapter(mContentAdapter);
	}
	/**
	 * The share text lines last loaded; it is null until initContentData succeeds for the current
	 * dialog.
	 */
	private List<ShareContentBean.DataBean.ListBean> mList;
	private StringBuilder sbContent;
	/**
	 * Rebuilt by each content() call from the saved share fields and sent as the share text
	 * request's parameters.
	 */
	private Map<String, String> param;
	//获取文案
	private void initContentData() {
		VolleyUtil.post(Config.GETREPORTINFO)
				.setCallBack(new CallBack() {
					@Override
					public void onSuccess(String response) {
						ShareContentBean shareContentBean = JsonUtils.jsonToBean(response, ShareContentBean.class);
						// A response that cannot be parsed leaves the text empty, as a failed request does.
						if (shareContentBean != null && shareContentBean.getData() != null) {
							mList = shareContentBean.getData().getList();
							mContentAdapter.setNewData(mList);
						}
					}
					@Override
					public void onFaild(VolleyError error) {
						LogUtils.e(error.toString());
					}
				})
				.build()
				.addParamList(param)
				.start();
	}
}
