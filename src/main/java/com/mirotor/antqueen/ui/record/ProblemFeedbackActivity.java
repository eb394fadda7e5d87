/*
 * Shows a feedback form for one order. On start it fetches any earlier feedback for the order's
 * token, type and VIN, and fills the text box and image grid with it. The user can then add up to
 * six pictures, edit up to 200 characters and submit. Picked images are compressed and uploaded
 * one at a time through OSSClientUtil, and each finished upload marks its PhotoEntry as uploaded
 * and refreshes the grid through a Handler. photoList is the shared state: it mirrors the
 * adapter's data, and submitProblem sends only the keys of entries marked uploaded.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.FeedBackBean;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.adapter.ChooseImageAdapter;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.photoview.MyDisplayer;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.text.Utils.GridSpacingItemDecoration;
import com.mirotor.antqueen.ui.text.controller.MediaController;
import com.mirotor.antqueen.ui.text.entity.AlbumEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.OSSClientUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 问题反馈
 */
public class ProblemFeedbackActivity extends BaseActivity implements ViewInter, ChooseImageAdapter.OnItmeClickListener, View.OnClickListener, MediaController.OnDataLoadListener {

	/**
	 * Two-column grid of chosen images; tapping the adapter's last cell opens the picker in
	 * onItemClicked.
	 */
	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;

	@BindView(R.id.tv_jiangli)
	TextView tv_jiangli;

	/**
	 * Shows how many of the 200 characters remain and is updated after every edit.
	 */
	@BindView(R.id.tv_number)
	TextView tv_number;

	@BindView(R.id.pingji_tijiao_bt)
	Button pingji_tijiao_bt;

	@BindView(R.id.img_problem_back_arrow)
	ImageView img_problem_back_arrow;

	/**
	 * Starts with the VIN from the intent and is replaced by the server's VIN in bindDate; its
	 * trimmed text is what submitProblem sends.
	 */
	@BindView(R.id.tv_problem_vin)
	TextView tv_problem_vin;

	@BindView(R.id.tv_rule)
	TextView tv_rule;

	@BindView(R.id.ed_fankui)
	EditText ed_fankui;

	/**
	 * Identifies the order in both the fetch and the submit request; it is null if the intent
	 * lacks the extra.
	 */
	private String order_token;
	/**
	 * Feedback type from the intent, or -1 when absent; 5 switches the title and hint in init, and
	 * the value is sent as a string with both requests.
	 */
	private int type;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem_feedback);
		// Binding must come before init, because init touches the bound views.
		ButterKnife.bind(this);
		// Keeps the soft keyboard closed when the screen opens, even though the form starts with a
		// text field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		order_token = getIntent().getStringExtra("order_token");
		type = getIntent().getIntExtra("type", -1);
		init();
		// The fetch runs after init so that bindDate finds mAdapter and the listeners already in
		// place.
		getProblem();

	}

	public void init() {
		// mAdapter reports image taps to onItemClicked and delete taps to onClick, under the view
		// id success_upload.
		mAdapter = new ChooseImageAdapter(this);
		mAdapter.onDeleteClick(this);
		img_problem_back_arrow.setOnClickListener(this);
		tv_rule.setOnClickListener(this);
		recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
		recycler_view.setAdapter(mAdapter);
		// The span count of 2 matches the GridLayoutManager; 3 is the spacing passed to the
		// decoration.
		recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, 3, false));
		mMediaController = new MediaController(this, this);
		tv_problem_vin.setText(getIntent().getStringExtra("vin"));
		pingji_tijiao_bt.setOnClickListener(this);
		ed_fankui.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The cursor range is read before trimming so the character just typed can be cut
				// from before the cursor; e.g. with 201 characters and the cursor at 201,
				// delete(200, 201) leaves 200.
				selectionStart = ed_fankui.getSelectionStart();
				selectionEnd = ed_fankui.getSelectionEnd();
				if (s.length() > MAX_LENGTH) {
					Toast.makeText(ProblemFeedbackActivity.this, "只能输入200字", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart - 1;
					ed_fankui.setText(s);
					ed_fankui.setSelection(tempSelection);
				}
				// Remaining count; e.g. 150 typed characters shows 50.
				tv_number.setText(MAX_LENGTH - s.length() + "");
			}
		});
		// Type 5 reuses the same form with a different title and example hint.
		if (type == 5) {
			tv_title.setText("纠错有奖");
			ed_fankui.setHint("例如:“2009款北京奔驰识别成2010款”");
		}
	}

	@Override
	public Context getActivityContext() {
		return ProblemFeedbackActivity.this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_problem_back_arrow:
				ProblemFeedbackActivity.this.finish();
				break;
			case R.id.pingji_tijiao_bt:
				submitProblem();
				break;
			case R.id.tv_rule:
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("type", 10002);
				intent.putExtra("title", "规则说明");
				intent.putExtra("url", "https://op.51ruiheng.com/webview/ratingRuleInfo");
				startActivity(intent);
				break;
			// A delete tap carries the item position as its tag. The last position is never
			// removed, and the entry is dropped from photoList and the adapter at the same index
			// so the two stay aligned. Clearing isUpdate lets submitProblem accept unchanged text
			// after the images change.
			case R.id.success_upload:
				isUpdate = false;
				Object o = v.getTag();
				if (o != null) {
					if (o instanceof Integer) {
						int position = (int) o;
						Log.e("TAG", position + "");
						if (position != (mAdapter.getItemCount() - 1)) {
							photoList.remove(position);
							mAdapter.deletListOfOne(position);
							mAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
		}
	}

	@Override
	public void onItemClicked(int postion) {
		// Fewer than 7 cells means at most six images plus the last cell, and only a tap on that
		// last cell opens the picker. maxNum keeps the total at six; e.g. with 2 chosen, 4 more
		// may be picked.
		if (mAdapter.getItemCount() < 7) {
			if (postion == mAdapter.getItemCount() - 1) {
				//启动图片选择器
				new ImagePicker()
						.pickType(ImagePickType.MULTI)//设置选取类型
						.maxNum(6 - photoList.size())//设置最大选择数量(此选项只对多选生效)
						.needCamera(false)//是否需要在界面中显示相机入口
						.displayer(new MyDisplayer())//自定义图片加载器
						.start(this, REQUEST_CODE);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts analytics page tracking for this activity; onPause ends it, so the two calls stay
		// paired.
		MobclickAgent.onResume(this);     //umeng 对应的 Activity、页面统计分析

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Subscribe
	public void receiveHttpEvent(HttpEvent httpEvent) {
		httpEvent.getHttpFlag();
	}

	/**
	 * Matched in onActivityResult to recognise the picker's result.
	 */
	private int REQUEST_CODE = 1999;
	private String TAG = "ProblemFeedbackActivity";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results and results from other requests are ignored.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			isUpdate = false;
			// Picked images arrive under the ImageBeans extra; each path becomes a new PhotoEntry
			// that is not yet uploaded.
			List<ImageBean> imageBeen = data.getParcelableArrayListExtra("ImageBeans");
			List<PhotoEntry> imageList = new ArrayList<>();
			for (int i = 0; i < imageBeen.size(); i++) {
				PhotoEntry photo = new PhotoEntry();
				photo.setPath(imageBeen.get(i).getImagePath());
				imageList.add(photo);
			}
			EventEntry eventEntry = new EventEntry(imageList, 16);
			Log.e(TAG, eventEntry.photos.toString());
			// New entries go into the adapter first, then photoList is rebuilt from the adapter's
			// data so both hold the same entries in the same order before uploading starts.
			mAdapter.appendList(eventEntry.photos);
			photoList.clear();
			photoList.addAll(mAdapter.getData());
			uploadPhoto();
		}
	}

	/**
	 * Collects every entry not yet uploaded, compresses each to a new file stored as its compress
	 * path, and starts the first upload. The rest follow one by one from
	 * PhotoUpload.onItemUploadSuccess. An empty photoList only shows a toast.
	 */
	public void uploadPhoto() {
		if (photoList.size() == 0) {
			Toast.makeText(ProblemFeedbackActivity.this, "至少要上传一张图片", Toast.LENGTH_SHORT).show();
		} else {
			for (int i = 0; i < photoList.size(); i++) {
				Log.i("将要上传的图片地址", photoList.get(i).getPath());
			}
			// uploadPhotoList is rebuilt each round so its indexes match the item numbers that
			// OSSClientUtil reports back.
			uploadPhotoList.clear();
			for (PhotoEntry photo : photoList) {
				if (photo.isUpload() == false) {
					String newPath = BitmapUtil.saveCompressBitmap(photo);
					photo.setCompressPath(newPath);
					photo.setUpload(false);
					uploadPhotoList.add(photo);
					needUploadPhotoList.add(photo);
				}
			}
			if (uploadPhotoList.size() > 0) {
				// The listener is set before the first upload so the callbacks reach PhotoUpload;
				// currentUploadItem chooses the entry and starts at 0.
				ossClientUtil = OSSClientUtil.getInstance(this);
				ossClientUtil.setUploadResponseListener(new PhotoUpload());
				ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem), currentUploadItem);
			}
		}
	}

	@Override
	public void onLoadFinished(List<AlbumEntry> data) {

	}

	/**
	 * Drives the one-at-a-time upload: each item success starts the next item and posts a message
	 * so the grid redraws through the handler.
	 */
	private class PhotoUpload implements OSSClientUtil.PhotoUploadResponseListener {
		@Override
		public void onUploadProgress(long currentSize, long totalSize) {
		}

		@Override
		public void onItemUploadSuccess(int currentitem) {
			// Pending entries sit at the end of photoList, because new picks are appended, so the
			// photoList index is offset by the count already done; e.g. 5 photos with 2 pending
			// map item 1 to index 4.
			Log.i("上传操作", "上传成功" + (photoList.size() - uploadPhotoList.size() + currentitem));
			photoList.get(photoList.size() - uploadPhotoList.size() + currentitem).setUpload(true);
			// After the last pending item the counter returns to 0 for the next batch, and the
			// all-done message is posted.
			if (currentitem == uploadPhotoList.size() - 1) {
				currentUploadItem = 0;
				Message msg = new Message();
				msg.what = uploadAllSuccess_What;
				handler.sendMessage(msg);
			} else if (currentUploadItem != (photoList.size() - 1)) {
				currentUploadItem++;
				ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem), currentUploadItem);
			}
			uploadPhotoList.get(currentitem).setUpload(true);
			Message msg = new Message();
			msg.what = uploadSuccess_What;
			handler.sendMessage(msg);
		}

		@Override
		public void onItemUploadFailure(int currentitem) {
			uploadPhotoList.get(currentitem).setUpload(false);
			if (currentitem == uploadPhotoList.size() - 1) {
				currentUploadItem = 0;
			} else {
				currentUploadItem++;
				ossClientUtil.ossUploadPhoto(uploadPhotoList.get(currentUploadItem), currentUploadItem);
			}
		}

		@Override
		public void onUploadSuccess() {
			// isUploadPhoto is set to true on both overall outcomes, success and failure.
			isUploadPhoto = true;
		}

		@Override
		public void onUploadFailure() {
			isUploadPhoto = true;
		}
	}

	private void updateCheckstatus() {

	}

	private List<PhotoEntry> selectedPhotos;

	private static final String[] projectionPhotos = {
			MediaStore.Images.Media._ID,
			MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
			MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.DATE_TAKEN
	};
	private boolean isUploadPhoto = false;
	/**
	 * Every image in the grid, in adapter order, both server images from bindDate and new picks;
	 * each entry's upload flag decides whether submitProblem sends it.
	 */
	List<PhotoEntry> photoList = new ArrayList<>();
	/**
	 * Entries still to upload in the current round, indexed by the item number passed to
	 * OSSClientUtil.
	 */
	List<PhotoEntry> uploadPhotoList = new ArrayList<>();
	List<PhotoEntry> needUploadPhotoList = new ArrayList<>();
	/**
	 * Character limit for the feedback text, applied in afterTextChanged.
	 */
	private int MAX_LENGTH = 200;
	private int selectionStart;
	private int selectionEnd;
	public static String tag = "com.mayi.chosephoto";
	private List<AlbumEntry> albumsSorted;
	private ChooseImageAdapter mAdapter;
	private MediaController mMediaController;
	/**
	 * Stays true until the user picks or deletes an image; while it is true, resubmitting text
	 * equal to the fetched content is refused.
	 */
	private boolean isUpdate = true;

	/**
	 * Validates, then posts. The text must be non-blank, it must differ from the fetched content
	 * unless the images changed, and at least one uploaded image key is needed. The keys go as a
	 * JSON array string in the url parameter.
	 */
	public void submitProblem() {
		if (ed_fankui.getText().toString().trim().length() <= 0) {
			ToastUtil.getInstance().showShortToast(ProblemFeedbackActivity.this, "反馈内容不能为空");
		} else if (isUpdate && feedBackBean != null && ed_fankui.getText().toString().trim().equals(feedBackBean.getData().getContent())) {
			ToastUtil.getInstance().showShortToast(ProblemFeedbackActivity.this, "请勿提交重复内容");
		} else {
			JSONArray jsonArray = new JSONArray();
			for (PhotoEntry photoEntry : photoList) {
				if (photoEntry.isUpload())
					jsonArray.put(photoEntry.getOosPhotoKey());
			}
			if (jsonArray.length() <= 0) {
				ToastUtil.getInstance().showShortToast(ProblemFeedbackActivity.this, "出错报告截图不能为空");
			} else {

				Log.e(TAG, jsonArray.toString());
				MobclickAgent.onEvent(this, "PROBLEM_SUBMIT");
				VolleyUtil.post(Config.ORDER_FEED_BACK_SUBMIT).setCallBack(new CallBack() {
					@Override
					public void onSuccess(String s) {
						Log.e(TAG, s);
						try {
							final JSONObject jb = new JSONObject(s);
							// Code 200 means the feedback was accepted: a popup shows the server
							// message, and the activity closes after three seconds, or sooner if
							// the popup's confirm button is tapped.
							if (jb.getInt("code") == 200) {
								pop_ios_show(ed_fankui, jb.getString("msg"));
								new Thread(new Runnable() {
									@Override
									public void run() {
										try {
											Thread.sleep(3000);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										finish();
									}
								}).start();
							} else {
								ToastUtil.getInstance().showShortToast(ProblemFeedbackActivity.this, jb.getString("msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFaild(VolleyError volleyError) {
						ToastUtil.getInstance().showShortToast(ProblemFeedbackActivity.this, "提交失败");
					}
				}).build().addParam("order_token", order_token)
						.addParam("user_token", CommonConstant.getUserToken(getContext()))
						.addParam("type", type + "")
						.addParam("content", ed_fankui.getText().toString().trim())
						.addParam("vin", tv_problem_vin.getText().toString().trim())
						.addParam("url", jsonArray.toString())
						.start();
			}
		}
	}

	private FeedBackBean feedBackBean;

	/**
	 * Asks the server for existing feedback on this order. Only code 200 responses are parsed into
	 * feedBackBean and shown, and that also arms the duplicate check in submitProblem.
	 */
	public void getProblem() {
		VolleyUtil.post(Config.GET_ORDER_FEED_BACK_SUBMIT).setCallBack(new CallBack() {
			@Override
			public void onSuccess(String s) {
				try {
					Log.e(TAG, s);
					JSONObject jsonObject = new JSONObject(s);
					if (jsonObject.getInt("code") == 200) {
						Gson gson = new Gson();
						feedBackBean = gson.fromJson(s, FeedBackBean.class);
						bindDate(feedBackBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError volleyError) {
				ToastUtil.getInstance().showShortToast(ProblemFeedbackActivity.this, "获取反馈内容失败，请检查网络后重试");
			}
		}).build().addParam("order_token", order_token)
				.addParam("type", type + "")
				.addParam("vin", getIntent().getStringExtra("vin"))
				.start();
	}

	/**
	 * Fills the form from fetched feedback. Each returned image URL serves as both key and path
	 * and is marked uploaded, so it is resubmitted without uploading again. The entries are
	 * appended to both the adapter and photoList to keep them in step.
	 */
	public void bindDate(FeedBackBean feedBackBean) {
		tv_problem_vin.setText(feedBackBean.getData().getVin());
		tv_jiangli.setText(feedBackBean.getData().getFeedbackRewardMsg());
		ed_fankui.setText(feedBackBean.getData().getContent());
		List<String> imageBeen = feedBackBean.getData().getUrl();
		List<PhotoEntry> imageList = new ArrayList<>();
		for (int i = 0; i < imageBeen.size(); i++) {
			PhotoEntry photo = new PhotoEntry();
			photo.setOosPhotoKey(imageBeen.get(i));
			photo.setPath(imageBeen.get(i));
			photo.setIsUrl(true);
			photo.setUpload(true);
			imageList.add(photo);
		}
		EventEntry eventEntry = new EventEntry(imageList, 16);
		mAdapter.appendList(eventEntry.photos);
		photoList.addAll(eventEntry.photos);
	}

	/**
	 * Shows a centred 280 by 170 dp modal popup with the message and dims the window to half
	 * opacity. Dismissing it restores full opacity, and the confirm button also finishes the
	 * activity.
	 */
	public void pop_ios_show(View v, String s) {
		View pop_ios_dialog = LayoutInflater.from(ProblemFeedbackActivity.this).inflate(R.layout.pop_ios_dialog, null, false);
		int wd = UIUtil.dip2px(ProblemFeedbackActivity.this,280);
		int hd = UIUtil.dip2px(ProblemFeedbackActivity.this,170);
		final PopupWindow pu = new PopupWindow(pop_ios_dialog,wd,hd, true);
		pu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉背景
		pu.setOutsideTouchable(true);
		pu.setTouchable(true);

		setBackgroundAlpha(0.5f);
		TextView tv_queren = (TextView) pop_ios_dialog.findViewById(R.id.tv_queren);
		TextView tv_content = (TextView) pop_ios_dialog.findViewById(R.id.tv_content);
		tv_content.setText(s);
		tv_queren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pu.dismiss();
				finish();
			}
		});
		pu.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1.0f);
			}
		});
		pu.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * Sets the whole window's alpha, from 0 (transparent) to 1 (opaque).
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	OSSClientUtil ossClientUtil;

	int currentUploadItem = 0;
	private int uploadSuccess_What = 1;
	private int uploadAllSuccess_What = 2;
	/**
	 * Created on the main thread, so upload callbacks post here before touching the adapter;
	 * returning false also passes each message on to Handler.handleMessage.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == uploadSuccess_What) {
				mAdapter.notifyDataSetChanged();
			} else if (msg.what == uploadAllSuccess_What) {

			}
			return false;
		}
	});

}
