/*
 * Gets a 17-character VIN for the next screen, either by running the VINAPI recognizer on a photo
 * or by typing it on an in-app keyboard, and checks it against the server to fill brand, plate and
 * engine-number rules into the shared InquiryRecordModel. A photo arrives through intent extras,
 * the system picker (onActivityResult), or a broadcast from PhotosActivity. Each photo goes
 * through indentfyVinCode on a worker thread, and the result is written into the VIN field.
 * Reaching 17 characters fires reqVinCheck, whose reply sets driving_license, status, mIsPlate and
 * isPicMode. The confirm button reads those fields in onClick and goToActivity to pick a
 * destination, sometimes by way of a channel-list request or the driving-licence dialog. The VIN
 * kernel is set up in onCreate and onStart and released in onPause; the VL kernel is set up in
 * initVL and released in onDestroy.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.minovel.VL.VLCardAPI;
import com.minovel.vehicle.utils.PhotoFromPhotoAlbum;
import com.minovel.vehicle.utils.VehicleConfig;
import com.minovel.vin.VINAPI;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.activity.GuaranteeActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity;
import com.mirotor.antqueen.ui.home.bean.IsUploadBean;
import com.mirotor.antqueen.ui.home.bean.SharedChannelBean;
import com.mirotor.antqueen.ui.home.fragment.InsuranceFragment;
import com.mirotor.antqueen.ui.home.fragment.MaintenanceFragment;
import com.mirotor.antqueen.ui.home.fragment.ValuationFragment;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.uiimageview.UIImageView;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.KeyboardPlateUtil;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity;
import com.mirotor.newAntQueen.bean.BrandInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks only for btnOk and imageDegreePic, which onCreate registers by hand; every other
 * view is wired through ButterKnife annotations.
 */
public class GetVinActivity extends Activity implements View.OnClickListener{

  private final static String TAG = "GetVinActivity";
  /**
   * Request code for the system image picker started in img_inquiry_img_vin. onActivityResult
   * tells it apart from 7 (brand picker), and pop_ios_show uses 4 for CollisionMiddleActivity.
   */
  private static final int IMPORT_PHOTO = 0x6a;
  @BindView(R.id.img_arrow_back)
  ImageView imageViewBack;
  @BindView(R.id.txt_toolbar_title)
  TextView tvToolBarTitle;
  @BindView(R.id.img_inquiry_img_vin)
  UIImageView imageViewVinPic;
  @BindView(R.id.check_degree_img_vin)
  ImageView imageDegreePic;
  /**
   * Holds the VIN. Its TextWatcher caps it at 17 characters and starts a server check when that
   * length is reached.
   */
  @BindView(R.id.fragment_vin_Edit)
  MyEditTexts myEditTextVin;
  @BindView(R.id.inquire_btn_ok)
  Button btnOk;
  @BindView(R.id.txt_toolbar_menu)
  TextView txt_toolbar_menu;
  @BindView(R.id.view_getvin)
  View view_getvin;
  @BindView(R.id.relat_get_vin_brand)
  RelativeLayout relat_get_vin_brand;
  @BindView(R.id.img_inquiry_img_back)
  RelativeLayout img_inquiry_img_back;
  private ProgressDialog mProgressDialog;
  @BindView(R.id.root_view)
  RelativeLayout root_view;
  @BindView(R.id.tv_get_vin_brand)
  TextView tv_get_vin_brand;
  @BindView(R.id.txt_inquiry_indicator)
  TextView txt_inquiry_indicator;//提示Text
  /**
   * Last successful reply from reqVinCheck. chooseSharedChannelForInput reads its hint on the
   * driving-licence paths, so those paths expect a check to have succeeded first.
   */
  private BrandInfoBean brandInfoBean;
  /**
   * Shared record from the "inquiry_model" extra. It collects brand, VIN, engine number and the
   * photo flag, and it is handed to every downstream screen.
   */
  InquiryRecordModel inquiryModel;
  /**
   * Brand status from the server or the brand picker. A value of "0" sends the confirm flow to a
   * channel-list request; any other value skips that request.
   */
  private String status;
  /**
   * Identifies the caller through the "tag" extra. It is compared with fragment and activity tags
   * to choose which rows are visible and where confirm leads.
   */
  private String tag;
  /**
   * User type from the brand check. In chooseSharedChannel a value of "3" shows the prompt popup
   * instead of opening the maintenance screen.
   */
  private String mUserTypes;
  @BindView(R.id.relate_activity_get_vin)
  RelativeLayout relate_activity_get_vin;
  /**
   * Channel list kept from the last successful channel request. showDrivingDialog reuses it when
   * status is "0".
   */
  private SharedChannelBean channelBean;
  private PopupWindow popupWindow;
  private String hint;//品牌维护提示
  @BindView(R.id.relate_keyborad)
  RelativeLayout relate_keyborad;
  @BindView(R.id.quick_null_view)
  LinearLayout quick_null_view;
  /**
   * Set from a server upload_status of "1" or from the brand picker's result. It is reset to false
   * whenever a new photo is chosen. While it is true, the engine-number row stays hidden and
   * confirm goes to showDrivingDialog.
   */
  private boolean driving_license;//是否是行驶证独有
  /**
   * Path of the photo being shown or recognized. It is updated whenever recognition starts, and it
   * is sent to CollisionMiddleActivity as "mCutPicPath" for an image-only insurance query.
   */
  String currentPicPath;
  private VINAPI vinapi;
  /**
   * Rotation applied so far by picDegree. It cycles 0→90→180→270→360→90.
   */
  private int rotion = 0;
  private String vinCode;
  private String imgPath;
  /**
   * Starts at 301 until mainCode's reply replaces it. When it is 200, a failed recognition or a
   * failed VIN check switches the screen to manual brand selection.
   */
  private int mainanceCode = 301;
  /**
   * Holds "-1" until reqVinCheck stores the server code as text. Only the string "200" is tested,
   * when isPicMode is first computed.
   */
  private String correctVinCode = "-1";

  /**
   * Passed unchanged as "isIntegrated" to MaintenanceMiddleActivity and ChooseChannelActivity.
   */
  private boolean mIsIntegrated;
  @BindView(R.id.maintenance_inquiry_engine)
  RelativeLayout maintenance_inquiry_engine;//发动机号
  @BindView(R.id.maintenance_edit_inquiry_engine_no)
  EditText maintenance_edit_inquiry_engine_no;
  @BindView(R.id.maintenance_edit_inquiry_plate)
  EditText mMaintenanceEditInquiryPlate;

  @BindView(R.id.maintenance_inquiry_plate)
  RelativeLayout mMaintenanceInquiryPlate;
  /**
   * True when the chosen brand requires a plate. Confirm then refuses to continue while the plate
   * field is empty.
   */
  private boolean mIsPlate;
  private boolean hideBrand;
  /**
   * When non-empty, confirm hands the VIN to FunctionManager and broadcasts it instead of opening
   * a screen.
   */
  private String methodName = "";
  /**
   * Comes from the "status" extra and is overwritten by getIsUploadImage. A value of 1 hides the
   * upload area and lets an insurance confirm go ahead with only the picture.
   */
  private int mStatus;
  VLCardAPI vlApi;

  /**
   * Used only to size the photo area to a third of the screen when a gallery photo arrives by
   * broadcast.
   */
  private int srceenHigth;//屏幕的高度
  private int height;
  @BindView(R.id.scroll_get_vin_activity)
  ScrollView scroll_get_vin_activity;
  /**
   * Reads every extra, starts recognition of any photo passed in, sets which rows are visible from
   * tag, hideBrand and picSize, and installs the VIN keyboard and watcher. The starting isPicMode
   * is worked out last.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_vin);
    ButterKnife.bind(this);
    // Runs right after binding. If the VL kernel fails to start, the content view is replaced with
    // an error text.
    initVL();
    //获取屏幕的宽，高
    screenWidth = getWindowManager().getDefaultDisplay().getWidth();
    screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    hideBrand = getIntent().getBooleanExtra("hideBrand", false);
    mIsIntegrated = getIntent().getBooleanExtra("isIntegrated", false);
    //判断是否行驶证独有
    driving_license = getIntent().getBooleanExtra("driving_license", false);
    selectMode = getIntent().getIntExtra("selectMode", 0);
    isMaintain = getIntent().getBooleanExtra("isMaintain", false);
    methodName = getIntent().getStringExtra("methodName");
    mStatus = getIntent().getIntExtra("status", 0);
    imgPath = getIntent().getStringExtra("imgPath");
    listResult = getIntent().getStringArrayListExtra("listResult");
    inquiryModel = getIntent().getParcelableExtra("inquiry_model");
    tag = getIntent().getStringExtra("tag");
    //获取屏幕的高宽
    srceenHigth = getWindowManager().getDefaultDisplay().getHeight();
    Log.w(TAG, "srceenHigth:-----屏幕高度-------->" + srceenHigth);
    //控制输出大写
    maintenance_edit_inquiry_engine_no.setTransformationMethod(new AllCapTransformationMethod());
    //VIN码
    vinCode = getIntent().getStringExtra("vinCode");
    // The VIN recognizer must be set up before indentfyVinCode is called below. The return code is
    // only logged and does not change any branch.
    vinapi = VINAPI.getVinInstance();
    int nRet = vinapi.initVinKernal(this);
    Log.w(TAG, "nRet:初始化------------" + nRet);
    // A path passed in is shown through Glide and recognized at once on a worker thread.
    if (!TextUtils.isEmpty(imgPath)) {//图片的路径
      currentPicPath = imgPath;
      //识别车架号
      Glide.with(this).load(currentPicPath).into(imageViewVinPic);
      indentfyVinCode(currentPicPath);
    }
    // mainCode only sets mainanceCode when its asynchronous reply arrives. Non-maintenance screens
    // hide the brand row instead.
    if (isMaintain) {
      mainCode();
    } else {
      relat_get_vin_brand.setVisibility(View.GONE);
      if ("com.mayi.insurace".equals(tag)) {
        getIsUploadImage();
      }
    }
    // Pans the window rather than resizing it when an input method appears.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    // Builds the photo-source popup before any click on the photo can try to show it.
    initPopwind();
    tag = getIntent().getStringExtra("tag");
    // The action string matches the SEND_TAG that the popup's photo button gives PhotosActivity,
    // so gallery results come back here. onDestroy unregisters the receiver.
    IntentFilter filter = new IntentFilter("GetVinActivity");
    registerReceiver(broadcastReceiver, filter);
    imageDegreePic.setOnClickListener(this);
    btnOk.setOnClickListener(this);
    // An original-picture path overrides currentPicPath. The toolbar "原图" button later shows this
    // path again.
    if (StringUtils.isNotEmpty(getIntent().getStringExtra("orgPic"))) {
      orgPic = getIntent().getStringExtra("orgPic");
      currentPicPath = orgPic;
    }
    // In picker mode the caller's recognition list keeps the VIN at index 6, so at least 7 entries
    // are needed. With a list of 7, get(6) is checked and written to the field, and a 17-character
    // value makes the watcher check it again.
    if (selectMode == 1) {
      //直接从图库取出的车辆图片赋予imageview
      if (!TextUtils.isEmpty(imgPath)) {
        imageViewVinPic.setImageBitmap(BitmapUtil.compressImageFromFile(imgPath));
      }
      if (listResult != null && listResult.size() > 6) {
        String vin = listResult.get(6);
        reqVinCheck(vin);
        //车辆的vin码
        myEditTextVin.setText(vin);
      }
    }
    // A VIN passed in fills the field and is checked. The toolbar offers "原图" so the user can
    // switch back to the full photo.
    if (StringUtils.isNotEmpty(vinCode)) {
      Log.e("EtCameraActivity", "识别页接受的vin--------" + getIntent().getStringExtra("vinCode"));
      myEditTextVin.setText(getIntent().getStringExtra("vinCode"));
      reqVinCheck(getIntent().getStringExtra("vinCode"));
      txt_toolbar_menu.setVisibility(View.VISIBLE);
      txt_toolbar_menu.setText("原图");
    } else if (inquiryModel != null) {
      txt_toolbar_menu.setVisibility(View.GONE);
      Log.w(TAG, "mainanceCode---------------------------:" + mainanceCode);
      indentfyVinCode(inquiryModel.getCompressPhotoPath());
    }
    if (StringUtils.isNotEmpty(getIntent().getStringExtra("picSize"))) {
      bigPirture = getIntent().getStringExtra("picSize");
      Log.w(TAG, "bigPirture---->" + bigPirture);
    }
    // A "big" picture hides the rotate icon; any other value or no value shows it.
    if (StringUtils.isNotEmpty(getIntent().getStringExtra("picSize"))
        && getIntent().getStringExtra("picSize").equals("big")) {
      Log.d(TAG, "------>" + getIntent().getStringExtra("picSize"));
      imageDegreePic.setVisibility(View.GONE);
      narrowImage();
    } else {
      imageDegreePic.setVisibility(View.VISIBLE);
    }
    // Recompresses the model's photo and shows it, replacing the model's path with the saved copy.
    if (inquiryModel != null) {
      createData(inquiryModel, this);
    }
    //判断询价模块传过来的值
    if (StringUtils.isNotEmpty(tag)) {
      if (MaintenanceFragment.tag.equals(tag)) {
        relat_get_vin_brand.setVisibility(View.VISIBLE);
        view_getvin.setVisibility(View.VISIBLE);
      } else {
        relat_get_vin_brand.setVisibility(View.GONE);
        view_getvin.setVisibility(View.GONE);
      }
    }
    if (hideBrand) {
      relat_get_vin_brand.setVisibility(View.GONE);
      view_getvin.setVisibility(View.GONE);
    }
    keymapSystem();
    //校验字符串长度
    myEditTextVin.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reinstalls a 17-character length filter on each change, so the field can never hold more
        // than a VIN.
        InputFilter[] filters = { new InputFilter.LengthFilter(17) };//VIN码字符长度
        myEditTextVin.setFilters(filters);
      }
      @Override
      public void afterTextChanged(Editable editable) {
        Log.e(TAG, "vin====================--AAAA===="+editable.toString());
        // Exactly 17 characters starts a brand check. Any other length hides the engine row and
        // clears it, so an engine number never outlives the VIN it was entered for.
        if (editable.length() == 17) {//品牌发动机显示隐藏
          reqVinCheck(editable.toString());
        } else {
          maintenance_inquiry_engine.setVisibility(View.GONE);
          maintenance_edit_inquiry_engine_no.getText().clear();
        }
      }
    });
    // True only when mainanceCode is 200, the caller is the maintenance screen, and the last check
    // did not return "200". With the default 301 this is false.
    isPicMode = mainanceCode == 200
        && MaintenanceFragment.tag.equals(tag)
        && !correctVinCode.equals("200");
  }

  /**
   * Photo/manual-brand mode. A recognition failure or a rejected VIN in maintenance mode sets it
   * true, and a successful check clears it. It is sent as isVin "0" when true and "1" when false.
   */
  boolean isPicMode;
  /**
   * show plate input pad
   */
  @OnTouch(R.id.maintenance_edit_inquiry_plate)
  public boolean edit_car_plate_content(View view, MotionEvent motionEvent) {
    relate_keyborad.setVisibility(View.VISIBLE);
    if (keyboardUtil != null) {
      keyboardUtil.hideKeyboard();
    }
    if (keyboardPlateUtil == null) {
      keyboardPlateUtil = new KeyboardPlateUtil(this, mMaintenanceEditInquiryPlate);
      keyboardPlateUtil.hideSoftInputMethod();// 隐藏系统键盘
      keyboardPlateUtil.showKeyboard(mMaintenanceEditInquiryPlate);
    } else {
      keyboardPlateUtil.showKeyboard(mMaintenanceEditInquiryPlate);
    }
    return false;
  }
  /**
   * 修改键盘的事件
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (keyboardPlateUtil != null) {
        if (keyboardPlateUtil.isShow()) {
          keyboardPlateUtil.hideKeyboard();
          relate_keyborad.setVisibility(View.GONE);
        } else {
          finish();
        }
      } else {
        finish();
      }
    }
    return false;
  }
  /**
   * 查询是否可上传图片
   */
  private void getIsUploadImage() {
    VolleyUtil.get(Config.GETISUPLOADIMG)
        .setCallBack(new CallBack() {
          @Override
          public void onSuccess(String response) {
            IsUploadBean isUploadBean = JsonUtils.jsonToBean(response, IsUploadBean.class);
            mStatus = isUploadBean.getData().getStatus();
            if (mStatus == 1) {
              relate_activity_get_vin.setVisibility(View.GONE);
            } else {
              relate_activity_get_vin.setVisibility(View.VISIBLE);
            }
          }
          @Override
          public void onFaild(VolleyError error) {
          }
        }).build().start();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    vlApi.releaseKernal();
    Log.w(TAG, "onDestroy");
    unregisterReceiver(broadcastReceiver);
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (keyboardUtil != null) {
      keyboardUtil.hideKeyboard();
    }
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //把品牌请求返回的数据带到当前的页面
    if (requestCode == 7 && data != null) {
      String upload_status = data.getStringExtra("upload_status");
      driving_license = "1".equals(upload_status);
      if (inquiryModel != null) {
        inquiryModel.setBrandId(data.getStringExtra("id"));
        inquiryModel.setBrandName(data.getStringExtra("name"));
        inquiryModel.setPrice(data.getStringExtra("price"));
        inquiryModel.setIsNeedEngine(data.getStringExtra("is_engine"));
        tv_get_vin_brand.setText(data.getStringExtra("name") + "  >");  //品牌名称
        if (TextUtils.equals("1", data.getStringExtra("is_plate"))) {
          mIsPlate = true;
          mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
        } else {
          mIsPlate = false;
          mMaintenanceInquiryPlate.setVisibility(View.GONE);
        }
        //品牌的状态
        status = data.getStringExtra("status");
        //品牌维护文案
        hint = data.getStringExtra("hint");
        // The engine row appears only when the brand needs an engine number and is not
        // driving-licence only.
        if ("1".equals(inquiryModel.getIsNeedEngine())) {
          if (!driving_license) {
            maintenance_inquiry_engine.setVisibility(View.VISIBLE);
          }
        } else {
          maintenance_inquiry_engine.setVisibility(View.GONE);
        }
      }
    }
    if (data != null && requestCode == IMPORT_PHOTO) {
      // Turns the picked URI into a file path before showing and recognizing it.
      currentPicPath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
      //识别车架号
      Glide.with(this).load(currentPicPath).into(imageViewVinPic);
      createProgressDialog("识别中,请稍后...");
      if (driving_license) {
        new Thread(new Runnable() {
          @Override
          public void run() {
          }
        }).start();
      } else {
        indentfyVinCode(currentPicPath);
      }
    }
  }
  /**
   * toolbar 切换视图显示
   */
  @OnClick(R.id.txt_toolbar_menu)
  public void txt_toolbar_menu(View view) {
    txt_toolbar_menu.setVisibility(View.GONE);
    imageDegreePic.setVisibility(View.VISIBLE);
    enlargeImage();
    if (!TextUtils.isEmpty(orgPic)) {
      imageViewVinPic.setImageBitmap(BitmapUtil.compressImageFromFile(orgPic));
    }
  }
  /**
   * 选择品牌
   */
  @OnClick(R.id.relat_get_vin_brand)
  public void relat_get_vin_brand(View view) {
    Intent intent = new Intent(GetVinActivity.this, BrandActivity.class);
    intent.putExtra("isRecognitionFailure", isRecognitionFailure);
    intent.putExtra("driving_license", driving_license);
    startActivityForResult(intent, 7);
  }

  /**
   * 照片上传
   */
  @OnClick(R.id.img_inquiry_img_vin)
  public void img_inquiry_img_vin(View img_inquiry_img_vin) {
    if (selectMode == 1) {
      Intent selectIntent =
          new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
      selectIntent.setType("image/*");
      if (selectIntent.resolveActivity(getPackageManager()) != null) {
        startActivityForResult(selectIntent, IMPORT_PHOTO);
        driving_license = false;//判断行驶证需要重新上传
        //如果取消上传的照片需要重新填写品牌
        tv_get_vin_brand.setText("");
      }
    } else {
      txt_toolbar_menu.setVisibility(View.GONE);
      maintenance_inquiry_engine.setVisibility(View.GONE);
      maintenance_edit_inquiry_engine_no.getText().clear();
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.alpha = 0.6f;
      getWindow().setAttributes(lp);
      popupWindow.showAtLocation(root_view, Gravity.BOTTOM, 0,
          -UIUtil.getVirtuakeyHight(this));
    }
  }
  /**
   * 获取数据
   */
  private void createData(InquiryRecordModel inquiryModel, Context context) {
    tvToolBarTitle.setText("VIN识别码");
    String CompressPhotoPath = inquiryModel.getCompressPhotoPath();//照片
    Bitmap bitmap = BitmapUtil.compressImageFromFile(CompressPhotoPath);
    inquiryModel.setCompressPhotoPath(BitmapUtil.saveCompressionBitmap(this, bitmap));
    Log.d(TAG, inquiryModel.getCompressPhotoPath());
    if (!TextUtils.isEmpty(inquiryModel.getCompressPhotoPath())) {
      currentPicPath = inquiryModel.getCompressPhotoPath();
    }
    if (!TextUtils.isEmpty(inquiryModel.getCompressPhotoPath())) {
      imageViewVinPic.setImageBitmap(BitmapUtil.compressImageFromFile(inquiryModel.getCompressPhotoPath()));
    }
  }
  ProgressDialog progressDialog;
  /**
   * 车架号识别laoding
   */
  private void createProgressDialog(String text) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(true);
      progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animation));
    }
    if (!progressDialog.isShowing()) {
      progressDialog.setMessage(text);//识别中
      progressDialog.show();
    }
  }
  /**
   * 拍照识别车架号
   */
  private void indentfyVinCode(final String imageFilePath) {
    createProgressDialog("识别中,请稍后...");
    Log.w(TAG, "动画开始--------------->");
    if (!TextUtils.isEmpty(imageFilePath)) {
      currentPicPath = imageFilePath;
    }
    new Thread(() -> {
      // When MainManager reports 200, recognition is skipped entirely.
      if(MainManager.getInstance().getWeibo()==200){
        runOnUiThread(() -> {
          if (progressDialog != null)
            progressDialog.dismiss();
        });
        return;
      }
      recogn = vinapi.VinRecognizeImageFile(imageFilePath);
      Log.w(TAG, "recognvin=-vin码--------:" + recogn);
      // A return of 0 means success. The buffer holds 1280×25 = 32000 pixels, exactly the 400×80
      // strip image decoded into bitmapBlackPicture, which reqVinCheck may show later.
      if (recogn == 0) {
        strResult = vinapi.VinGetResult();
        int pLineWarp[] = new int[1280 * 25];
        vinapi.VinGetRecogImgData(pLineWarp);
        bitmapBlackPicture = Bitmap.createBitmap(pLineWarp, 400, 80, Bitmap.Config.RGB_565);
        stopLoading(strResult);
      } else {// 识别失败
        strResult = "";
        Log.w(TAG, "------识别失败");
        stop();
      }
    }).start();
  }

  /**
   * Clears the failure flag on the worker thread, then writes the result on the UI thread. A
   * 17-character result therefore goes on to reqVinCheck through the watcher.
   */
  private void stopLoading(String strResults) {
    isRecognitionFailure = false;
    GetVinActivity.this.runOnUiThread(() -> {
      if (progressDialog != null)
        progressDialog.dismiss();
      if (StringUtils.isNotEmpty(bigPirture)) {
      }
      myEditTextVin.setText(strResults);
    });
  }

  /**
   * Failure path. In maintenance mode with mainanceCode 200 it switches to photo mode with a
   * prompt. On every failure it clears the VIN in both the field and the model, shows the brand
   * row only for the maintenance caller, and hides the upload area last.
   */
  private void stop() {
    isRecognitionFailure = true;
    runOnUiThread(() -> {
      if (progressDialog != null)
        progressDialog.dismiss();//动画消失
      txt_toolbar_menu.setVisibility(View.GONE);
      if (isMaintain) {
        if (mainanceCode == 200) {
          relate_activity_get_vin.setVisibility(View.GONE);
          //弹框提示
          AppCommon.showWightDialog(GetVinActivity.this, "识别失败,请手动选择品牌");
          isPicMode = true;
          inquiryModel.setPhoto(isPicMode);
        }
      } else if ("com.mayi.insurace".equals(tag)) {
        getIsUploadImage();
      }
      myEditTextVin.setText("");
      if (inquiryModel != null) {
        inquiryModel.setVin("");
      }
      if (MaintenanceFragment.tag.equals(tag)) {
        relat_get_vin_brand.setVisibility(View.VISIBLE);
      } else {
        relat_get_vin_brand.setVisibility(View.GONE);
      }
      relate_activity_get_vin.setVisibility(View.GONE);
    });
  }
  @Override
  protected void onPause() {
    super.onPause();
    if (vinapi != null) {
      vinapi.releaseKernal();
    }
  }
  /**
   * 校验Vin码
   */
  private void reqVinCheck(final String vin) {
    if (isMaintain && "".equals(vin)) {
      relate_activity_get_vin.setVisibility(View.GONE);
      //弹框提示
      AppCommon.showWightDialog(this, "识别失败,请手动选择品牌");
    } else {
      VolleyUtil.post(Config.PINPAI_INFO)
          .setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
              Log.e("response", response);
              try {
                brandInfoBean = JsonUtils.jsonToBean(response, BrandInfoBean.class);
                correctVinCode =""+brandInfoBean.getCode();
                // Code 200: store the plate rule, status, user type and licence flag, then copy
                // the brand into the model.
                if (brandInfoBean.getCode() == 200) {
                  if (TextUtils.equals("1", brandInfoBean.getData().getIs_plate())) {
                    mIsPlate = true;
                    mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                  } else {
                    mIsPlate = false;
                    mMaintenanceInquiryPlate.setVisibility(View.GONE);
                  }
                  //品牌的状态
                  status = brandInfoBean.getData().getStatus();
                  mUserTypes = brandInfoBean.getData().getUserTypes();
                  //是否是行驶证独有
                  if ("1".equals(brandInfoBean.getData().getUpload_status())) {
                    driving_license = true;
                    if (!TextUtils.isEmpty(currentPicPath)) {
                      Bitmap bitmap = BitmapUtil.compressImageFromFile(currentPicPath);
                      if (bitmap.getHeight() > 80) {
                        enlargeImage();
                      } else {
                        narrowImage();
                      }
                      imageViewVinPic.setImageBitmap(bitmap);
                    }
                  } else {
                    driving_license = false;
                    imageDegreePic.setVisibility(View.GONE);
                    narrowImage();
                    if (bitmapBlackPicture != null) {
                      imageViewVinPic.setImageBitmap(bitmapBlackPicture);
                    }
                    txt_toolbar_menu.setVisibility(View.VISIBLE);
                    txt_toolbar_menu.setText("原图");
                  }
                  //设置品牌信息
                  tv_get_vin_brand.setText(brandInfoBean.getData().getName());
                  inquiryModel.setBrandId(brandInfoBean.getData().getId());
                  inquiryModel.setBrandName(brandInfoBean.getData().getName());
                  inquiryModel.setPrice(brandInfoBean.getData().getQuery_price());
                  inquiryModel.setBrandModelName(brandInfoBean.getData().getName());
                  inquiryModel.setIsNeedEngine(brandInfoBean.getData().getIs_engine());
                  //显示发动机号
                  if (MaintenanceFragment.tag.equals(tag) && "1".equals(brandInfoBean.getData().getIs_engine())) {
                    if (!driving_license) {
                      maintenance_inquiry_engine.setVisibility(View.VISIBLE);
                    }
                  } else {
                    maintenance_inquiry_engine.setVisibility(View.GONE);
                  }
                  // A successful check undoes any earlier failure, so confirm returns to VIN mode.
                  relate_activity_get_vin.setVisibility(View.VISIBLE);
                  isRecognitionFailure = false;
                  isPicMode = false;
                } else {
                  // Outside maintenance mode a rejected VIN changes nothing. In maintenance mode
                  // the field is cleared and photo mode turns on; the message is the fixed prompt
                  // when mainanceCode is 200, otherwise the server's msg.
                  if (isMaintain) {
                    myEditTextVin.setText("");
                    if (mainanceCode == 200) {
                      relate_activity_get_vin.setVisibility(View.GONE);
                      //弹框提示
                      AppCommon.showWightDialog(GetVinActivity.this, "识别失败,请手动选择品牌");
                    } else {
                      AppCommon.showWightDialog(GetVinActivity.this, brandInfoBean.getMsg());
                    }
                    isRecognitionFailure = true;
                    isPicMode = true;
                    inquiryModel.setPhoto(isPicMode);
                  }
                }
              } catch (Exception e) {
                if (progressDialog != null)
                  progressDialog.dismiss();
                e.printStackTrace();
              }
              if (progressDialog != null)
                progressDialog.dismiss();
            }
            @Override
            public void onFaild(VolleyError error) {
              if (progressDialog != null)
                progressDialog.dismiss();
            }
          })
          .build()
          .addParam("vin", vin.toUpperCase())
          .addParam("userToken", CommonConstant.getUserToken(this))
          .start();
      // Runs right after the request is queued, so the loading dialog closes without waiting for
      // the reply.
      if (progressDialog != null)
        progressDialog.dismiss();
    }
  }
  @Override
  protected void onStart() {
    // Initializes the VIN kernel again after onPause released it. On first launch this follows
    // onCreate's own initialization.
    super.onStart();
    vinapi = VINAPI.getVinInstance();
    int nRet = vinapi.initVinKernal(this);
    Log.w(TAG, "nRet:初始化------------" + nRet);
  }
  /**
   * The raw "picSize" extra.
   */
  private String bigPirture;
  /**
   * Fetches the code that decides the failure behaviour. optInt gives 0 when "code" is missing,
   * and a failed request keeps 301.
   */
  private void mainCode() {
    VolleyUtil.post(Config.IMAGE_UP_IDENR)
        .setCallBack(new CallBack() {
          @Override
          public void onSuccess(String response) {
            try {
              JSONObject jsonObject = new JSONObject(response);
              mainanceCode = jsonObject.optInt("code");
              Log.e(TAG, "-------mainanceCode------------------------->" + mainanceCode);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          @Override
          public void onFaild(VolleyError error) {
          }
        }).build()
        .addParam("userToken", CommonConstant.getUserToken(this))
        .start();
  }
  /**
   * Created on the first touch of the plate field.
   */
  private KeyboardPlateUtil keyboardPlateUtil;
  @OnClick(R.id.img_arrow_back)
  public void arrowBackOnClick(View view) {
    if (keyboardUtil != null) {
      keyboardUtil.hideKeyboard();
    }
    finish();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.inquire_btn_ok:
        if (mIsPlate) {
          if (TextUtils.isEmpty(mMaintenanceEditInquiryPlate.getText().toString())) {
            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
          } else if (driving_license) {//行驶证独有
            // Status "0" requests the channel list first; any other status shows the licence
            // dialog directly.
            if ("0".equals(status)) {//需要选择渠道
              chooseSharedChannelForInput(inquiryModel.getBrandName(), inquiryModel.getBrandId(), myEditTextVin.getText().toString().trim(), hint, isPicMode);
            } else {
              showDrivingDialog();
            }
          } else if (!TextUtils.isEmpty(methodName)) {
            // Reads the model's photo path for the broadcast, so this route expects a model to
            // have been passed in.
            FunctionManager.getInstance().invokeFunction(methodName, new String[]{myEditTextVin.getText().toString().trim()});
            ReceiverUtils.sendBroadcast(this, new Intent("vin_code").putExtra("vin", myEditTextVin.getText().toString().trim()).putExtra("path", inquiryModel.getCompressPhotoPath()));
            finish();
          } else if (listResult != null && imgPath != null) {
            inquiryModel.setPhoto(true);
            String vin = myEditTextVin.getText().toString();
            inquiryModel.setVin(vin);
            Intent intent = new Intent(this, MaintenanceMiddleActivity.class);
            inquiryModel.setEngineNum(maintenance_edit_inquiry_engine_no.getText().toString());
            intent.putExtra("isIntegrated", mIsIntegrated);
            intent.putExtra("brandStatus",status);
            intent.putExtra("inquiry_model", inquiryModel);
            intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
            startActivity(intent);
            finish();
          }else if (GuaranteeActivity.TAG.equals(tag)) {
            String vinCode = myEditTextVin.getText().toString().trim();
            Intent intent=new Intent(this, GuaranteeActivity.class);
            intent.putExtra("vinCode",vinCode);
            startActivity(intent);
            finish();
          }else {
            if (keyboardUtil != null) {
              keyboardUtil.hideKeyboard();
            }
            goToActivity();
          }
        } else {
          // Same routing as the plate branch, without the plate requirement.
          if (driving_license) {//行驶证独有
            if ("0".equals(status)) {//需要选择渠道
              chooseSharedChannelForInput(inquiryModel.getBrandName(), inquiryModel.getBrandId(), myEditTextVin.getText().toString().trim(), hint, isPicMode);
            } else {
              showDrivingDialog();
            }
          } else if (!TextUtils.isEmpty(methodName)) {
            FunctionManager.getInstance().invokeFunction(methodName, new String[]{myEditTextVin.getText().toString().trim()});
            ReceiverUtils.sendBroadcast(this, new Intent("vin_code").putExtra("vin", myEditTextVin.getText().toString().trim()).putExtra("path", inquiryModel.getCompressPhotoPath()));
            finish();
          } else if (listResult != null && imgPath != null) {
            inquiryModel.setPhoto(true);
            String vin = myEditTextVin.getText().toString();
            inquiryModel.setVin(vin);
            Intent intent = new Intent(this, MaintenanceMiddleActivity.class);
            inquiryModel.setEngineNum(maintenance_edit_inquiry_engine_no.getText().toString());
            intent.putExtra("isIntegrated", mIsIntegrated);
            intent.putExtra("inquiry_model", inquiryModel);
            intent.putExtra("brandStatus",status);
            intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
            startActivity(intent);
            finish();
          }else if (GuaranteeActivity.TAG.equals(tag)) {
            String vinCode = myEditTextVin.getText().toString().trim();
            Intent intent=new Intent(this, GuaranteeActivity.class);
            intent.putExtra("vinCode",vinCode);
            startActivity(intent);
            finish();
          } else {
            if (keyboardUtil != null) {
              keyboardUtil.hideKeyboard();
            }
            goToActivity();
          }
        }
        break;
      // Hides the VIN keyboard before rotating so the image is not covered.
      case R.id.check_degree_img_vin:
        if (keyboardUtil != null) {
          keyboardUtil.hideKeyboard();
        }
        picDegree();
        break;
    }
  }
  /**
   * 确认后跳转对应页面
   */
  private void goToActivity() {
    if (isPicMode) {
      if (tv_get_vin_brand.getText().toString().length() > 1) {
        if (maintenance_inquiry_engine.getVisibility() == View.VISIBLE) {
          if (StringUtils.isNotEmpty(maintenance_edit_inquiry_engine_no.getText().toString())) {
            inquiryModel.setPhoto(true);
            getPinPaiInfo(isPicMode);
          } else {
            AppCommon.showWightDialog(this, "请输入发动机号");
          }
        } else {
          // Status "0" asks for channels; otherwise the maintenance screen opens in photo mode and
          // clears activities above it.
          if ("0".equals(status)) {//需要选择渠道
            chooseSharedChannelForInput(inquiryModel.getBrandName(), inquiryModel.getBrandId(), myEditTextVin.getText().toString().trim(), hint, isPicMode);
          } else {
            inquiryModel.setPhoto(true);
            Intent intent = new Intent(this, MaintenanceMiddleActivity.class);
            intent.putExtra("engine_no", maintenance_edit_inquiry_engine_no.getText().toString());
            intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
            intent.putExtra("isIntegrated", mIsIntegrated);
            intent.putExtra("brandStatus",status);
            intent.putExtra("inquiry_model", inquiryModel);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
          }
        }
      } else {
        if (InsuranceFragment.TAG.equals(tag)) {
          Intent intent = new Intent(GetVinActivity.this, CollisionMiddleActivity.class);
          intent.putExtra("vin", myEditTextVin.getText().toString().trim());
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
        } else {
          AppCommon.showWightDialog(this, "请选择品牌");
          Log.e("请选择品牌","735");
        }
      }
    } else {
      // VIN mode requires exactly 17 characters for each caller. A tag that matches none of these
      // branches makes confirm do nothing.
      if (inquiryModel != null) {
        inquiryModel.setPhoto(false);
      }
      // The maintenance caller also needs a brand, plus an engine number when that row shows,
      // before getPinPaiInfo runs.
      if (MaintenanceFragment.tag.equals(tag)) {//品牌维护
        if (myEditTextVin.getText().toString().length() == 17) { //是否是vin码规范要求
          if (tv_get_vin_brand.getText().toString().length() > 1) {
            if (maintenance_inquiry_engine.getVisibility() == View.VISIBLE) {
              if (StringUtils.isNotEmpty(maintenance_edit_inquiry_engine_no.getText().toString().trim())) {
                getPinPaiInfo(isPicMode);
              } else {
                AppCommon.showWightDialog(this, "请输入发动机号");
              }
            } else {
              getPinPaiInfo(isPicMode);
            }
          } else {
            AppCommon.showWightDialog(this, "请选择品牌");
            Log.e("请选择品牌","765");
          }
        } else {
          AppCommon.showWightDialog(this, "车架号不符合规范,请重新选择");
        }
      } else if (ValuationFragment.tag.equals(tag) || QuickEvaluationRecordActivity.tag.equals(tag)) {
        if (myEditTextVin.getText().toString().length() == 17) { //是否是vin码规范要求
          Intent intent = new Intent();
          intent.setAction(QuickEvaluationRecordActivity.sendTag);
          intent.putExtra("vin", myEditTextVin.getText().toString().trim());
          sendBroadcast(intent);
          finish();
        } else {
          AppCommon.showWightDialog(this, "车架号不符合规范,请重新选择");
        }
      } else if (InsuranceFragment.TAG.equals(tag)) {//保险
        Intent intent = new Intent(GetVinActivity.this, CollisionMiddleActivity.class);
        if (myEditTextVin.getText().toString().length() == 17) {
          intent.putExtra("vin", myEditTextVin.getText().toString().trim());
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
        } else if (mStatus == 1) {
          intent.putExtra("mCutPicPath", currentPicPath);
          intent.putExtra("image_query", true);
          startActivity(intent);
          finish();
        } else {
          AppCommon.showWightDialog(GetVinActivity.this, "车架号不符合规范,请重新输入");
        }
      } else if (VehiclePricingActivity.tag.equals(tag)) {
        if (myEditTextVin.getText().toString().length() == 17) { //是否是vin码规范要求
          EventBus.getDefault().post(new MessageEvent(1001, myEditTextVin.getText().toString()));
          finish();
        } else {
          AppCommon.showWightDialog(this, "车架号不符合规范,请重新选择");
        }
      } else if (CarDistinguishActivity.tag.equals(tag)) {
        if (myEditTextVin.getText().toString().length() == 17) { //是否是vin码规范要求
          EventBus.getDefault().post(new MessageEvent(1002, myEditTextVin.getText().toString()));
          finish();
        } else {
          AppCommon.showWightDialog(this, "车架号不符合规范,请重新选择");
        }
      }
    }
  }

  /**
   * Return code of the last recognition, written on the worker thread; 0 means success.
   */
  private int recogn;//识别的状态码
  /**
   * 照片旋转，调整角度
   */
  private void picDegree() {
    if (inquiryModel != null) {
      //旋转90度，再刷新界面
      Bitmap bitmap = BitmapUtil.compressImageFromFile(inquiryModel.getCompressPhotoPath());
      Matrix matrix = new Matrix();
      if (rotion == 0) {
        rotion = 90;
        matrix.setRotate(90);
      } else if (rotion == 90) {
        rotion = 180;
        matrix.setRotate(180);
      } else if (rotion == 180) {
        rotion = 270;
        matrix.setRotate(270);
      } else if (rotion == 270) {
        rotion = 360;
        matrix.setRotate(360);
      } else {
        rotion = 90;
        matrix.setRotate(90);
      }
      //重新绘制Bitmap
      Bitmap resizedBitmap =
          Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      imageViewVinPic.setImageBitmap(resizedBitmap);
    }
  }
  KeyboardUtil keyboardUtil;//键盘工具类
  /**
   * 动态键盘
   */
  void keymapSystem() {
    myEditTextVin.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          // 设置不调用系统键盘
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            myEditTextVin.setInputType(InputType.TYPE_NULL);
          } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );
            try {
              Class<EditText> cls = EditText.class;
              Method setShowSoftInputOnFocus =
                  cls.getMethod("setShowSoftInputOnFocus", boolean.class);
              setShowSoftInputOnFocus.setAccessible(true);
              setShowSoftInputOnFocus.invoke(myEditTextVin, false);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          //隐藏软键盘
          hideKeyboard();
          // KeyboardUtil is created once and bound to the record_keyboard_inqury view. The scroll
          // keeps the field above it, and any open plate keyboard is closed so only one pad shows.
          if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(GetVinActivity.this, GetVinActivity.this,
                myEditTextVin, R.id.record_keyboard_inqury);
          }
          //强制滚动至布局底部
          scroll_get_vin_activity.fullScroll(ScrollView.FOCUS_DOWN);
          //显示键盘
          keyboardUtil.showKeyboard();
          if (keyboardPlateUtil != null) {
            keyboardPlateUtil.hideKeyboard();
            relate_keyborad.setVisibility(View.GONE);
          }
        }
        return false;
      }
    });
    // Shows typed letters in capitals. The key listener accepts only the characters in the
    // login_only_can_input string resource and reports a password-variation input type.
    myEditTextVin.setTransformationMethod(new AllCapTransformationMethod());
    myEditTextVin.setKeyListener(new DialerKeyListener() {
      @Override
      public int getInputType() {
        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
      }
      @Override
      protected char[] getAcceptedChars() {
        char[] data =
            getResources().getString(R.string.login_only_can_input).toCharArray();
        return data;
      }
    });
  }
  /**
   * 初始化popWindow
   */
  private void initPopwind() {
    View view = LayoutInflater.from(this).inflate(R.layout.pop_photo, null);
    TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
    TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
    TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
    TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);
    pop_btn_camera.setVisibility(View.GONE);
    pop_btn_edit.setVisibility(View.GONE);
    popupWindow = new PopupWindow(this);
    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
      }
    });
    // Opens PhotosActivity for a single image. The result comes back through broadcastReceiver,
    // not onActivityResult, and the brand and licence flag are reset for the new photo.
    pop_btn_photo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(GetVinActivity.this, PhotosActivity.class);
        intent.putExtra(PhotosActivity.SEND_TAG, "GetVinActivity");
        intent.putExtra("max_num", 1);// 最大图片数量
        intent.putExtra("from_page_type", 1);
        startActivity(intent);
        driving_license = false;//判断行驶证需要重新上传
        //如果取消上传的照片需要重新填写品牌
        tv_get_vin_brand.setText("");
        popupWindow.dismiss();
      }
    });
    pop_btn_no.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
    pop_btn_photo.setText("拍照/上传照片");
  }
  /**
   * 隐藏键盘
   */
  private boolean hideKeyboard() {
    boolean hideSoftInput = false;
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive(myEditTextVin)) {
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
      hideSoftInput = true;
    }
    return hideSoftInput;
  }
  /**
   * 获取品牌信息后跳转
   */
  private void getPinPaiInfo(final boolean isPicMode) {
    String userToken = "";
    if (StringUtils.isEmpty(CommonConstant.getUserToken(this))) {
      userToken = "";
    } else {
      userToken = CommonConstant.getUserToken(this);
    }
    if (isPicMode) {
      chooseSharedChannelForInput(inquiryModel.getBrandName(), inquiryModel.getBrandId(), myEditTextVin.getText().toString().trim(), hint, isPicMode);
    } else {
      RequestParams params = new RequestParams();
      params.put("userToken", userToken);
      params.put("vin", myEditTextVin.getText().toString());
      HttpUtil.post(Config.PINPAI_INFO, params, new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
          //品牌信息  和用户身份
          try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            JSONObject jsonData = jsonObject.optJSONObject("data");
            // status and userTypes are read before the code is checked. If a key is missing,
            // getString throws JSONException and nothing opens.
            status = jsonData.getString("status");
            if (!TextUtils.isEmpty(jsonData.getString("userTypes"))) {
              mUserTypes = jsonData.getString("userTypes");
            }
            Log.w("MaintenanceFragment", new String(responseBody));
            if (jsonObject.optInt("code") == 200) {
              //显示车牌号
              if (TextUtils.equals("1", jsonData.getString("is_plate"))) {
                mIsPlate = true;
                mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
              } else {
                mIsPlate = false;
                mMaintenanceInquiryPlate.setVisibility(View.GONE);
              }
              // Status "0" requests channels with the server's hint. Otherwise, and also for any
              // non-200 code, the maintenance screen opens with the VIN, engine number and plate.
              if (status.equals("0")) {//表示需要选择渠道
                chooseSharedChannel(inquiryModel.getBrandName(), inquiryModel.getBrandId(), myEditTextVin.getText().toString().trim(), jsonData.getString("hint"), isPicMode);
              } else {
                Intent intent = new Intent(GetVinActivity.this, MaintenanceMiddleActivity.class);
                inquiryModel.setVin(myEditTextVin.getText().toString().trim());
                inquiryModel.setEngineNum(maintenance_edit_inquiry_engine_no.getText().toString());
                intent.putExtra("inquiry_model", inquiryModel);
                intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                intent.putExtra("isIntegrated", mIsIntegrated);
                intent.putExtra("brandStatus",status);
                intent.putExtra("engine_no", maintenance_edit_inquiry_engine_no.getText().toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
              }
            } else {
              Intent intent = new Intent(GetVinActivity.this, MaintenanceMiddleActivity.class);
              inquiryModel.setVin(myEditTextVin.getText().toString().trim());
              intent.putExtra("inquiry_model", inquiryModel);
              intent.putExtra("engine_no", maintenance_edit_inquiry_engine_no.getText().toString());
              intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
              intent.putExtra("isIntegrated", mIsIntegrated);
              intent.putExtra("brandStatus",status);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
              finish();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
          // A network failure only shows the error message; the screen stays open.
          ToastUtil.getInstance().showShortToast(GetVinActivity.this, error.getMessage());
        }
      });
    }
  }
  /**
   * 保险和品牌维护提示弹窗
   */
  public void pop_ios_show(View view, String text) {
    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_tishi2, null, false);
    int wit = UIUtil.dip2px(this, 300);
    int hei = UIUtil.dip2px(this, 165);
    final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setOutsideTouchable(true);
    window.setTouchable(true);
    setBackgroundAlpha(0.5f);
    TextView tv_quxiao = (TextView) contentView.findViewById(R.id.tv_quxiao);
    TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
    TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
    if ("com.mayi.maintenance".equals(tag)) {
      tv_queren.setVisibility(View.VISIBLE);
    } else {
      tv_queren.setVisibility(View.GONE);
    }
    tv_content.setText(TextUtils.isEmpty(text) ? "品牌维护" : text);
    tv_quxiao.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        window.dismiss();
      }
    });
    tv_queren.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        inquiryModel.setVin(myEditTextVin.getText().toString());
        Log.d("BuyInsuranceActivity", "获取到的vinma========" + inquiryModel.getVin());
        Log.e("BuyInsuranceActivity", "传入之前的brand_id" + inquiryModel.getBrandId());
        Intent newIntent = new Intent(GetVinActivity.this, CollisionMiddleActivity.class);
        newIntent.putExtra("vin", myEditTextVin.getText().toString());
        startActivityForResult(newIntent, 4);
      }
    });
    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {//销毁的时候恢复
        setBackgroundAlpha(1f);
      }
    });
    window.showAtLocation(view, Gravity.CENTER, 0, 0);
  }
  /**
   * Sets the window's alpha; used by pop_ios_show, where 0.5 dims the window and 1 restores it.
   */
  public void setBackgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha;
    getWindow().setAttributes(lp);
  }
  /**
   * 选择渠道-------choose channel
   */
  public void chooseSharedChannel(String brandName, final String brandId, final String vin, final String text, final boolean isPicMode) {
    //选择渠道 ----
    VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
        .setCallBack(new CallBack() {
          @Override
          public void onSuccess(String response) {
            Log.e(tag, "选择渠道列表 ====  " + response);
            try {
              JSONObject jsonObject = new JSONObject(response);
              if (jsonObject.getInt("code") == 200) {
                Gson gson = new Gson();
                channelBean = gson.fromJson(response, SharedChannelBean.class);
                Bundle build = new Bundle();
                build.putSerializable("date", channelBean);
                Intent intent = new Intent(GetVinActivity.this, ChooseChannelActivity.class);
                intent.putExtra("date", build);
                inquiryModel.setVin(myEditTextVin.getText().toString().trim());
                inquiryModel.setEngineNum(maintenance_edit_inquiry_engine_no.getText().toString());
                intent.putExtra("inquiry_model", inquiryModel);
                intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                startActivity(intent);
              } else {
                if ("3".equals(mUserTypes)) {
                  pop_ios_show(myEditTextVin, text);
                } else {//跳转到其他页面
                  inquiryModel.setPhoto(true);
                  inquiryModel.setVin(myEditTextVin.getText().toString());
                  Intent newIntent = new Intent(GetVinActivity.this, MaintenanceMiddleActivity.class);
                  newIntent.putExtra("tag", tag);
                  newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                  newIntent.putExtra("brandStatus", TextUtils.isEmpty(status)?"0":status);
                  newIntent.putExtra("isIntegrated", mIsIntegrated);
                  newIntent.putExtra("brandStatus", status);
                  newIntent.putExtra("inquiry_model", inquiryModel);
                  startActivity(newIntent);
                }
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
        .addParam("userToken", CommonConstant.getUserToken(this))
        .addParam("brandName", brandName)
        .addParam("brandId", brandId)
        .addParam("isVin", isPicMode ? "0" : "1")
        .addParam("vin", vin)
        .addParam("version", Utility.GetVersionBanner(this))
        .start();
  }
  /**
   * 选择渠道-------choose channel  ----手动输入
   */
  public void chooseSharedChannelForInput(String brandName, String brandId, final String vin, final String text, final boolean isPicMode) {
    inquiryModel.setPhoto(isPicMode);
    VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
        .setCallBack(new CallBack() {
          @Override
          public void onSuccess(String response) {
            Log.e(tag, "选择渠道列表 ====  " + response);
            try {
              JSONObject jsonObject = new JSONObject(response);
              if (jsonObject.getInt("code") == 200) {
                Gson gson = new Gson();
                channelBean = gson.fromJson(response, SharedChannelBean.class);
                if (driving_license) {
                  if (channelBean.getData().getChannel().size() != 0) {
                    showDrivingDialog();
                  } else {
                    //弹窗提示
                    pop_ios_show(myEditTextVin, text);
                  }
                } else {
                  Bundle build = new Bundle();
                  build.putSerializable("date", channelBean);
                  Intent intent = new Intent(GetVinActivity.this, ChooseChannelActivity.class);
                  intent.putExtra("date", build);
                  inquiryModel.setVin(myEditTextVin.getText().toString().trim());
                  intent.putExtra("inquiry_model", inquiryModel);
                  intent.putExtra("isIntegrated", mIsIntegrated);
                  intent.putExtra("brandStatus", status);
                  intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                  startActivity(intent);
                }
              } else {
                //走app其他的流程
                if (!driving_license) {
                  inquiryModel.setPhoto(true);
                  Intent intent = new Intent(GetVinActivity.this, MaintenanceMiddleActivity.class);
                  intent.putExtra("inquiry_model", inquiryModel);
                  intent.putExtra("engine_no", maintenance_edit_inquiry_engine_no.getText().toString());
                  intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                  intent.putExtra("isIntegrated", mIsIntegrated);
                  intent.putExtra("brandStatus", status);
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  startActivity(intent);
                  finish();
                } else {
                  pop_ios_show(myEditTextVin, text);
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          @Override
          public void onFaild(VolleyError error) {
          }
        }).build()
        .addParam("userToken", CommonConstant.getUserToken(this))
        .addParam("brandName", brandName)
        .addParam("brandId", brandId)
        .addParam("isVin", isPicMode ? "0" : "1")
        .addParam("vin", vin)
        .addParam("version", Utility.GetVersionBanner(this))//版本号
        .start();
  }
  //按目标宽高采样解码图片
  public Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;//设置不同的图片格式
    options.inDither = true;//设置开启Dither属性抖动
    return BitmapFactory.decodeFile(filePath, options);
  }
  /**
   * Returns 1 unless the image exceeds the target in either dimension. For example, with height
   * 3000 and width 4000 against a 600×1000 target, the ratios are 5 and 4, and 4 is returned.
   * Rounding means 1500/1000 becomes 2.
   */
  public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // 源图片的高度和宽度
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    if (height > reqHeight || width > reqWidth) {
      // 计算出实际宽高和目标宽高的比率
      final int heightRatio = Math.round((float) height / (float) reqHeight);
      final int widthRatio = Math.round((float) width / (float) reqWidth);
      // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
      // 一定都会大于等于目标的宽和高。
      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }
    return inSampleSize;
  }
  //接收图库传过来的广播
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String type = intent.getExtras().getString("type");
      if ("1".equals(type)) {
        EventEntry entry = (EventEntry) intent.getExtras().getSerializable("photo");
        //从图库获取广播
        int id = entry.id;
        if (id == 16) {
          Logger.d("调用图库" + entry.photos.get(0).getPath());
          LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_inquiry_img_back.getLayoutParams();
          //取控件当前的布局参数
          linearParams.height = srceenHigth / 3;
          Log.e(TAG, "我在这里----------");
          img_inquiry_img_back.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
          // The old brand belongs to the old photo, so both the label and the model's brand id and
          // name are cleared.
          tv_get_vin_brand.setText("");
          Bitmap bitmap = BitmapUtil.compressImageFromFile(entry.photos.get(0).getPath());
          //从图库取出的车辆图片
          if (inquiryModel != null) {
            inquiryModel.setCompressPhotoPath(BitmapUtil.saveCompressionBitmap(GetVinActivity.this, bitmap));
            if (!TextUtils.isEmpty(inquiryModel.getCompressPhotoPath())) {
              imageViewVinPic.setImageBitmap(BitmapUtil.compressImageFromFile(inquiryModel.getCompressPhotoPath()));
            }
            if (!TextUtils.isEmpty(inquiryModel.getCompressPhotoPath())) {
              currentPicPath = inquiryModel.getCompressPhotoPath();
            }
            inquiryModel.setBrandId(null);
            inquiryModel.setBrandName(null);
          }
          try {
            Log.e(TAG, "路径文件----------------" + entry.photos.get(0).getPath());
            // The uncompressed path becomes orgPic for "原图" and the licence flows. Recognition
            // runs on that original, not on the compressed copy.
            orgPic = entry.photos.get(0).getPath(); //原始图片--原始路径
            indentfyVinCode(entry.photos.get(0).getPath());
            imageDegreePic.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            if (progressDialog != null)
              progressDialog.dismiss();
            e.printStackTrace();
          }
        }
      }
    }
  };
  /**
   * Uncompressed photo path shown by the toolbar menu and sent as "recogPath".
   */
  private String orgPic;//原始图片
  int screenHeight;
  int screenWidth;
  /**
   * Caller's recognition results; picker mode reads the VIN from index 6.
   */
  private List<String> listResult;
  /**
   * A value of 1 means the photo comes from the system picker and the VIN from listResult.
   */
  int selectMode = 0;
  AlertDialog dialog;
  private boolean isMaintain;
  /**
   * Sent to the brand picker. stop sets it and stopLoading or a successful check clears it.
   */
  private boolean isRecognitionFailure; //识别是否失败

  private void getDrivingLicenseInfo() {
  }
  /**
   * Whole-photo view: the picture area takes a third of the screen height, as for a gallery pick.
   */
  private void enlargeImage() {
    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_inquiry_img_back.getLayoutParams();
    linearParams.height = srceenHigth / 3;
    img_inquiry_img_back.setLayoutParams(linearParams);
  }
  /**
   * VIN-strip view: the picture area shrinks to the height of the recognised strip.
   */
  private void narrowImage() {
    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img_inquiry_img_back.getLayoutParams();
    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    img_inquiry_img_back.setLayoutParams(linearParams);
  }
  AlertDialog alertDialog;
  /**
   * 行驶证提示弹网框
   */
  private void showDrivingDialog() {
    if (alertDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(GetVinActivity.this);
      builder.setTitle("温馨提示");
      builder.setMessage("该品牌暂时必须上传行驶证\n如确认是行驶证请点击上传");
      builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          alertDialog.dismiss();
          if (TextUtils.equals(InsuranceActivity.TAG, tag)) {
            startActivity(new Intent(GetVinActivity.this, CollisionMiddleActivity.class).putExtra("vin", myEditTextVin.getText().toString().trim()));
            finish();
          } else if ("0".equals(status)) {
            Bundle build = new Bundle();
            build.putSerializable("date", channelBean);
            Intent intent = new Intent(GetVinActivity.this, ChooseChannelActivity.class);
            intent.putExtra("date", build);
            intent.putExtra("driving_license", driving_license);
            intent.putExtra("recogPath", orgPic);
            inquiryModel.setVin(myEditTextVin.getText().toString().trim());
            intent.putExtra("inquiry_model", inquiryModel);
            startActivity(intent);
          } else {
            Intent intent = new Intent(GetVinActivity.this, MaintenanceMiddleActivity.class);
            intent.putExtra("vin", myEditTextVin.getText().toString());
            intent.putExtra("inquiry_model", inquiryModel);
            intent.putExtra("engine_no", maintenance_edit_inquiry_engine_no.getText().toString());
            intent.putExtra("driving_license", driving_license);
            intent.putExtra("recogPath", orgPic);
            intent.putExtra("brandStatus",status);
            intent.putExtra("isIntegrated", mIsIntegrated);
            intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
            startActivity(intent);
            finish();
          }
        }
      })
          .setNegativeButton("取消", (dialogInterface, which) -> alertDialog.dismiss());
      alertDialog = builder.create();
    }
    if (!alertDialog.isShowing()) {
      alertDialog.show();
    }
  }
  /**
   * 初始化行驶证识别核心
   */
  private void initVL() {
    recogMode = getIntent().getIntExtra("recogMode", 1);
    vlApi = VLCardAPI.getVlInstance();
    int initKernalCode = vlApi.initVLKernal(this);
    if (initKernalCode != 0) {
      LinearLayout linearLayout = new LinearLayout(this);
      setContentView(linearLayout);
      TextView mTvTishi = new TextView(this);
      mTvTishi.setText("OCR核心激活失败:" + initKernalCode + "\r\n错误信息：" + VehicleConfig.getErrorInfo(
          initKernalCode));
      mTvTishi.setTextColor(Color.BLACK);
      linearLayout.addView(mTvTishi);
    } else {
      String endTime = vlApi.VLGetEndTime();
      Log.e("行驶证", "授权截止日期 ------------- " + endTime);
    }
  }
  ArrayList<String> driveList = new ArrayList<>();
  /**
   * Defaults to 1 unless the "recogMode" extra gives another value.
   */
  int recogMode = 1;
  /**
   * Recognized VIN text; the worker thread writes it and sets it to "" on failure.
   */
  String strResult = "";
  /**
   * The 400×80 strip image from the last successful recognition. reqVinCheck shows it for brands
   * that are not licence-only.
   */
  private Bitmap bitmapBlackPicture;
}
