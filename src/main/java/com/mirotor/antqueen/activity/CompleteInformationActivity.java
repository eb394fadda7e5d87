/*
 * Collects a phone number and up to four photos for the order named by the order_token extra: a
 * vehicle licence, a dashboard, and the front and back of an ID card. Tapping a photo slot records
 * the slot in whichOne and opens a popup, whose photo button starts PhotosActivity. The chosen
 * picture comes back through a broadcast whose action is this class's TAG, and it is shown in and
 * stored for the slot held in whichOne. Submit validates the input, uploads the photos one at a
 * time in a fixed chain, and then posts a confirmation carrying the returned URLs. After a
 * successful confirmation, tapping a slot opens a zoomable preview instead of the picker.
 */
package com.mirotor.antqueen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lwkandroid.imagepicker.widget.photoview.PhotoView;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.QiYuServiceUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CallPhoneDialog;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.util.UploadFileRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CompleteInformationActivity extends BaseActivity implements View.OnClickListener{
	private LoadingDialog loadingView;
	private String TAG = "CompleteInformationActivity";
	private ImageView iv_back;
	private View root_view;
	private ImageView iv_customer_service;
    private ImageView iv_xsz_img; // 行驶证图片
    private ImageView iv_ybp_img;  // 仪表盘图片
	private ImageView iv_submit;  // 提交
	private EditText et_phone_number;  // 车主电话号码
	private TextView tv_kefu;        //客服电话
	PhotoView iv_preview;  //本地图片预览
	/**
	 * Read by the broadcast receiver to decide which slot a returned photo fills, so it must be
	 * set before the picker is opened.
	 */
	private int whichOne = 1;    // 点击那一项图片（1：行驶证,2:仪表盘，3：身份证正面，4：身份证反面）
	private PopupWindow popupWindow ;

	private String xszImagePath;  // 行驶证图片本地地址
	private String ybpImagePath;  // 仪表盘图片本地地址
	private String sfzzImagePath;  // 身份证正面图片本地地址
	private String sfzfImagePath;  // 身份证反面图片本地地址

	private CallPhoneDialog dialog;  // 拨打电话的弹框

    private String order_token;
    private boolean isSubmitSuccess = false;   //照片提交是否成功
    private String xszUploadUrl;  // 行驶证图片提交返回的在线地址
    private String ybpUploadUrl;  // 仪表盘提交返回的在线地址
    private String sfzzUploadUrl;  // 身份证正面提交返回的在线地址
    private String sfzfUploadUrl;  // 身份证反面提交返回的在线地址
    private LinearLayout ll_upload_layout;
    /**
     * Derived from the is_detector extra; 1 drops the licence and dashboard photos from both
     * validation and the upload chain.
     */
    private int is_detector;   // 0 行驶证， 1 身份证
    private TextView tv_upload_label;
    private ImageView iv_sfzz_img;    // 身份证正面
    private ImageView iv_sfzf_img;   // 身份证反面
	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_information);
        initIntentData();
        initView();
        initPopwind();
        // The filter's action is TAG, and the same string is passed to PhotosActivity as SEND_TAG
        // when the picker is launched; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(TAG);
        registerReceiver(broadcastReceiver, filter);
	}

	private void initIntentData() {
        order_token = getIntent().getStringExtra("order_token");
        // Only the exact string "1" gives 1; a missing extra or any other value falls back to 0,
        // which is the licence-and-dashboard mode.
        is_detector = "1".equals(getIntent().getStringExtra("is_detector")) ? 1 : 0;
    }

	private void initView() {
		loadingView = new LoadingDialog(this);
		root_view = findViewById(R.id.root_view);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_customer_service = (ImageView) findViewById(R.id.iv_customer_service);
        iv_xsz_img = (ImageView) findViewById(R.id.iv_xsz_img);
		iv_ybp_img = (ImageView) findViewById(R.id.iv_ybp_img);
		iv_submit = (ImageView) findViewById(R.id.iv_submit);
		et_phone_number = (EditText) findViewById(R.id.et_phone_number);
		tv_kefu = (TextView) findViewById(R.id.tv_kefu);
		iv_preview = (PhotoView) findViewById(R.id.iv_preview);
        iv_preview.setZoomable(true);
        iv_preview.setZoomTransitionDuration(500);
		iv_sfzz_img = (ImageView) findViewById(R.id.iv_sfzz_img);
		iv_sfzf_img = (ImageView) findViewById(R.id.iv_sfzf_img);
		tv_upload_label = (TextView) findViewById(R.id.tv_upload_label);
		ll_upload_layout = (LinearLayout) findViewById(R.id.ll_upload_layout);
		// The licence and dashboard slots appear only in mode 0, matching the photos that
		// checkContent requires and the point where the upload chain starts.
		ll_upload_layout.setVisibility(is_detector==0 ? View.VISIBLE : View.GONE);
        iv_preview.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_customer_service.setOnClickListener(this);
        iv_xsz_img.setOnClickListener(this);
        iv_ybp_img.setOnClickListener(this);
        iv_submit.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
		iv_sfzz_img.setOnClickListener(this);
		iv_sfzf_img.setOnClickListener(this);
    }

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String info = intent.getExtras().getString("type");
            // Only broadcasts whose type is "1" and whose entry id is 16 are handled; anything
            // else is ignored.
            if ("1".equals(info)) {  //图库
                EventEntry entry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (entry.id == 16) {
                    // Only the first photo is used, which matches the max_num of 1 passed to the
                    // picker.
                    Logger.d("调用图库" + entry.photos.get(0).getPath());
                    try {
                        // The nested choice maps whichOne 1, 2 and 3 to the licence, dashboard and
                        // ID-front views, and any other value to the ID-back view. For example,
                        // after a tap on the ID back, whichOne is 4, so the bitmap goes into
                        // iv_sfzf_img and the path is stored in sfzfImagePath.
                        Glide.with(CompleteInformationActivity.this)
                                .load(new File(entry.photos.get(0).getPath()))
                                .asBitmap()
                                .into(whichOne == 1? iv_xsz_img: (whichOne ==2 ? iv_ybp_img:
                                (whichOne == 3 ? iv_sfzz_img :iv_sfzf_img)));
                        if (whichOne == 1){   //行驶证
                            xszImagePath = entry.photos.get(0).getPath();
                        } else if (whichOne ==2){
                            ybpImagePath = entry.photos.get(0).getPath();
                        } else if (whichOne == 3){
                            sfzzImagePath = entry.photos.get(0).getPath();
                        } else if (whichOne == 4){
                            sfzfImagePath = entry.photos.get(0).getPath();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    private void initPopwind() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_pic, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);
        // The camera and VIN buttons are hidden, which leaves only the photo button and the cancel
        // button.
        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.GONE);
        popupWindow = new PopupWindow(CompleteInformationActivity.this);
        // Sized to match the parent so the popup covers the whole window; focusable and
        // outside-touchable let a touch outside it or the back key dismiss it.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        // Called with true so the full-screen popup can also extend over the status bar.
        fitPopupWindowOverStatusBar(popupWindow, true);
        popupWindow.setOnDismissListener(() -> {
            // Whenever the popup closes, the window alpha is set back to fully opaque.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        pop_btn_photo.setOnClickListener(v -> {
            Intent intent = new Intent(this, PhotosActivity.class);
            // TAG is the same string the receiver in onCreate filters on.
            intent.putExtra(PhotosActivity.SEND_TAG, TAG);
            intent.putExtra("max_num", 1);
            intent.putExtra("from_page_type", 1);
            startActivity(intent);
            popupWindow.dismiss();
        });

        pop_btn_no.setOnClickListener(v ->popupWindow.dismiss());
    	pop_btn_photo.setText("拍照/上传照片");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
			case R.id.iv_customer_service:    //联系客服
                new QiYuServiceUtil(this).toService("http://service.example", "示例应用", "custom information string");
                break;
            case R.id.iv_xsz_img:     //行驶证
                uploadImgOnclick(1, xszImagePath);
                break;
            case R.id.iv_ybp_img: //仪表盘
                uploadImgOnclick(2, ybpImagePath);
                break;
			case R.id.iv_sfzz_img:  //身份证正面
                uploadImgOnclick(3, sfzzImagePath);
				break;
			case R.id.iv_sfzf_img:    //身份证反面
                uploadImgOnclick(4, sfzfImagePath);
				break;
            case R.id.iv_submit:    // 提交信息
                // Nothing is sent, and the loading dialog is not shown, unless every required
                // field passes checkContent.
                if (checkContent()){
                    loadingView.show();
                    // In mode 1 the chain starts at the ID front (type 3), so only the two ID
                    // photos are uploaded before confirmation; mode 0 starts at the licence (type
                    // 1) and uploads all four.
                    if (is_detector==1){   //is_detector为1时只上传身份证正反面照片
                        uploadImage(3,sfzzImagePath);
                    } else {
                        uploadImage(1,xszImagePath);
                    }
                }
                break;
			case R.id.tv_kefu:
				dialog = new CallPhoneDialog(this, new CallPhoneDialog.OnBtnClickListener() {
					@Override
					public void btnCancel() {
						dialog.dismiss();
					}

					@Override
					public void btnCallOk() {
						Intent intent=new Intent();
						intent.setAction("android.intent.action.DIAL");
						String s_number = "tel:400-0000-000";
						intent.setData(Uri.parse(s_number));
						startActivity(intent);
					}
				});
				dialog.show();
				break;
            // The preview is shown only after a successful submit; tapping it hides it again.
            case R.id.iv_preview:
                iv_preview.setVisibility(View.GONE);
				break;
        }
    }

    /**
     * 通过反射设置mLayoutInScreen，使popupWindow可以覆盖状态栏
     */
    public void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        // On API 21 and above, the private field mLayoutInScreen on PopupWindow is set by
        // reflection; a missing field or an access failure is printed and the popup keeps its
        // default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(needFullScreen);
                mLayoutInScreen.set(popupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 图片上传至服务器后调用，图片完全确认提交
     */
    public void photoConfimSubmit(String user_token,String order_token,String phone){
        // The final step of the upload chain, reached only after the ID-back upload succeeds, so
        // all URL fields needed for the current mode are filled by then.
        VolleyUtil.post(Config.EXTENDEDWARRANTY_COMPLETEDATA).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only a server code of 200 locks the form: the phone field loses focus, the
                    // submit button is hidden, and later slot taps open the preview. Any other
                    // code just shows the server's msg, and the user can submit again.
                    if (code == 200) {
                        isSubmitSuccess = true;
                        et_phone_number.setFocusable(false);
                        iv_submit.setVisibility(View.GONE);
                    }
                    loadingView.dismiss();
                    ToastUtil.getInstance().showLongToast(CompleteInformationActivity.this, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingView.dismiss();
                ToastUtil.getInstance().showLongToast(CompleteInformationActivity.this, "提交失败，请重试");
            }
        }).build()
                .addParam("user_token",user_token)
                .addParam("order_token",order_token)
                .addParam("phone",phone)
                .addParam("xsz_img",xszUploadUrl)
                .addParam("ybp_img",ybpUploadUrl)
                .addParam("id_pi_img",sfzzUploadUrl)//身份证正面
                .addParam("id_ni_img",sfzfUploadUrl)//身份证反面
                .start();
    }

    /**
     * 检查提交内容是否完整
     */
    private boolean checkContent() {
        String phoneTemp = et_phone_number.getText().toString();
        // The phone number must be exactly 11 characters; an empty field or, for example, a
        // 10-character entry stops here with a prompt.
        if (TextUtils.isEmpty(phoneTemp) || phoneTemp.length()!=11) {
            ToastUtil.getInstance().showShortToast(this, "请填写车主联系电话");
            return false;
        }else if (TextUtils.isEmpty(xszImagePath) && is_detector==0) {
            ToastUtil.getInstance().showShortToast(this, "请上传车辆行驶证照片");
            return false;
        }else if (TextUtils.isEmpty(ybpImagePath) && is_detector==0) {
            ToastUtil.getInstance().showShortToast(this, "请上传车辆仪表盘照片");
            return false;
        }else if (TextUtils.isEmpty(sfzzImagePath)) {
            ToastUtil.getInstance().showShortToast(this, "请上传身份证正面照片");
            return false;
        }else if (TextUtils.isEmpty(sfzfImagePath)) {
            ToastUtil.getInstance().showShortToast(this, "请上传身份证反面照片");
            return false;
        }

        return true;
    }

    /**
     * 上传一张图片，成功后继续上传下一张，全部上传后确认提交
     */
    private void uploadImage(int type,String filePath){

        Map<String, String> params = new HashMap<String, String>();
        // The request carries the local file path under "file" together with the user and order
        // tokens.
        params.put("user_token", CommonConstant.getUserToken(this));
        params.put("order_token", order_token);
        params.put("file", filePath);
        Logger.d(params.toString());
        // Each upload gets its own request queue, which is stopped in both the success and the
        // error callbacks once the single request finishes.
        RequestQueue requestQueue = Volley.newRequestQueue(ExampleApplication.getContextObject());
        UploadFileRequest request = new UploadFileRequest(this, Config.EXTENDEDWARRANTY_EWIMGUPLOAD, error -> {
            requestQueue.stop();
            // A network error stops the chain at this photo; the loading dialog is closed and the
            // error message is shown.
            loadingView.dismiss();
            ToastUtil.getInstance().showLongToast(CompleteInformationActivity.this, error.getMessage());
        }, response -> {
            requestQueue.stop();
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String url = data.getString("url");
                    // Each success stores the returned URL and starts the next type, in the order
                    // 1 licence, 2 dashboard, 3 ID front, 4 ID back, and then the confirmation. A
                    // full mode-0 submit is therefore four sequential uploads followed by one
                    // post, and a non-200 code at any step ends the chain with the server's msg.
                    if (type==1){  // 行驶证
                        xszUploadUrl = url;
                        uploadImage(2,ybpImagePath);
                    }else if (type==2){    // 仪表盘
                        ybpUploadUrl = url;
                        uploadImage(3,sfzzImagePath);
                    }else if (type==3){   // 身份证正面
                        sfzzUploadUrl = url;
                        uploadImage(4,sfzfImagePath);
                    }else if (type==4){    // 身份证反面
                        sfzfUploadUrl = url;
                        // The phone number is read from the field again at this point rather than
                        // taken from checkContent.
                        photoConfimSubmit(CommonConstant.getUserToken(this),order_token,et_phone_number.getText().toString());
                    }

                }else{
                    loadingView.dismiss();
                    ToastUtil.getInstance().showLongToast(CompleteInformationActivity.this, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, params);
        // A 30-second timeout with zero retries means each photo gets exactly one attempt, so a
        // slow upload fails instead of being sent twice.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
        requestQueue.start();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The root view's window token is used so the keyboard closes no matter which field has
        // focus.
        imm.hideSoftInputFromWindow(root_view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void uploadImgOnclick(int type,String imgPath) {
        hideSoftInput();
        // Once the submission is confirmed, tapping a slot shows the stored local file full-screen
        // instead of opening the picker again. Before that, the slot's type is saved in whichOne
        // for the broadcast receiver, and the popup is opened.
        if (isSubmitSuccess){
            Glide.with(this).load(new File(imgPath)).asBitmap().into(iv_preview);
            iv_preview.setVisibility(View.VISIBLE);
        }else {
            whichOne = type;
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
