/*
 * Shows a vehicle maintenance-history report and lets the user move on to related screens.
 * onCreate binds the views and creates the presenter, then asks it for the report when a token
 * came with the Intent. A loading dialog appears shortly after the request. The reply comes back
 * through the @Subscribe handler in one of two shapes, an older bean or a newer model, and
 * `is_new_img` records which one arrived. Later handlers (share, VIN copy) read that flag to pick
 * the right source and skip the older bean until it has arrived. Collapsible feature rows,
 * normal/abnormal record tabs and navigation buttons all work on whichever data was loaded.
 */
package com.mirotor.antqueen.ui.record;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.QuickRecordViewPresenter;
import com.mirotor.antqueen.Presenter.impl.QuickRecordViewPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.ui.adapter.GridAdapter;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.record.adapter.RecordDuliDataAdapter;
import com.mirotor.antqueen.ui.record.adapter.RecordQuickDetailsAdapter;
import com.mirotor.antqueen.ui.record.bean.OldWeibaoSussessBean;
import com.mirotor.antqueen.ui.record.bean.WeibaoSuessMode;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.mirotor.antqueen.view.MyGradView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

public class QuickRecordActivity extends BaseActivity implements ViewInter {

	@BindView(R.id.txt_record_num)
	TextView txtRecordNum;
	@BindView(R.id.img_record_back_arrow)
	ImageView imgRecordBackArrow;
	@BindView(R.id.txt_record_vin)
	TextView txtRecordVin;
	@BindView(R.id.img_record_brand_img)
	ImageView imgRecordBrandImg;
	@BindView(R.id.txt_record_brand_name)
	TextView txtRecordBrandName;
	/**
	 * Last VIN copied by the long-press handler; it keeps its previous value when neither data
	 * format matches the flag.
	 */
	String clip;
	@BindView(R.id.llt_record_biggest_mileage)
	RelativeLayout lltRecordBiggestMileage;
	@BindView(R.id.llt_record_last_mileage)
	RelativeLayout lltRecordLastMileage;
	@BindView(R.id.txt_record_first_time)
	TextView txtRecordEarliestTime;
	@BindView(R.id.txt_record_last_time)
	TextView txtRecordLastTime;
	@BindView(R.id.txt_record_last_mileage)
	TextView txtRecordLastMileage;
	@BindView(R.id.txt_record_move_in)
	TextView txtRecordMoveIn;
	@BindView(R.id.txt_record_insurance)
	TextView txtRecordInsurance;
	@BindView(R.id.txt_record_describe_title)
	TextView txtRecordDescribeTitle;
	@BindView(R.id.txt_record_describe_content)
	TextView txtRecordDescribeContent;
	@BindView(R.id.txt_record_declaration)
	TextView txtRecordDeclaration;
	@BindView(R.id.rll_record_mileage)
	RelativeLayout rllRecordMileage;
	@BindView(R.id.rll_record_mileage_content)
	RelativeLayout rllRecordMileageContent;
	@BindView(R.id.txt_record_mileage_title)
	TextView txtRecordMileageTitle;
	@BindView(R.id.txt_record_mileage_status)
	TextView txtRecordMileageStatus;
	@BindView(R.id.txt_record_mileage_content)
	TextView txtRecordMileageContent;
	@BindView(R.id.img_record_mileage_arrow)
	ImageView imgRecordMileageArrow;
	@BindView(R.id.rll_record_engine)
	RelativeLayout rllRecordEngine;
	@BindView(R.id.rll_record_engine_content)
	RelativeLayout rllRecordEngineContent;
	@BindView(R.id.txt_record_engine_title)
	TextView txtRecordEngineTitle;
	@BindView(R.id.txt_record_engine_status)
	TextView txtRecordEngineStatus;
	@BindView(R.id.txt_record_engine_content)
	TextView txtRecordEngineContent;
	@BindView(R.id.img_record_engine_arrow)
	ImageView imgRecordEngineArrow;
	@BindView(R.id.rll_record_gearbox)
	RelativeLayout rllRecordGearbox;
	@BindView(R.id.rll_record_gearbox_content)
	RelativeLayout rllRecordGearboxContent;
	@BindView(R.id.txt_record_gearbox_title)
	TextView txtRecordGearboxTitle;
	@BindView(R.id.txt_record_gearbox_status)
	TextView txtRecordGearboxStatus;
	@BindView(R.id.txt_record_gearbox_content)
	TextView txtRecordGearboxContent;
	@BindView(R.id.img_record_gearbox_arrow)
	ImageView imgRecordGearboxArrow;
	@BindView(R.id.rll_record_modul)
	RelativeLayout rllRecordModul;
	@BindView(R.id.rll_record_modul_content)
	RelativeLayout rllRecordModulContent;
	@BindView(R.id.txt_record_modul_title)
	TextView txtRecordModulTitle;
	@BindView(R.id.txt_record_modul_status)
	TextView txtRecordModulStatus;
	@BindView(R.id.txt_record_modul_content)
	TextView txtRecordModulContent;
	@BindView(R.id.img_record_modul_arrow)
	ImageView imgRecordModulArrow;
	@BindView(R.id.rll_record_airbag)
	RelativeLayout rllRecordAirbag;
	@BindView(R.id.rll_record_airbag_content)
	RelativeLayout rllRecordAirbagContent;
	@BindView(R.id.txt_record_airbag_title)
	TextView txtRecordAirbagTitle;
	@BindView(R.id.txt_record_airbag_status)
	TextView txtRecordAirbagStatus;
	@BindView(R.id.txt_record_airbag_content)
	TextView txtRecordAirbagContent;
	@BindView(R.id.img_record_airbag_arrow)
	ImageView imgRecordAirbagArrow;
	@BindView(R.id.txt_record_water_title)
	TextView txtRecordWaterTitle;
	@BindView(R.id.txt_record_water_status)
	TextView txtRecordWaterStatus;
	@BindView(R.id.txt_record_water_content)
	TextView txtRecordWaterContent;
	@BindView(R.id.rll_record_water_content)
	RelativeLayout rllRecordWaterContent;
	@BindView(R.id.img_record_water_arrow)
	ImageView imgRecordWaterArrow;
	@BindView(R.id.rll_record_water)
	RelativeLayout rllRecordWater;
	@BindView(R.id.txt_record_fire_title)
	TextView txtRecordFireTitle;
	@BindView(R.id.txt_record_fire_status)
	TextView txtRecordFireStatus;
	@BindView(R.id.txt_record_fire_content)
	TextView txtRecordFireContent;
	@BindView(R.id.rll_record_fire_content)
	RelativeLayout rllRecordFireContent;
	@BindView(R.id.img_record_fire_arrow)
	ImageView imgRecordFireArrow;
	@BindView(R.id.rll_record_fire)
	RelativeLayout rllRecordFire;
	@BindView(R.id.rlv_record_details_list)
	RecyclerView rlvRecordDetailsList;
	@BindView(R.id.img_record_share)
	ImageView imgRecordShare;
	@BindView(R.id.txt_record_normal)
	TextView txtRecordNormal;
	@BindView(R.id.txt_record_error)
	TextView txtRecordError;
	@BindView(R.id.fl_record_normal)
	FrameLayout flRecordNormal;
	@BindView(R.id.fl_record_error)
	FrameLayout flRecordError;

	@BindView(R.id.view_record_error)
	View viewRecordError;
	/**
	 * Presenter that fetches the report and builds the two record lists; it is released in
	 * onDestroy.
	 */
	QuickRecordViewPresenter mRecordViewPresenter;
	private RecordQuickDetailsAdapter detailsAdapter;
	/**
	 * Holds only the most recently created arrow rotation, so it is overwritten on every expand or
	 * collapse.
	 */
	Animation RotationAnim;
	/**
	 * VIN handed to the brand, insurance and evaluation screens; set from whichever reply arrived.
	 */
	String carVinCode;
	@BindView(R.id.lly_special_water)
	LinearLayout llySpecialWater;
	@BindView(R.id.lly_special_fire)
	LinearLayout llySpecialFire;
	@BindView(R.id.txt_record_evaluation)
	TextView txtRecordEvaluation;
	@BindView(R.id.lly_special_gearbox)
	LinearLayout llySpecialGearbox;
	/**
	 * Vehicle description kept alongside the VIN for the loaded report.
	 */
	String carNameStr;
	@BindView(R.id.grid_resultok)
	MyGradView grid_resultok;
	@BindView(R.id.liner_wen_zi_view)
	LinearLayout liner_wen_zi_view;
	@BindView(R.id.ll_inquiry_old_image_view)
	LinearLayout ll_inquiry_old_image_view;
	/**
	 * Flattened image URLs from every query-text entry of the newer format; passed to the image
	 * pager as-is.
	 */
	private List<String> imageList;

	@BindView(R.id.liner_is_new_wenzi)
	LinearLayout liner_is_new_wenzi;
	@BindView(R.id.liner_old_wenzi_view)
	LinearLayout liner_old_wenzi_view;
	/**
	 * Share title built when a reply arrives, as the vehicle description plus a fixed suffix.
	 */
	private String sharTitle;
	@BindView(R.id.view_botton_line)
	View viewBottomLine;


	//复盘图片api
	private List<String> image_list_old;
	/**
	 * Image grid used only by the older report format.
	 */
	@BindView(R.id.my_gradview_old)
	MyGradView my_gradview_old;
	@BindView(R.id.tv_duli_shuju_wujilu)
	TextView tv_duli_shuju_wujilu;



	//独立售后记录view
	@BindView(R.id.rlv_record_details_list_duli_data)
	RecyclerView rlv_record_details_list_duli_data;

	@BindView(R.id.view_record_error_duli_data)
	View view_record_error_duli_data;

	@BindView(R.id.txt_record_num_duli_data)
	TextView txt_record_num_duli_data;

	@BindView(R.id.fl_record_normal_duli_data)
	FrameLayout fl_record_normal_duli_data;

	@BindView(R.id.fl_record_error_duli_data)
	FrameLayout fl_record_error_duli_data;

	@BindView(R.id.txt_record_normal_duli_data)
	TextView txt_record_normal_duli_data;

	@BindView(R.id.txt_record_error_duli_data)
	TextView txt_record_error_duli_data;

	private RecordDuliDataAdapter duliDataAdapter;

	@BindView(R.id.txt_record_car_test)
	TextView txt_record_car_test;



	/**
	 * The presenter must exist before initViewData, because that method sends the request straight
	 * away.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_record);
		ButterKnife.bind(this);
		mRecordViewPresenter = new QuickRecordViewPresenterImpl(this);
		// The loading dialog is created after the request is sent; this works only because
		// LOAD_DATA runs 200 ms later, by which time the field is assigned.
		initViewData();
		loadingDialog = new LoadingDialog(this);
		// A non-empty "type" extra means this screen was opened from outside the normal flow, so
		// leaving it returns to the home screen.
		type = getIntent().getStringExtra("type");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The vibrator exists only after a VIN long-press, so it may still be null here.
		if (vibrator!=null){
			vibrator.cancel();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadHandler.removeCallbacks(LOAD_DATA);
		// The presenter has its own teardown and is told when the activity goes away.
		mRecordViewPresenter.onDestroy();
	}

	@Override
	public Context getActivityContext() {
		return getContext();
	}
	/**
	 * Report token from the Intent; it is also forwarded to the evaluation screen.
	 */
	private String token;
	/**
	 * When true, the middle of the VIN is masked before it is shown.
	 */
	private boolean isHideVin;
	/**
	 * Without a non-blank token no request is made, so the dialog is never shown and the screen
	 * keeps its empty layout. The dialog is posted 200 ms later instead of shown at once, so a
	 * reply that arrives quickly may come before it.
	 */
	private void initViewData() {
		token = getIntent().getStringExtra("token");
		Logger.d("当前token "+ StringUtils.isNotBlank(token));
		if (StringUtils.isNotBlank(token)) {
			String userId = CommonConstant.getUserID(this);
			mRecordViewPresenter.reqRecordDetailsInfo(token, userId);
			loadHandler.postDelayed(LOAD_DATA, 200);
		}
		isHideVin = getIntent().getBooleanExtra("is_hind_vin", false);
	}

	private OldWeibaoSussessBean oldWeibaoSussessBean;

	private Handler loadHandler = new Handler();

	/**
	 * Shows the loading dialog; it is posted with a delay from initViewData.
	 */
	Runnable LOAD_DATA = new Runnable() {
		@Override
		public void run() {
			loadingDialog.show();
		}
	};
	private LoadingDialog loadingDialog;
	private WeibaoSuessMode weibaoSuessMode;
	/**
	 * 0 means the older bean was loaded, 1 the newer model; it stays 0 until a reply arrives.
	 */
	private int is_new_img;

	/**
	 * Fills the screen from the newer model. Every image URL across all query-text entries is
	 * collected first. With at least one image, only the image grid is shown. With none, the text
	 * layout is shown and the VIN, dates and feature rows are filled. The independent-record list
	 * and the main list are built by the presenter in both cases.
	 */
	private void setRecordView() {

		//展示快速记录
		liner_old_wenzi_view.setVisibility(View.GONE);
		liner_is_new_wenzi.setVisibility(View.VISIBLE);
		imageList = new ArrayList<>();
		// Nested loop flattens the images in entry order; for example, entries with 2 and 1 images
		// give 3 URLs, first entry first.
		for (int i = 0; i < weibaoSuessMode.getData().getMainData().getData().getQueryText().size(); i++) {
			for (int j = 0; j < weibaoSuessMode.getData().getMainData().getData().getQueryText().get(i).getImgList().size(); j++) {
				imageList.add(weibaoSuessMode.getData().getMainData().getData().getQueryText().get(i).getImgList().get(j));
			}
		}
		if (imageList.size()>0) {
			//有图片的时候
			liner_wen_zi_view.setVisibility(View.GONE);
			ll_inquiry_old_image_view.setVisibility(View.VISIBLE);
			grid_resultok.setAdapter(new GridAdapter(QuickRecordActivity.this, imageList));
			grid_resultok.setOnItemClickListener(listener);
		} else {
			liner_wen_zi_view.setVisibility(View.VISIBLE);
			ll_inquiry_old_image_view.setVisibility(View.GONE);
			// The heading count is the raw number of query-text entries, before any
			// normal/abnormal filtering.
			txtRecordNum.setText("原始记录(" + weibaoSuessMode.getData().getMainData().getData().getQueryText().size() + ")");
			setQuickViewDetails();
		}
		Glide.with(this)
				.load(weibaoSuessMode.getData().getBrandImgUrl())
				.error(R.drawable.car_brand_hold)
				.into(imgRecordBrandImg);
		// Chooses between the "no records" text and the list; the list adapter is still created
		// below either way.
		if (weibaoSuessMode.getData().getMainData().getData().getIndependentText().size() > 0) {
			//有独立明细数据
			tv_duli_shuju_wujilu.setVisibility(View.GONE);
			rlv_record_details_list_duli_data.setVisibility(View.VISIBLE);
		}else {
			tv_duli_shuju_wujilu.setVisibility(View.VISIBLE);
			rlv_record_details_list_duli_data.setVisibility(View.GONE);
		}
		detailsAdapter = mRecordViewPresenter.createRecordQuickList(rlvRecordDetailsList, weibaoSuessMode.getData().getMainData().getData().getQueryText());
		duliDataAdapter = mRecordViewPresenter.createRecordDuLiDataList(rlv_record_details_list_duli_data,weibaoSuessMode.getData().getMainData().getData().getIndependentText());
		// The count comes from the adapter just created, so it matches what the list reports at
		// first display.
		txt_record_num_duli_data.setText("独立售后记录("+duliDataAdapter.getItemCount()+")");
	}

	/**
	 * 快速复盘图片
	 */
	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		// Opens the pager at the tapped position with the full URL list, the joined explanation
		// text and the VIN as currently displayed.
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			Intent intent = new Intent(QuickRecordActivity.this, ImagePagerActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("types", 1);
			intent.putExtra("messege", message());
			intent.putStringArrayListExtra("urls", (ArrayList<String>) imageList);
			intent.putExtra("carNo", txtRecordVin.getText().toString().trim());
			intent.putExtra("pos", position);
			intent.putExtra("code", 0);
			startActivity(intent);
		}
	};

	/**
	 * Joins the newer model's explanation lines with newlines and no trailing newline; for
	 * example, ["a","b","c"] gives "a\nb\nc", one line is returned unchanged and an empty list
	 * gives "".
	 */
	private String message() {
		List<String> s = weibaoSuessMode.getData().getMainData().getData().getExplainInfo();
		String messageStr = "";
		if (weibaoSuessMode.getData().getMainData().getData().getExplainInfo().size() > 0) {
			if (s.size() == 1) {
				messageStr = s.get(0);
			} else {
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < s.size(); i++) {
					stringBuilder.append(s.get(i));
					if (i != s.size() - 1) {
						stringBuilder.append("\n");
					}
				}
				messageStr = stringBuilder.toString();
			}
		}
		return messageStr;
	}



	/**
	 * Same joining as message(), but reads from the older bean, so it needs that reply to have
	 * arrived.
	 */
	private String message_old() {
		List<String> s = oldWeibaoSussessBean.getData().getMainData().getData().getExplainInfo();
		String messageStr = "";
		if (oldWeibaoSussessBean.getData().getMainData().getData().getExplainInfo().size() > 0) {
			if (s.size() == 1) {
				messageStr = s.get(0);
			} else {
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < s.size(); i++) {
					stringBuilder.append(s.get(i));
					if (i != s.size() - 1) {
						stringBuilder.append("\n");
					}
				}
				messageStr = stringBuilder.toString();
			}
		}
		return messageStr;
	}

	/**
	 * Only reached when the newer report has no images. It fills the header and describe area,
	 * then maps fixed feature-list positions 0–4 to the mileage, engine, gearbox, module and
	 * airbag rows. Water and fire use positions 5 and 6 and are only shown when their keys appear
	 * in the feature list.
	 */
	private void setQuickViewDetails() {
		carVinCode = weibaoSuessMode.getData().getVin_code();
		carNameStr = weibaoSuessMode.getData().getVin_details();
		// The displayed VIN may be masked, while carVinCode keeps the full value for the other
		// screens.
		txtRecordVin.setText(setCarVinHide(weibaoSuessMode.getData().getVin_code()));
		txtRecordBrandName.setText(weibaoSuessMode.getData().getVin_details());
		txtRecordEarliestTime.setText(weibaoSuessMode.getData().getMainData().getData().getFirstInfoTime());
		txtRecordLastTime.setText(weibaoSuessMode.getData().getMainData().getData().getLastInfoTime());
		txtRecordLastMileage.setText(weibaoSuessMode.getData().getMainData().getData().getLastInfomile() + "公里");
		txtRecordDeclaration.setText(weibaoSuessMode.getData().getMainData().getData().getAgreement().getInfo());
		setRecordDescribeView(weibaoSuessMode.getData().getMainData().getData());
		// The position order here must match the server's feature-list order, because rows are
		// matched by index and not by key.
		setDescribeContent(0, txtRecordMileageTitle, txtRecordMileageStatus, txtRecordMileageContent, weibaoSuessMode);
		setDescribeContent(1, txtRecordEngineTitle, txtRecordEngineStatus, txtRecordEngineContent, weibaoSuessMode);
		setDescribeContent(2, txtRecordGearboxTitle, txtRecordGearboxStatus, txtRecordGearboxContent, weibaoSuessMode);
		setDescribeContent(3, txtRecordModulTitle, txtRecordModulStatus, txtRecordModulContent, weibaoSuessMode);
		setDescribeContent(4, txtRecordAirbagTitle, txtRecordAirbagStatus, txtRecordAirbagContent, weibaoSuessMode);
		// The feature keys are collected only to test whether the optional water and fire entries
		// are present.
		List<String> listKey = new ArrayList<>();
		for (int i = 0; i < weibaoSuessMode.getData().getMainData().getData().getFeatureList().size(); i++) {
			listKey.add(weibaoSuessMode.getData().getMainData().getData().getFeatureList().get(i).getKey());
			Log.w("QuickRecordActivity", weibaoSuessMode.getData().getMainData().getData().getFeatureList().get(i).getKey());
		}
		if (listKey.contains("is_water")) {
			llySpecialWater.setVisibility(View.VISIBLE);
			setDescribeContent(5, txtRecordWaterTitle, txtRecordWaterStatus, txtRecordWaterContent, weibaoSuessMode);
		} else {
			llySpecialWater.setVisibility(View.GONE);
		}
		if (listKey.contains("is_fire")) {
			llySpecialFire.setVisibility(View.VISIBLE);
			setDescribeContent(6, txtRecordFireTitle, txtRecordFireStatus, txtRecordFireContent, weibaoSuessMode);
		} else {
			llySpecialFire.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the explanation lines joined by newlines, or hides both the describe title and content
	 * when there are none. is_new_img is only logged here.
	 */
	private void setRecordDescribeView(WeibaoSuessMode.DataBeanX.MainDataBean.DataBean recordDetailsBean) {
		Log.d("QuickRecordActivity","is_new_img:====="+is_new_img);
		StringBuilder stringBuilder;
		String messageStr = "";
		List<String> s = recordDetailsBean.getExplainInfo();
		if (recordDetailsBean.getExplainInfo().size() > 0) {
			if (s.size() == 1) {
				messageStr = s.get(0);
				txtRecordDescribeContent.setText(messageStr);
			} else {
				stringBuilder = new StringBuilder();
				for (int i = 0; i < s.size(); i++) {
					stringBuilder.append(s.get(i));
					if (i != s.size() - 1) {
						stringBuilder.append("\n");
					}
				}
				txtRecordDescribeContent.setText(stringBuilder.toString());
			}
		} else {
			txtRecordDescribeContent.setVisibility(View.GONE);
			txtRecordDescribeTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Despite the parameter names, the second TextView receives the status word and the third
	 * receives the detail text; callers pass the status and content views in that order.
	 */
	private void setDescribeContent(int posit, TextView txtTitle, TextView txtContent,
									TextView txtDeclare, WeibaoSuessMode feature) {
		// Stays true for any status other than the abnormal one, so an unknown status leaves the
		// status view untouched and adds no icon.
		boolean isOk = true;
		if (StringUtils.equals(feature.getData().getMainData().getData().getFeatureList()
				.get(posit).getStatus(), "正常")) {
			txtContent.setText("正常");
			txtContent.setTextColor(getResources().getColor(R.color.tc_black_333));
		} else if (StringUtils.equals(feature.getData().getMainData().getData().getFeatureList()
				.get(posit).getStatus(), "异常")) {
			isOk = false;
			txtContent.setText("异常");
			txtContent.setTextColor(getResources().getColor(R.color.main_red));
		}
		txtDeclare.setText(feature.getData().getMainData().getData().getFeatureList().get(posit).getDetail());
		Drawable drawable;
		// An abnormal row gets a title-specific icon on the left of its title, sized to the
		// drawable's minimum bounds. Titles without a case here, such as water and fire, never get
		// an icon.
		switch (feature.getData().getMainData().getData().getFeatureList().get(posit).getTitle()) {
			case "里程数":
				if (!isOk) {
					drawable = getResources().getDrawable(R.drawable.report_mileage_abnormal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					txtTitle.setCompoundDrawables(drawable, null, null, null);
				}
				break;
			case "发动机":
				if (!isOk) {
					drawable = getResources().getDrawable(R.drawable.report_engine_abnormal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					txtTitle.setCompoundDrawables(drawable, null, null, null);
				}
				break;
			case "结构部件":
				if (!isOk) {
					drawable = getResources().getDrawable(R.drawable.report_structural_abnormal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					txtTitle.setCompoundDrawables(drawable, null, null, null);
				}
				break;
			case "安全气囊":
				if (!isOk) {
					drawable = getResources().getDrawable(R.drawable.report_airbag_abnormal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					txtTitle.setCompoundDrawables(drawable, null, null, null);
				}
				break;
			case "变速箱":
				if (!isOk) {
					drawable = getResources().getDrawable(R.drawable.report_gearbox_abnormal);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					txtTitle.setCompoundDrawables(drawable, null, null, null);
				}
				break;
		}
	}

	/**
	 * Shows a custom toast explaining what independent after-sales records are.
	 */
	@OnClick(R.id.image_duli_data_wenhao)
	public void image_duli_data_wenhao(View view){
		Toast toast = new Toast(QuickRecordActivity.this);
		toast.setDuration(Toast.LENGTH_SHORT);
		View vTootView = View.inflate(QuickRecordActivity.this, R.layout.toast_peng_zhuang_du_li_data, null);
		TextView tv_toast_pengzhuang_duli_data = (TextView) vTootView.findViewById(R.id.tv_toast_pengzhuang_duli_data);
		String message1 = "独立售后记录即";
		String message2 = "非4s店的维修保养记录";
		tv_toast_pengzhuang_duli_data.setText(message1+"\n"+message2);
		// FILL_VERTICAL with CENTER_HORIZONTAL lets the toast view span the full height, centred
		// horizontally.
		toast.setGravity(Gravity.FILL_VERTICAL|Gravity.CENTER_HORIZONTAL,0,0);
		toast.setView(vTootView);
		toast.show();
	}

	/**
	 * Switches the independent-record list to its normal tab: highlights the left button, resets
	 * the right one and tints the indicator blue.
	 */
	@OnClick(R.id.txt_record_normal_duli_data)
	public void fl_record_normal_duli_data(View view) {
		if (duliDataAdapter == null) return;
		txt_record_normal_duli_data.setTextColor(getResources().getColor(R.color.main_white));
		txt_record_normal_duli_data.setBackgroundResource(R.drawable.report_leftbtn_press);
		txt_record_error_duli_data.setTextColor(getResources().getColor(R.color.tc_black_333));
		txt_record_error_duli_data.setBackgroundResource(R.drawable.report_rightbtn_normal);
		// The filter changes before the count is read, so the heading shows what the adapter
		// reports after switching.
		duliDataAdapter.setIsShowNormalDetails(true);
		view_record_error_duli_data.setBackgroundColor(getResources().getColor(R.color.main_blue));
		txt_record_num_duli_data.setText("独立售后记录(" + duliDataAdapter.getItemCount() + ")");
	}

	@OnClick(R.id.txt_record_error_duli_data)
	public void fl_record_error_duli_data(View view) {
		if (duliDataAdapter == null) return;
		txt_record_error_duli_data.setTextColor(getResources().getColor(R.color.main_white));
		txt_record_error_duli_data.setBackgroundResource(R.drawable.report_rightbtn_press);
		txt_record_normal_duli_data.setTextColor(getResources().getColor(R.color.tc_black_333));
		txt_record_normal_duli_data.setBackgroundResource(R.drawable.report_leftbtn_normal);
		duliDataAdapter.setIsShowNormalDetails(false);
		view_record_error_duli_data.setBackgroundColor(getResources().getColor(R.color.main_red));
		txt_record_num_duli_data.setText("异常独立售后记录(" + duliDataAdapter.getItemCount() + ")");
	}


	/**
	 * When the screen was opened with a "type" extra, the home screen is started before this one
	 * closes, so back never leads to an empty task.
	 */
	@OnClick(R.id.img_record_back_arrow)
	public void backArrowOnClick(View view) {
		if (StringUtils.isNotEmpty(type)) {
			Intent intent = new Intent(this, NewHomeActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * Read from the Intent in onCreate; empty or missing means a plain finish on exit.
	 */
	private String type;

	/**
	 * Only back finishes the activity; the home screen is opened only for back with a non-empty
	 * type. Other keys get the default handling. Returning false means the event is not reported
	 * as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && StringUtils.isNotEmpty(type)) {
			Intent intent = new Intent(this, NewHomeActivity.class);
			startActivity(intent);
		}
		finish();
		return false;
	}

	/**
	 * Builds and shows the share sheet. The URL comes from whichever report format was loaded, and
	 * the copy text wraps that same URL.
	 */
	@OnClick(R.id.img_record_share)
	public void recordShareOnClick(View view) {
		new ShareUtil.Builder()
				.setContext(this)
				.setContent("二手车交易必查！极速识别调表、火烧、水淹、事故车。")
				.setImgResource(R.drawable.share_hold_icon)
				.setTitle(sharTitle)
				.setURL(creatShareURL())
				.setCopyContent(createCopyContent(creatShareURL()))
				.build();

	}

	/**
	 * Kept in a field so onPause can stop a vibration that is still running.
	 */
	Vibrator vibrator;
	/**
	 * Copies the full, unmasked VIN from the loaded report to the clipboard, confirms it with a
	 * toast and a 100 ms vibration. Returning false lets a normal click be handled as well.
	 */
	@OnLongClick(R.id.txt_record_vin)
	public boolean vinOnLongClick(View view){
		if (is_new_img==1){
			clip = weibaoSuessMode.getData().getVin_code();
		}else if (is_new_img==0 && oldWeibaoSussessBean != null){
			clip = oldWeibaoSussessBean.getData().getVin_code();
		}

		// A blank VIN copies nothing and skips both the toast and the vibration.
		if (StringUtils.isNotBlank(clip)) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip_data = ClipData.newPlainText("保险VIN码", clip);
			clipboard.setPrimaryClip(clip_data);
			ToastUtil.getInstance().showShortToast(QuickRecordActivity.this, "复制VIN码到剪贴板");
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(100);
		}
		return false;
	}
	/**
	 * Opens the detail screen for the current full VIN.
	 */
	@OnClick(R.id.rll_record_brand)
	public void brandOnClick(View view) {
		Intent intent = new Intent(this, CheXinActivity.class);
		intent.putExtra("vin",carVinCode);
		startActivity(intent);
	}


	/**
	 * Opens the area screen with no extras.
	 */
	@OnClick({R.id.txt_record_move_in})
	public void moveLoactionOnClick(View view) {
		Intent intent_area = new Intent(this, AreaActivity.class);
		startActivity(intent_area);
	}

	/**
	 * Starts a direct-call Intent to the service number.
	 */
	@OnClick(R.id.txt_record_service)
	public void recordServiceOnClick(View view) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
		startActivity(intent);
	}

	/**
	 * The seven row handlers below all follow the same pattern: toggle the detail panel and rotate
	 * the arrow to match, 90° when it opens and back to 0° when it closes.
	 */
	@OnClick(R.id.rll_record_mileage)
	public void recordMileageOnClick(View view) {
		if (rllRecordMileageContent.getVisibility() == View.VISIBLE) {
			rllRecordMileageContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordMileageArrow, false);
		} else {
			rllRecordMileageContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordMileageArrow, true);
		}
	}

	@OnClick(R.id.rll_record_engine)
	public void recordEngineOnClick(View view) {
		if (rllRecordEngineContent.getVisibility() == View.VISIBLE) {
			rllRecordEngineContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordEngineArrow, false);
		} else {
			rllRecordEngineContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordEngineArrow, true);
		}
	}

	@OnClick(R.id.rll_record_modul)
	public void recordModulOnClick(View view) {
		if (rllRecordModulContent.getVisibility() == View.VISIBLE) {
			rllRecordModulContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordModulArrow, false);
		} else {
			rllRecordModulContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordModulArrow, true);
		}
	}

	@OnClick(R.id.rll_record_airbag)
	public void recordAirBagOnClick(View view) {
		if (rllRecordAirbagContent.getVisibility() == View.VISIBLE) {
			rllRecordAirbagContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordAirbagArrow, false);
		} else {
			rllRecordAirbagContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordAirbagArrow, true);
		}
	}

	@OnClick(R.id.rll_record_gearbox)
	public void recordGearboxOnClick(View view) {
		if (rllRecordGearboxContent.getVisibility() == View.VISIBLE) {
			rllRecordGearboxContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordGearboxArrow, false);
		} else {
			rllRecordGearboxContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordGearboxArrow, true);
		}
	}

	@OnClick(R.id.rll_record_water)
	public void recordWaterOnClick(View view) {
		if (rllRecordWaterContent.getVisibility() == View.VISIBLE) {
			rllRecordWaterContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordWaterArrow, false);
		} else {
			rllRecordWaterContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordWaterArrow, true);
		}
	}

	@OnClick(R.id.rll_record_fire)
	public void recordFireOnClick(View view) {
		if (rllRecordFireContent.getVisibility() == View.VISIBLE) {
			rllRecordFireContent.setVisibility(View.GONE);
			createRotationAnimation(imgRecordFireArrow, false);
		} else {
			rllRecordFireContent.setVisibility(View.VISIBLE);
			createRotationAnimation(imgRecordFireArrow, true);
		}
	}


	/**
	 * Switches the main record list to its normal tab and updates the heading with the adapter's
	 * count after the filter change.
	 */
	@OnClick(R.id.txt_record_normal)
	public void recordNormalOnClick(View view) {
		if (detailsAdapter == null) return;
		txtRecordNormal.setTextColor(getResources().getColor(R.color.main_white));
		txtRecordNormal.setBackgroundResource(R.drawable.report_leftbtn_press);
		txtRecordError.setTextColor(getResources().getColor(R.color.tc_black_333));
		txtRecordError.setBackgroundResource(R.drawable.report_rightbtn_normal);
		// detailsAdapter is only created once a newer-format reply arrives; until then these tab
		// handlers do nothing.
		detailsAdapter.setIsShowNormalDetails(true);
		viewRecordError.setBackgroundColor(getResources().getColor(R.color.main_blue));
		txtRecordNum.setText("原始记录(" + detailsAdapter.getItemCount() + ")");
	}

	@OnClick(R.id.txt_record_error)
	public void recordErrorOnClick(View view) {
		if (detailsAdapter == null) return;
		txtRecordError.setTextColor(getResources().getColor(R.color.main_white));
		txtRecordError.setBackgroundResource(R.drawable.report_rightbtn_press);
		txtRecordNormal.setTextColor(getResources().getColor(R.color.tc_black_333));
		txtRecordNormal.setBackgroundResource(R.drawable.report_leftbtn_normal);
		detailsAdapter.setIsShowNormalDetails(false);
		viewRecordError.setBackgroundColor(getResources().getColor(R.color.main_red));
		txtRecordNum.setText("异常记录(" + detailsAdapter.getItemCount() + ")");
	}


	/**
	 * Sends the VIN to any listener for the "BAOXIAN" action, then closes this screen.
	 */
	@OnClick(R.id.txt_record_insurance)
	public void floatInsuranceOnClick(View view) {
		MobclickAgent.onEvent(this, "RECORD_DETAIL_BAOXIAN_CLICK");
		//广播该车VIN码
		Intent intent = new Intent("BAOXIAN");
		// The full VIN is sent, even when the on-screen VIN is masked.
		intent.putExtra("vin",carVinCode);
		sendBroadcast(intent);
		finish();
	}


	//微保页
	@OnClick(R.id.txt_record_evaluation)
	public void floatEvaluationOnClick(View view) {
		// Opens the evaluation screen with the VIN and report token, then closes this screen.
		MobclickAgent.onEvent(this, "RECORD_WEIBO_GUJIA_CLICK");
		Intent intent = new Intent(this, RecordEvaluationActivity.class);
		intent.putExtra("vin",carVinCode);
		Log.d("QuickRecordActivity","===token============="+StringUtils.isNotBlank(token));
		intent.putExtra("token",token);
		startActivity(intent);
		finish();
	}


	//微保页
	@OnClick(R.id.txt_record_car_test)
	public void txt_record_car_test(View view) {
		// Logs an analytics event and opens the car-test screen.
		MobclickAgent.onEvent(this,"WEI_BAO_BUTTON_CAR_TEST");
		Intent intent = new Intent(this, CarTestActivity.class);
		startActivity(intent);
	}
	//微保页
	@OnClick(R.id.txt_record_buy_car)
	public void floatReleaseCarOnClick(View view) {
		// Logs an analytics event and opens the release-car screen.
		MobclickAgent.onEvent(this, "RECORD_WEIBO_BUY_CLICK");
		Intent intent = new Intent(this, ReleaseCarActivity.class);
		startActivity(intent);
	}

	/**
	 * Rotates the arrow about its own centre over 200 ms with a linear rate.
	 */
	private void createRotationAnimation(ImageView img, boolean isOpen) {
		// The pivot is half the measured size; for example, a 24×24 view pivots at (12, 12).
		// Before layout the size is 0, so the pivot would be the corner.
		float centerX = ((float) img.getWidth()) / 2.0f;
		float centerY = ((float) img.getHeight()) / 2.0F;
		if (isOpen) {
			RotationAnim = new RotateAnimation(0.0F, 90F, centerX, centerY);
		} else {
			RotationAnim = new RotateAnimation(90F, 0F, centerX, centerY);
		}
		RotationAnim.setDuration(200);
		RotationAnim.setInterpolator(new LinearInterpolator());
		// Without fillAfter the arrow would snap back to 0° once the animation ends, even when its
		// panel is open.
		RotationAnim.setFillAfter(true);   //设置保持动画最后的状态
		img.setAnimation(RotationAnim);
	}

	/**
	 * Picks the report URL from the format named by is_new_img and also stores it in sharURL. It
	 * is called twice per share, once for the URL and once for the copy text.
	 */
	private String creatShareURL() {
		if (is_new_img==0 && oldWeibaoSussessBean != null){
			//老API链接
			sharURL = oldWeibaoSussessBean.getData().getReport_url();
		}else if (is_new_img==1){
			//新API链接
			sharURL = weibaoSuessMode.getData().getReport_url();
		}
		return sharURL;
	}
	String sharURL = "";

	/**
	 * Masks characters at indices 9 to 12 with four asterisks; for a 17-character VIN the first
	 * nine and last four stay visible. The VIN must be non-null and at least 9 characters long for
	 * StringBuilder.replace to succeed.
	 */
	private String setCarVinHide(String vinCode){
		if (isHideVin){
			StringBuilder carVin = new StringBuilder(vinCode);
			carVin.replace((9),(13),"****");
			return carVin.toString();
		}else {
			return vinCode;
		}
	}
	/**
	 * Puts the share URL between a fixed lead-in and a fixed suffix for the clipboard text.
	 */
	private String createCopyContent(String sharURL) {
		StringBuilder copyContentBuilder = new StringBuilder();
		copyContentBuilder.append("打开此链接").append(sharURL).append("查看维修保养记录详情【示例应用】");
		return copyContentBuilder.toString();
	}

	/**
	 * Older-format version of setRecordDescribeView: joins the explanation lines with newlines, or
	 * hides the describe title and content when there are none.
	 */
	private void setText(OldWeibaoSussessBean oldWeibaoSussessBean) {
		List<String> s = oldWeibaoSussessBean.getData().getMainData().getData().getExplainInfo();
		StringBuilder stringBuilder;
		if (oldWeibaoSussessBean.getData().getMainData().getData().getExplainInfo().size() > 0) {
			if (s.size() == 1) {
				txtRecordDescribeContent.setText(s.get(0));
			} else {
				stringBuilder = new StringBuilder();
				for (int i = 0; i < s.size(); i++) {
					stringBuilder.append(s.get(i));
					if (i != s.size() - 1) {
						stringBuilder.append("\n");
					}
				}
				txtRecordDescribeContent.setText(stringBuilder.toString());
			}
		} else {
			txtRecordDescribeContent.setVisibility(View.GONE);
			txtRecordDescribeTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the screen from the older bean. It shows the older text layout, the brand image,
	 * header fields and explanation, then the older image grid. This path never masks the VIN and
	 * never fills the feature rows or record lists.
	 */
	private void setViews() {
		liner_old_wenzi_view.setVisibility(View.VISIBLE);
		liner_is_new_wenzi.setVisibility(View.GONE);
		Glide.with(this)
				.load(oldWeibaoSussessBean.getData().getBrandImgUrl())
				.error(R.drawable.car_brand_hold)
				.into(imgRecordBrandImg);
		// The full VIN is shown here even when is_hind_vin was set.
		txtRecordVin.setText(oldWeibaoSussessBean.getData().getVin_code());
		txtRecordBrandName.setText(oldWeibaoSussessBean.getData().getVin_details());
		txtRecordEarliestTime.setText(oldWeibaoSussessBean.getData().getMainData().getData().getFirstInfoTime());
		txtRecordLastTime.setText(oldWeibaoSussessBean.getData().getMainData().getData().getLastInfoTime());
		txtRecordLastMileage.setText(oldWeibaoSussessBean.getData().getMainData().getData().getLastInfomile() + "公里");
		txtRecordDeclaration.setText(oldWeibaoSussessBean.getData().getMainData().getData().getAgreement().getInfo());
		setText(oldWeibaoSussessBean);
		image_list_old = new ArrayList<>();
		// Copies the query images into a new list, so the grid and pager share this list instead
		// of the bean's.
		for (int i = 0; i < oldWeibaoSussessBean.getData().getMainData().getData().getQueryImg().size(); i++) {
			image_list_old.add(oldWeibaoSussessBean.getData().getMainData().getData().getQueryImg().get(i));
		}
		my_gradview_old.setAdapter(new GridAdapter(QuickRecordActivity.this, image_list_old));
		my_gradview_old.setOnItemClickListener(listener_old);
	}

	/**
	 * 快速复盘图片点击事件方法封装
	 */
	AdapterView.OnItemClickListener listener_old = new AdapterView.OnItemClickListener() {
		// Same pager launch as the newer-format listener, but uses the older image list and
		// explanation.
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			Intent intent = new Intent(QuickRecordActivity.this, ImagePagerActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("types", 1);
			intent.putExtra("messege", message_old());
			intent.putStringArrayListExtra("urls", (ArrayList<String>) image_list_old);
			intent.putExtra("carNo", txtRecordVin.getText().toString().trim());
			intent.putExtra("pos", position);
			intent.putExtra("code", 0);
			startActivity(intent);
		}
	};

	/**
	 * Flag 509 carries the older bean and 507 the newer model. Any other flag is ignored.
	 * is_new_img is set first, so later handlers read the matching source.
	 */
	@Subscribe
	public void receiveHttpEvent(HttpEvent event) {
		switch (event.getHttpFlag()) {
			// The dialog is dismissed immediately and again 500 ms later. If the reply came within
			// 200 ms, LOAD_DATA shows the dialog after the first dismiss, and the delayed check
			// hides it.
			case 509:
				is_new_img = 0;
				loadingDialog.dismiss();
				oldWeibaoSussessBean = (OldWeibaoSussessBean) event.getObj();
				sharTitle = oldWeibaoSussessBean.getData().getVin_details() + "|汽车历史报告|示例应用";
				carVinCode = oldWeibaoSussessBean.getData().getVin_code();
				carNameStr = oldWeibaoSussessBean.getData().getVin_details();
				// The null and isShowing check makes the second dismiss a no-op when the dialog is
				// already gone.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				}, 500);
				setViews();
				break;
			// The newer model's VIN is stored here; its description is stored only inside
			// setRecordView's no-image branch.
			case 507:
				is_new_img = 1;
				weibaoSuessMode = (WeibaoSuessMode) event.getObj();
				carVinCode = weibaoSuessMode.getData().getVin_code();
				sharTitle = weibaoSuessMode.getData().getVin_details() + "|汽车历史报告|示例应用";
				loadingDialog.dismiss();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				}, 500);
				// Called after the model is stored, because setRecordView and the adapters it
				// creates all read weibaoSuessMode.
				setRecordView();

				break;
		}
	}
}
